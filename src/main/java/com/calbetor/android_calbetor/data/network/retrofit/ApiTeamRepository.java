/*
 * Implements TeamApi over the Retrofit TeamService, exposing team lists, team details, rosters,
 * invites, events, messages, articles and lookups as RxJava Observables of ModelResult. Most
 * methods call one service endpoint and convert the response, either with flatMapModel and a
 * domain mapper or with toModelResult alone. They then subscribe on the IO scheduler and observe
 * on the Android main thread. saveArticle can add an eight-second timeout around
 * saveArticleRequest, and deleteArticle rejects an empty id before any request. The service proxy
 * built in the constructor is the only shared state.
 */
package com.calbetor.android_calbetor.data.network.retrofit;

import android.content.Context;
import android.text.TextUtils;

import com.calbetor.android_calbetor.data.api.model.Lookups;
import com.calbetor.android_calbetor.data.api.model.StandaloneTeamResponse;
import com.calbetor.android_calbetor.data.api.model.ApiTeamArticleResponse;
import com.calbetor.android_calbetor.data.api.postObject.TeamCreateRequest;
import com.calbetor.android_calbetor.data.api.postObject.MemberRequest;
import com.calbetor.android_calbetor.data.api.postObject.TeamContact;
import com.calbetor.android_calbetor.data.api.postObject.TeamMessage;
import com.calbetor.android_calbetor.data.api.postObject.TeamUsers;
import com.calbetor.android_calbetor.data.api.service.TeamService;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.mapper.DigitalPassesMapper;
import com.calbetor.android_calbetor.domain.mapper.EmailMessageMapper;
import com.calbetor.android_calbetor.domain.mapper.EventMapper;
import com.calbetor.android_calbetor.domain.mapper.ItemContainerMapper;
import com.calbetor.android_calbetor.domain.mapper.LocationMapper;
import com.calbetor.android_calbetor.domain.mapper.OpponentMapper;
import com.calbetor.android_calbetor.domain.mapper.TeamMapper;
import com.calbetor.android_calbetor.domain.mapper.TeamRoleMapper;
import com.calbetor.android_calbetor.domain.model.DigitalPasses;
import com.calbetor.android_calbetor.domain.model.EmailMessage;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.ImportResult;
import com.calbetor.android_calbetor.domain.model.Location;
import com.calbetor.android_calbetor.domain.model.Opponent;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.model.TeamRole;
import com.calbetor.android_calbetor.helper.LogUtils;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static com.calbetor.android_calbetor.helper.rx.RxHelper.flatMapModel;
import static com.calbetor.android_calbetor.helper.rx.RxHelper.toModelResult;

public class ApiTeamRepository implements TeamApi {
    /**
     * Created from the Retrofit instance in the constructor and used by every request method;
     * nothing reassigns it.
     */
    private TeamService service;

    public ApiTeamRepository(Retrofit retrofit, Context context) {
        // retrofit.create builds the TeamService proxy from its annotations, and the Retrofit
        // instance needs an RxJava call adapter because every endpoint returns an Observable.
        this.service = retrofit.create(TeamService.class);
    }

