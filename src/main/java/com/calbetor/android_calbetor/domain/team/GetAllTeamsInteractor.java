/*
 * Implements GetAllTeams by combining the team cache with the server's team list through RxJava
 * observables. execute and reload build chains in opposite order, and both pass through
 * networkTeams, which stores a successful server answer in the cache. Both hand their chain to
 * load, which holds the one live subscription. cancel drops that subscription, and clear also
 * empties the cache.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class GetAllTeamsInteractor implements GetAllTeams {

    private final TeamApi repository;
    private final CompositeTeamCache teamCache;
    /**
     * The current load; null when none is running or after cancel.
     */
    private Subscription subscription;

    public GetAllTeamsInteractor(TeamApi repository, CompositeTeamCache teamCache) {
        this.repository = repository;
        this.teamCache = teamCache;
    }

    @Override
    public void execute(GetAllTeamsCallback callback) {
        // switchIfEmpty subscribes to the network only when the cache observable completes without
        // emitting anything.
        load(teamCache.loadTeams().switchIfEmpty(networkTeams()), callback);
    }

    @Override
    public void reload(GetAllTeamsCallback callback) {
        // Asks the server first; on an error, RxHelper.resumeOnError supplies the cached teams
        // instead.
        load(networkTeams().onErrorResumeNext(RxHelper.resumeOnError(Exception.class, teamCache.loadTeams())), callback);
    }

    @Override
    public void cancel() {
        if (subscription != null) {
            subscription.unsubscribe();
            // Set to null so that a second cancel or clear does nothing.
            subscription = null;
        }
    }

    @Override
    public void clear() {
        cancel();
        teamCache.clearTeams();
    }

    // Only a 200 answer from the server replaces the cached teams.
    private Observable<ModelResult<List<Team>>> networkTeams() {
        return repository.listMyTeams()
                .doOnNext(new Action1<ModelResult<List<Team>>>() {
                    @Override
                    public void call(ModelResult<List<Team>> result) {
                        if (result.getStatusCode() == 200) {
                            teamCache.saveFavoriteTeams(result.getModel());
                        }
                    }
                });
    }

    private void load(Observable<ModelResult<List<Team>>> source, final GetAllTeamsCallback callback) {
        // Drops any earlier load first, so two loads never deliver to callbacks at the same time.
        cancel();
        subscription = source.subscribe(new ResultSubscriber<List<Team>>() {
            @Override
            protected void onAnyResult(List<Team> teams) {
                callback.onTeamsLoaded(teams);
            }

            @Override
            protected void onAnyError(Throwable throwable) {
                callback.onError(throwable.getLocalizedMessage());
            }
        });
    }
}
