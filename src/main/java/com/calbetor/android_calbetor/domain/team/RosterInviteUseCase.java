/*
 * Sends roster invitations for a team as one request, then refetches the team through the team
 * interactor and stores it in the composite team cache before reporting success. Both steps are
 * chained into one observable that runs on the IO scheduler and delivers on the main thread. A
 * failure in either step ends in the same default error string.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.api.postObject.MemberRequest;
import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.model.RosterInvite;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RosterInviteUseCase implements RosterInviter {

    private final TeamApi api;
    private final CompositeTeamCache teamCache;
    /**
     * Used only to refetch the team after the invites are sent.
     */
    private final TeamInteractor teamLoader;

    public RosterInviteUseCase(TeamApi api, CompositeTeamCache teamCache,
                               TeamInteractor teamLoader) {
        this.api = api;
        this.teamCache = teamCache;
        this.teamLoader = teamLoader;
    }

    @Override
    public void inviteRoster(final String teamId, Team.AgeGroup ageGroup, List<RosterInvite> invites,
                             final RosterInviteCallback callback) {
        // after the invites are sent, the team is reloaded and cached again
        submitInvites(teamId, invites)
                .flatMap(new Func1<ModelResult<Object>, Observable<ModelResult<Team>>>() {
                    @Override
                    public Observable<ModelResult<Team>> call(ModelResult<Object> submissionResult) {
                        // The submission result is not inspected; any emitted result leads to a
                        // fresh team load for the same id.
                        return teamFor(submissionResult);
                    }

                    public Observable<ModelResult<Team>> teamFor(ModelResult<Object> result) {
                        return loadTeam(teamId);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<Team>() {
                    @Override
                    protected void onSuccess(Team result) {
                        onTeamLoaded(result);
                    }

                    @Override
                    protected void onAnyError(Throwable throwable) {
                        // The throwable is discarded, so neither the server's reason nor the
                        // interactor's error text reaches the caller.
                        callback.onError(SipApplication.getAppContext().getString(R.string.default_error));
                    }

                    protected void onTeamLoaded(Team team) {
                        // The cache is updated before the callback, so a caller reading the cache
                        // from onSuccess sees the refetched team.
                        teamCache.updateTeam(team);
                        callback.onSuccess();
                    }
                });
    }

    /**
     * Adapts the callback-based team fetch into an observable. It emits one result with a fixed
     * status code of 200 and then completes, or it emits the interactor's error text wrapped in a
     * RuntimeException.
     */
    private Observable<ModelResult<Team>> loadTeam(final String id) {
        return Observable.create(new Observable.OnSubscribe<ModelResult<Team>>() {
            @Override
            public void call(Subscriber<? super ModelResult<Team>> subscriber) {
                fetch(subscriber);
            }

            public void fetch(final Subscriber<? super ModelResult<Team>> subscriber) {
                // The fetch starts when the observable is subscribed, not when loadTeam is called;
                // the callback is passed before the id.
                teamLoader.fetchTeam(new TeamInteractor.TeamCallback() {
                    @Override
                    public void onTeam(Team team) {
                        subscriber.onNext(new ModelResult<>(team, 200));
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onTeamError(String error) {
                        subscriber.onError(new RuntimeException(error));
                        subscriber.onCompleted();
                    }
                }, id);
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<ModelResult<Object>> submitInvites(String teamId, List<RosterInvite> invites) {
        // Each invite becomes one MemberRequest; an empty list still sends a request.
        return api.inviteTeamMembers(teamId, toInvitePosts(invites));
    }

    public List<MemberRequest> toInvitePosts(List<RosterInvite> invites) {
        List<MemberRequest> posts = new ArrayList<>();
        for (RosterInvite invite : invites) {
            MemberRequest post = new MemberRequest();
            post.phone = invite.getPhone();
            post.email = invite.getEmail();
            post.firstName = invite.getFirstName();
            post.lastName = invite.getLastName();
            // The role id is sent as a string, so role id 3 becomes "3"; an invite without a role
            // would throw here.
            post.roleId = String.valueOf(invite.getRole().getId());
            post.roleName = invite.getRole().getName();
            posts.add(post);
        }
        return posts;
    }
}