    @Override
    public Observable<ModelResult<List<Team>>> listStandaloneTeams() {
        // getUserTeams, getFavoriteTeams, getTeams, getAllTeams and getTeamRosters all go through
        // TeamMapper.listToTeams, so a change to that converter affects every team list this class
        // returns.
        return service.getUserTeams()
                .compose(flatMapModel(TeamMapper.listToTeams))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable resendRosterInvites(String teamId, List<String> memberIds) {
        // memberIds is forwarded as one list in a single request; the Observable is raw, so
        // subscribers see no element type.
        return service.resendRosterInvites(teamId, memberIds)
                .compose(toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<Team>> getStandaloneTeam(String teamId) {
        return service.getStandaloneTeam(teamId)
                .compose(flatMapModel(TeamMapper.teamDetailsToTeam))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<DigitalPasses>> getDigitalPasses(String id){
        // The id goes straight to getDigitalPass, and DigitalPassesMapper.digitalPassesConverter
        // turns the response into a single DigitalPasses model.
        return service.getDigitalPass(id)
                .compose(flatMapModel(DigitalPassesMapper.digitalPassesConverter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    @Override
    public Observable<ModelResult<List<Team>>> listFavoriteTeams() {
        return service.getFavoriteTeams()
                .compose(flatMapModel(TeamMapper.listToTeams))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<List<EmailMessage>>> listTeamEmails(String teamId) {
        return service.getReceivedMessages(teamId)
                .compose(flatMapModel(EmailMessageMapper.converter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<List<EmailMessage>>> listTeamEmailHistory(String teamId) {
        // Received and sent messages come from two endpoints but share
        // EmailMessageMapper.converter, so both lists have the same EmailMessage shape.
        return service.getSentMessages(teamId)
                .compose(flatMapModel(EmailMessageMapper.converter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The mapper is chosen to match each service method's response type. getStandaloneTeam, getTeam
     * and createStandaloneTeam each use a different TeamMapper converter, and they are not interchangeable.
     */
    @Override
    public Observable<ModelResult<Team>> getTeam(String id) {
        return service.getTeam(id)
                .compose(flatMapModel(TeamMapper.apiTeamToTeam))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<ApiTeamArticleResponse>> saveArticle(boolean useTimeouts,
                                     String articleId, String gameId, String teamId,
                                     String header, String subheader, String body,
                                     String url, List<String> photoGuids) {
        // The request pipeline is built first, already carrying its IO and main-thread schedulers,
        // and the timeout is layered on top only when asked for.
        Observable<ModelResult<ApiTeamArticleResponse>> result =
                saveArticleRequest(articleId, gameId, teamId, header, subheader,
                        body, url, photoGuids);
        if (useTimeouts){
            // If no item arrives within 8 seconds, the stream errors with a TimeoutException and
            // unsubscribes from the request. For example, a save that answers after 10 s fails at
            // 8 s. With useTimeouts false, the wait is unbounded.
            result = result.timeout(8L, TimeUnit.SECONDS);
        }
        return result;
    }

    /**
     * Public but not an override of TeamApi. It never applies a timeout, so any bounded wait has
     * to come from saveArticle.
     */
    public Observable<ModelResult<ApiTeamArticleResponse>> saveArticleRequest(String articleId,
                                                                             String gameId,
                                                                             String teamId,
                                                                             String header,
                                                                             String subheader,
                                                                             String body,
                                                                             String url,
                                                                             List<String> photoGuids) {
        // The last argument is fixed in code, so callers cannot set it; the other eight values,
        // photoGuids included, are passed through unchanged without null or empty checks.
        return service.saveArticle(articleId, gameId,
                teamId, header, subheader, body, url, photoGuids, "")
                .compose(RxHelper.<ApiTeamArticleResponse>toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<List<Team>>> listMyTeams() {
        // Apart from this debug log, listMyTeams sends the same getTeams request with the same
        // mapping as getTeams below.
        LogUtils.logDebug("Calling ApiTeamRepository#getUserActiveTeams()");
        return service.getTeams()
                .compose(flatMapModel(TeamMapper.listToTeams))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<List<Team>>> getTeams() {
        return service.getTeams()
                .compose(flatMapModel(TeamMapper.listToTeams))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<List<Team>>> listTeamsWithInactiveSessions() {
        return service.getAllTeams()
                .compose(flatMapModel(TeamMapper.listToTeams))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<List<Team>>> listTeamRosters(int limit) {
        // limit is forwarded as given; no lower or upper bound is enforced here.
        return service.getTeamRosters(limit)
                .compose(flatMapModel(TeamMapper.listToTeams))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<ImportResult>> getTeamStandings(String id) {
        // Standings arrive as an ImportResult built by ItemContainerMapper.converter, not as a
        // list of teams.
        return service.getTeamStandings(id)
                .compose(flatMapModel(ItemContainerMapper.converter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<List<Event>>> listTeamEvents(String id) {
        return service.getEvents(id)
                .compose(flatMapModel(EventMapper.eventListConverter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<List<Event>>> getEvents(String teamId) {
        // Delegates to listTeamEvents, so both names return the same events stream for a team id.
        return listTeamEvents(teamId);
    }

    @Override
    public Observable<ModelResult<Team>> createStandaloneTeam(TeamCreateRequest data) {
        return service.createStandaloneTeam(data)
                .compose(flatMapModel(TeamMapper.standaloneTeamToTeam))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<Object>> deleteStandaloneTeam(String id) {
        // The delete, invite, message, field-update, decline and opponent calls all use untyped
        // toModelResult, so their results are ModelResult<Object> with no mapped body.
        return service.deleteStandaloneTeam(id)
                .compose(toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike createStandaloneTeam, the response is returned unmapped as StandaloneTeamResponse, wrapped only
     * by toModelResult.
     */
    @Override
    public Observable<ModelResult<StandaloneTeamResponse>> updateStandaloneTeam(String id, TeamCreateRequest data) {
        return service.updateStandaloneTeam(id, data)
                .compose(RxHelper.<StandaloneTeamResponse>toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<Object>> inviteTeamMembers(String id, List<MemberRequest> data) {
        // Sends the whole MemberRequest list to updateRosterMembers in one request; an empty list
        // is forwarded as is.
        return service.updateRosterMembers(id, data)
                .compose(toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<Object>> sendTaskMessage(TeamMessage message) {
        return service.sendTaskMessage(message)
                .compose(toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<Object>> updateTeamField(String id, String field, String value) {
        // field and value are sent as separate strings, so one call updates one named field of the
        // team with this id.
        return service.updateTeamField(id, field, value)
                .compose(toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<Object>> deleteArticle(String id) {
        // TextUtils.isEmpty is true for a null or zero-length id, so both fail here before any
        // network call.
        if (TextUtils.isEmpty(id)) {
            // This error Observable has no subscribeOn or observeOn, so the error reaches the
            // subscriber on the subscribing thread rather than the main thread.
            return Observable.error(new RuntimeException("Invalid Article Id"));
        }
        return service.deleteArticle(id)
                .compose(toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<List<Location>>> listTeamLocations(String id) {
        // Locations come from the getEventResources endpoint and opponents below come from
        // getEventOpponents, each with its own mapper.
        return service.getEventResources(id)
                .compose(flatMapModel(LocationMapper.converter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<List<Opponent>>> listTeamOpponents(String id) {
        return service.getEventOpponents(id)
                .compose(flatMapModel(OpponentMapper.converter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<Object>> inviteToRoster(String id, List<String> data) {
        // The team id and user ids are packed into one TeamUsers body because inviteToRoster takes
        // a single request object; the list reference is assigned, not copied.
        TeamUsers request = new TeamUsers();
        request.teamId = id;
        request.userIds = data;

        return service.inviteToRoster(request)
                .compose(toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<Object>> declineTeamInvite(String id) {
        return service.declineTeamInvite(id)
                .compose(toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<Lookups>> getLookups() {
        // Unlike the other methods, this one also sets unsubscribeOn(Schedulers.io()), so the
        // cleanup work for a cancelled lookups request runs on the IO scheduler instead of the
        // caller's thread.
        return service.getLookups()
                .compose(RxHelper.<Lookups>toModelResult())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<List<TeamRole>>> listTeamRoles(String id) {
        // Roles are fetched per team id, and TeamRoleMapper.converter turns the response into a
        // list of TeamRole.
        return service.getRoles(id)
                .compose(flatMapModel(TeamRoleMapper.converter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<Object>> createOpponent(String id, TeamContact request) {
        // The TeamContact body is posted for the team given by id, and the response is not mapped
        // into an Opponent; callers receive only the ModelResult wrapper.
        return service.createOpponent(id, request)
                .compose(toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
