/*
 * Loads one team, preferring the composite team cache and falling back to TeamApi when the cache
 * emits nothing, then hands the team to the callback on the Android main thread. Every emitted
 * result passes through cacheSaver, which writes back only results with status 200. A cache hit
 * with that status is therefore saved again, as is a fresh API result. Errors from either source
 * reach the callback as the exception's localized message.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.LogUtils;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SmartTeamInteractorImpl implements SmartTeamInteractor {

    private final TeamApi repository;
    private final CompositeTeamCache teamCache;

    public SmartTeamInteractorImpl(TeamApi repository, CompositeTeamCache teamCache) {
        this.repository = repository;
        this.teamCache = teamCache;
    }

    @Override
    public void fetchSmartTeam(String teamId, final SmartTeamCallback callback) {
        LogUtils.logDebug("Calling GetSmartTeamInteractor#execute(String, Callback)");

        teamCache.loadTeam(teamId, true)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .switchIfEmpty(repository.getTeam(teamId))
                .doOnNext(cacheSaver())
                .subscribe(new ResultSubscriber<Team>() {
                    @Override
                    protected void onAnyResult(Team team) {
                        LogUtils.logDebug("GetSmartTeamInteractor#execute(String, Callback) is returning the Team instance to the UI:");
                        LogUtils.logSeparator();
                        LogUtils.logTeam(team);
                        LogUtils.logSeparator();
                        callback.onTeam(team);
                    }

                    @Override
                    protected void onAnyError(Throwable t) {
                        LogUtils.logDebug("GetSmartTeamInteractor#execute(String, Callback) failed");
                        callback.onSmartTeamError(t.getLocalizedMessage());
                    }
                });
    }

    // Stores the team in the cache when the request returned 200.
    private Action1<ModelResult<Team>> cacheSaver() {
        return new Action1<ModelResult<Team>>() {
            @Override
            public void call(ModelResult<Team> teamModelResult) {
                cacheTeam(teamModelResult);
            }

            public void cacheTeam(ModelResult<Team> result) {
                // A result with any other status, such as 404, still flows on to the subscriber
                // but is not written to the cache.
                if (result.getStatusCode() == 200 ) {
                    teamCache.saveTeam(result.getModel());
                }
            }

        };
    }
}
