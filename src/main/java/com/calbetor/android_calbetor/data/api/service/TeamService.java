/*
 * Retrofit interface for team, roster, article, message, event and standalone-team endpoints, each
 * returning an RxJava Observable of Response that sends one request per subscription and reports
 * non-2xx replies as data rather than errors. Most calls key on a team guid placed in the path, so
 * a null guid makes Retrofit throw before any request is sent. Typed replies are parsed by the
 * configured converter into model classes; ResponseBody replies stay raw and Object replies are
 * loosely typed, so callers must inspect them themselves.
 */
package com.calbetor.android_calbetor.data.api.service;

import com.calbetor.android_calbetor.data.api.model.ApiEvent;
import com.calbetor.android_calbetor.data.api.model.ApiStandings;
import com.calbetor.android_calbetor.data.api.model.ApiTeam;
import com.calbetor.android_calbetor.data.api.model.ApiTeamArticleResponse;
import com.calbetor.android_calbetor.data.api.model.ApiTeamMessage;
import com.calbetor.android_calbetor.data.api.model.EventResource;
import com.calbetor.android_calbetor.data.api.model.Lookups;
import com.calbetor.android_calbetor.data.api.model.OpponentTeam;
import com.calbetor.android_calbetor.data.api.model.Role;
import com.calbetor.android_calbetor.data.api.model.StandaloneTeamResponse;
import com.calbetor.android_calbetor.data.api.model.TeamDetails;
import com.calbetor.android_calbetor.data.api.postObject.TeamContact;
import com.calbetor.android_calbetor.data.api.postObject.TeamCreateRequest;
import com.calbetor.android_calbetor.data.api.postObject.MemberRequest;
import com.calbetor.android_calbetor.data.api.postObject.TeamMessage;
import com.calbetor.android_calbetor.data.api.postObject.TeamUsers;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface TeamService {

    /**
     * Plain team list; getAllTeams, getFavoriteTeams and getUserTeams reach other routes and
     * return the same ApiTeam list type.
     */
    @GET("teams")
    Observable<Response<List<ApiTeam>>> getTeams();

    /**
     * Invite details travel in the JSON body, not in the path.
     */
    @POST("teams/roster/invite")
    Observable<Response<ResponseBody>> inviteToRoster(@Body TeamUsers teamUser);

    /**
     * limit travels as a query parameter and, being a primitive int, is always sent.
     */
    @GET("teams/rosters")
    Observable<Response<List<ApiTeam>>> getTeamRosters(
            @Query("limit") int limit);

    @GET("teams/{teamGuid}")
    Observable<Response<ApiTeam>> getTeam(
            @Path("teamGuid") String teamGuid);

    /**
     * The reply is typed Object, so no model class is bound and the caller must inspect the parsed
     * value itself.
     */
    @POST("events/opponents/{teamGuid}")
    Observable<Response<Object>> createOpponent(
            @Path("teamGuid") final String teamGuid,
            @Body TeamContact contactInfo);

    @FormUrlEncoded
    @POST("v2/article")
    Observable<Response<ApiTeamArticleResponse>> saveArticle(
            @Field("articleGuid") String articleId,
            @Field("gameGuid") String gameId,
            @Field("teamGuid") String teamId,
            @Field("header") String headingText,
            @Field("subheader") String subheadingText,
            @Field("body") String bodyText,
            @Field("url") String catchFactorLink,
            @Field("photo") List<String> images,
            @Field("photoUrl") String externalPhotoUrl);

    @HTTP(method = "DELETE", path = "article/{articleGuid}", hasBody = true)
    Observable<Response<ResponseBody>> deleteArticle(@Path("articleGuid") String mArticleId);

    /**
     * The query string is fixed in the path, so it is always sent, while getTeams hits teams
     * without it.
     */
    @GET("teams?includeInactiveSessions=true")
    Observable<Response<List<ApiTeam>>> getAllTeams();

    /**
     * The message object is serialised as the JSON body.
     */
    @POST("task/message")
    Observable<Response<ResponseBody>> sendTaskMessage(@Body TeamMessage send);

    /**
     * The id argument fills the teamSipid placeholder.
     */
    @GET("digitalpass/{teamSipid}")
    Observable<Response<TeamInfo>> getDigitalPass(@Path("teamSipid") String id);

    @GET("standalone/lookups")
    Observable<Response<Lookups>> getLookups();

    /**
     * Create and update share the TeamCreateRequest body and the StandaloneTeamResponse reply;
     * only update carries a team guid in the path.
     */
    @POST("standalone/team")
    Observable<Response<StandaloneTeamResponse>> createStandaloneTeam(@Body TeamCreateRequest teamCreateRequest);

    @POST("standalone/team/{teamGuid}")
    Observable<Response<StandaloneTeamResponse>> updateStandaloneTeam(@Path("teamGuid") String teamGuid, @Body TeamCreateRequest teamCreateRequest);

    /**
     * Returns TeamDetails directly, without the StandaloneTeamResponse wrapper.
     */
    @GET("standalone/team/{teamGuid}")
    Observable<Response<TeamDetails>> getStandaloneTeam(@Path("teamGuid") String teamGuid);

    /**
     * field and value are each URL-encoded into their own path segment, so a value containing a
     * slash is escaped rather than adding a segment.
     */
    @POST("team/update/{teamGuid}/{field}/{value}")
    Observable<Response<ResponseBody>> updateTeamField(
            @Path("teamGuid") String teamGuid,
            @Path("field") String field,
            @Path("value") String value);

    /**
     * The list is serialised as a JSON array of MemberRequest entries.
     */
    @POST("standalone/team/{teamGuid}/roster")
    Observable<Response<ResponseBody>> updateRosterMembers(
            @Path("teamGuid") String teamGuid,
            @Body List<MemberRequest> members);

    /**
     * This route uses the plural teams, unlike the singular standalone/team routes; recipients go
     * out as a JSON array of strings and the reply is loosely typed.
     */
    @POST("standalone/teams/{teamGuid}/roster/resend")
    Observable<Response<Object>> resendRosterInvites(
            @Path("teamGuid") String teamGuid,
            @Body List<String> recipients);

    @HTTP(method = "DELETE", path = "standalone/team/{teamGuid}", hasBody = true)
    Observable<Response<ResponseBody>> deleteStandaloneTeam(@Path("teamGuid") String teamGuid);

    /**
     * includeCounts is fixed in the path and always sent.
     */
    @GET("favorites/userteams?includeCounts=1")
    Observable<Response<List<ApiTeam>>> getFavoriteTeams();

    /**
     * Standings for one team, parsed into ApiStandings.
     */
    @GET("team/{teamGuid}/standings")
    Observable<Response<ApiStandings>> getTeamStandings(
            @Path("teamGuid") String teamGuid);

    /**
     * The team guid picks which role list comes back.
     */
    @GET("standalone/roles/{teamGuid}")
    Observable<Response<List<Role>>> getRoles(@Path("teamGuid") String teamGuid);

    /**
     * Sent and received messages use separate routes with the same guid path and the same
     * ApiTeamMessage list type.
     */
    @GET("sentmessages/{teamGuid}")
    Observable<Response<List<ApiTeamMessage>>> getSentMessages(
            @Path("teamGuid") String teamGuid);

    @GET("standalone/user/teams")
    Observable<Response<List<ApiTeam>>> getUserTeams();

    @GET("receivedmessages/{teamGuid}")
    Observable<Response<List<ApiTeamMessage>>> getReceivedMessages(
            @Path("teamGuid") String teamGuid);

    @GET("events/{teamGuid}")
    Observable<Response<List<ApiEvent>>> getEvents(
            @Path("teamGuid") String teamGuid);

    @GET("events/resources/{teamGuid}")
    Observable<Response<List<EventResource>>> getEventResources(
            @Path("teamGuid") String teamId);

    /**
     * Same placeholder rule as getEventResources; each entry is an OpponentTeam.
     */
    @GET("events/opponents/{teamGuid}")
    Observable<Response<List<OpponentTeam>>> getEventOpponents(
            @Path("teamGuid") String teamId);

    @POST("teams/{teamGuid}/decline-invite")
    Observable<Response<ResponseBody>> declineTeamInvite(
            @Path("teamGuid") String teamId);
}
