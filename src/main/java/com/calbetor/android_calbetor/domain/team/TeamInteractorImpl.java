/*
 * Serves single teams to the UI from TeamApi and the composite team cache. fetchTeam goes straight
 * to the network through selectTeamSource, which lets standaloneResolver fill a missing age group
 * from the standalone team lookup when the standalone feature flag is on. loadTeam reads only the
 * cache. setFavoriteTeam prefers the cache, falls back to selectTeamSource on error or when the
 * cache is empty, resolves standalone teams and writes 200 results back. fetchTeam's successful
 * results are also logged and saved to the cache.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.LogUtils;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class TeamInteractorImpl implements TeamInteractor {

    private final TeamApi repository;
    private final CompositeTeamCache teamCache;

    public TeamInteractorImpl(TeamApi repository, CompositeTeamCache teamCache) {
        this.repository = repository;
        this.teamCache = teamCache;
    }

    @Override
    public void fetchTeam(final TeamCallback callback, String id) {
        LogUtils.logDebug("Calling GetTeamInteractor#execute(Callback, String)");
        // Results, successes and errors are handled here; errors are passed to onTeamError.
        selectTeamSource(id).subscribe(new ResultSubscriber<Team>() {
            @Override
            protected void onAnyResult(Team team) {

                notifyTeam(team);
            }

            // The save lives in onSuccess, not in onAnyResult, so caching follows whatever
            // ResultSubscriber treats as success while display follows every result.
            @Override
            protected void onSuccess(Team result) {
                logAndCache(result);
            }

            protected void logAndCache(Team team) {
                LogUtils.logDebug("GetTeamInteractor#execute(Callback, String) was successful and returned 200:");
                LogUtils.logSeparator();
                LogUtils.logTeam(team);
                LogUtils.logSeparator();
                teamCache.saveTeam(team);
            }

            protected void notifyTeam(Team team) {
                callback.onTeam(team);
            }

            @Override
            protected void onAnyError(Throwable throwable) {
                callback.onTeamError(throwable.getLocalizedMessage());
            }
        });
    }

    private Observable<ModelResult<Team>> selectTeamSource(String id) {

        // The flag is read each time this method is called, and each call also logs it. For
        // setFavoriteTeam that happens twice while the chain is assembled, before anything is
        // subscribed.
        boolean isStandalone = SipApplication.getInstance().getFeatureFlags().getBoolean("standalone_teams_flags.enabled.bool");

        LogUtils.logSeparator();
        LogUtils.logDebug("Is ST Feature Flag enabled? " + isStandalone);

        if(isStandalone) {
            Observable<ModelResult<Team>> networkTeamObs = networkTeam(id);
            // flatMap lets the resolver either pass the result through or replace it with an
            // observable that first performs the standalone lookup.
            return networkTeamObs.flatMap(standaloneResolver(id));
        }

        return networkTeam(id);
    }

    // A standalone team without an age group takes it from the team loaded by id.
    private Func1<ModelResult<Team>, Observable<ModelResult<Team>>> standaloneResolver(final String id) {
        return new Func1<ModelResult<Team>, Observable<ModelResult<Team>>>() {
            @Override
            public Observable<ModelResult<Team>> call(ModelResult<Team> teamModelResult) {

                return resolveStandalone(teamModelResult);
            }

            public Observable<ModelResult<Team>> resolveStandalone(ModelResult<Team> result) {
                LogUtils.logDebug("Is the original team a ST team? " + result.getModel().isStandaloneTeam());
                // Only a standalone team missing its age group triggers the lookup by id. Any other
                // team, including a non-standalone one with no age group, is emitted unchanged.
                if (result.getModel().isStandaloneTeam() && result.getModel().getAgeGroup() == null) {
                    return fallbackToStandalone(result, id);
                } else {
                    return Observable.just(result);
                }
            }
        };
    }

    /**
     * Example: a standalone team with no age group whose standalone lookup returns age group U12
     * is emitted with U12. If that lookup fails, the original team is emitted still lacking an age
     * group, so the failure never reaches the subscriber.
     */
    private Observable<ModelResult<Team>> fallbackToStandalone(final ModelResult<Team> original, String id) {
        return cachedTeam(id)
                .map(new Func1<ModelResult<Team>, ModelResult<Team>>() {
                    @Override
                    public ModelResult<Team> call(ModelResult<Team> standalone) {
                        return applyAgeGroup(standalone);
                    }

                    public ModelResult<Team> applyAgeGroup(ModelResult<Team> standalone) {
                        // setAgeGroup changes the team inside the original result, and that same
                        // object is emitted. If the lookup's team has no age group either, the
                        // value stays null.
                        original.getModel().setAgeGroup(standalone.getModel().getAgeGroup());
                        return original;
                    }
                })
                .onErrorReturn(new Func1<Throwable, ModelResult<Team>>() {
                    @Override
                    public ModelResult<Team> call(Throwable throwable) {
                        return keepOriginal(throwable);
                    }

                    public ModelResult<Team> keepOriginal(Throwable e) {
                        return original;
                    }
                });
    }

    private Observable<ModelResult<Team>> cachedTeam(String id) {
        // This reads through repository.getStandaloneTeam, not through teamCache.
        return repository.getStandaloneTeam(id);
    }

    private Observable<ModelResult<Team>> networkTeam(String id) {
        return repository.getTeam(id);
    }

    @Override
    public void loadTeam(final TeamCallback callback, String teamId) {
        // Only the cache is consulted here, with no network fallback and no write-back.
        teamCache.loadTeam(teamId, true).subscribe(new ResultSubscriber<Team>() {
            @Override
            protected void onAnyResult(Team team) {
                callback.onTeam(team);
            }

            @Override
            protected void onAnyError(Throwable throwable) {
                callback.onTeamError(throwable.getLocalizedMessage());
            }
        });

    }

    @Override
    public void setFavoriteTeam(final TeamCallback callback, String id) {

        LogUtils.logDebug("Calling GetTeamInteractor#setFavoriteTeamsInCache(Callback, String)");

        // A cached result also passes through standaloneResolver, so a cached standalone team
        // without an age group triggers the lookup too. With the flag on, a network result can
        // meet the resolver twice, and the second pass acts only if the age group is still null.
        teamCache.loadTeam(id, true)
                .onErrorResumeNext(selectTeamSource(id))
                .switchIfEmpty(selectTeamSource(id))
                .flatMap(standaloneResolver(id))
                .doOnNext(cacheWriter())
                .subscribe(new ResultSubscriber<Team>() {
                    @Override
                    protected void onAnyResult(Team team) {
                        LogUtils.logDebug("GetTeamInteractor#setFavoriteTeamsInCache(Callback, String) returning Team instance to the UI:");
                        LogUtils.logSeparator();
                        LogUtils.logTeam(team);
                        LogUtils.logSeparator();
                        callback.onTeam(team);
                    }

                    @Override
                    protected void onAnyError(Throwable throwable) {
                        LogUtils.logDebug("GetTeamInteractor#setFavoriteTeamsInCache(Callback, String) failed");
                        callback.onTeamError(throwable.getLocalizedMessage());
                    }
                });
    }

    // Stores the team in the cache when the request returned 200.
    private Action1<ModelResult<Team>> cacheWriter() {
        return new Action1<ModelResult<Team>>() {
            @Override
            public void call(ModelResult<Team> teamModelResult) {
                writeToCache(teamModelResult);
            }

            public void writeToCache(ModelResult<Team> result) {
                // Cache hits carrying status 200 are written back as well, since cacheWriter sees
                // every emitted result whatever its source.
                if (result.getStatusCode() == 200) {
                    teamCache.saveTeam(result.getModel());
                }
            }
        };
    }

}
