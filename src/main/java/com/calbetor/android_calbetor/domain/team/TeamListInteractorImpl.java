/*
 * Loads the user's team list, sorted by name, either cache-first or, on refresh, network-first.
 * The network side zips the favorite teams with the standalone teams, copying the age group of
 * each matching standalone team onto its favorite counterpart. A failed standalone request
 * degrades to an empty list, so the favorites still load. Successful lists are saved through both
 * saveTeams and saveAllTeams, and any error reaches the callback as the generic default_error
 * string.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.LogUtils;
import com.calbetor.android_calbetor.helper.TeamUtils;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class TeamListInteractorImpl implements TeamListInteractor {

    private final TeamApi repository;
    private final CompositeTeamCache teamCache;

    public TeamListInteractorImpl(TeamApi repository, CompositeTeamCache teamCache) {
        this.repository = repository;
        this.teamCache = teamCache;
    }

    @Override
    public void loadTeams(TeamListCallback callback) {
        fetchTeams(callback, false);
    }

    @Override
    public void refreshTeams(TeamListCallback callback) {
        fetchTeams(callback, true);
    }

    private void fetchTeams(final TeamListCallback callback, boolean forceRefresh) {
        // Sorting happens after source selection, so cached and network lists are ordered the same
        // way before logging, saving and delivery.
        selectSource(forceRefresh)
                .map(TeamUtils.sortTeamsByName())
                .subscribe(new ResultSubscriber<List<Team>>() {
                    @Override
                    protected void onAnyResult(List<Team> result) {
                        LogUtils.logTeams(result);
                        LogUtils.logSeparator();

                        callback.onTeams(result);
                    }

                    @Override
                    protected void onSuccess(List<Team> result) {
                        // Both cache writes receive the same sorted list.
                        teamCache.saveTeams(result);
                        teamCache.saveAllTeams(result);
                    }

                    @Override
                    protected void onAnyError(Throwable throwable) {
                        callback.onError(SipApplication.getAppContext().getString(R.string.default_error));
                    }
                });
    }

    /**
     * A normal load puts teamCache.loadTeams() in front, with the merged API lists as its
     * resumeOnError fallback and again through d. forceRefresh puts the merged API lists first,
     * with the cache as the Exception fallback.
     */
    private Observable<ModelResult<List<Team>>> selectSource(boolean forceRefresh) {
        if (!forceRefresh) {
            return teamCache.loadTeams()
                    .onErrorResumeNext(RxHelper.resumeOnError(Exception.class, localTeams()))
                    .switchIfEmpty(localTeams());
        } else {
            return localTeams()
                    .onErrorResumeNext(RxHelper.resumeOnError(Exception.class, teamCache.loadTeams()));
        }
    }

    // Copies the age group of matching teams from the second result onto the first one.
    private rx.functions.Func2<ModelResult<List<Team>>, ModelResult<List<Team>>, ModelResult<List<Team>>> mergeTeams() {
        return new rx.functions.Func2<ModelResult<List<Team>>, ModelResult<List<Team>>, ModelResult<List<Team>>>() {
            @Override
            public ModelResult<List<Team>> call(ModelResult<List<Team>> local, ModelResult<List<Team>> network) {
                List<Team> localTeams = local.getModel();
                List<Team> networkTeams = network.getModel();

                // Matching uses Team's equals through contains and indexOf, and the local teams
                // are changed in place. For example, a favorite that equals a standalone team with
                // age group U10 takes U10, while favorites with no match keep their own age group.
                for (Team localTeam : localTeams) {
                    if (networkTeams.contains(localTeam)) {
                        localTeam.setAgeGroup(networkTeams.get(networkTeams.indexOf(localTeam)).getAgeGroup());
                    }
                }

                // The status code comes from the standalone result, so when that request failed
                // the merged favorites carry 777 even though they loaded.
                return new ModelResult<List<Team>>(localTeams, network.getStatusCode());
            }
        };
    }

    private Observable<ModelResult<List<Team>>> localTeams() {
        // Pairs repository.listFavoriteTeams() with networkTeams() through mergeTeams(), in that argument
        // order.
        return Observable.zip(repository.listFavoriteTeams(), networkTeams(), mergeTeams());
    }

    private Observable<ModelResult<List<Team>>> networkTeams() {
        // Any error from the standalone request is swallowed here, so the zip in localTeams does
        // not fail on its account. An error from the favorites request still fails the zip.
        return repository.listStandaloneTeams()
                .onErrorResumeNext(emptyTeams());
    }

    // Empty list with status 777, used when the standalone team list can't be loaded.
    private Observable<ModelResult<List<Team>>> emptyTeams() {
        return Observable.just(new ModelResult<List<Team>>(new ArrayList<Team>(), 777));
    }
}
