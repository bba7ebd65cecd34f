/*
 * Loads the teams shown for digital passes, first from the local composite cache and then from
 * TeamApi, keeping only teams that TeamPermissionCheck allows. Observable.concat subscribes to the
 * server request only after the cache observable completes, and a failing cache read is replaced
 * by an empty observable so the server request still runs. Each result is filtered, then delivered
 * on the Android main thread while the subscription work runs on the io scheduler. Filtered lists
 * go to TeamsCallback, and the onSuccess hook writes them back through
 * CompositeTeamCache.saveAllTeams.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.LogUtils;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DigitalPassTeamsInteractor implements TeamsInteractor {

    private final TeamApi dataStore;
    private final CompositeTeamCache cache;
    private final TeamPermissionCheck teamFilter;

    public DigitalPassTeamsInteractor(TeamApi dataStore,
                                      CompositeTeamCache cache,
                                      TeamPermissionCheck teamFilter) {
        this.dataStore = dataStore;
        this.cache = cache;
        this.teamFilter = teamFilter;
    }

    @Override
    public void loadTeams(final TeamsCallback callback) {
        LogUtils.logDebug("Calling GetDigitalPassTeamsInteractor#execute(Callback)");

        // 0. Read from the cache and return that immediately
        // 1. Get teams from the server
        Observable.concat(fetchTeams(), dataStore.getTeams())
                .map(filterTeams())
                .observeOn(AndroidSchedulers.mainThread()) // Run main observer on UI thread
                .subscribeOn(Schedulers.io()) // Run async sub on io thread
                .subscribe(new ResultSubscriber<List<Team>>() {
                    // Called per emitted result, so a cached list and then the server list may
                    // both reach the callback in turn.
                    @Override
                    protected void onAnyResult(List<Team> teams) {
                        LogUtils.logDebug("GetDigitalPassTeamsInteractor#execute(Callback) is returning the Team collection to the UI");

                        callback.onTeamsLoaded(teams);
                    }

                    @Override
                    protected void onSuccess(List<Team> teams) {
                        LogUtils.logDebug("GetDigitalPassTeamsInteractor#execute(Callback) was successful and returned 200");

                        // The list saved here is the filtered one, so teams rejected by the
                        // permission check are not written back to the cache.
                        cache.saveAllTeams(teams);
                    }

                    @Override
                    protected void onAnyError(Throwable error) {
                        LogUtils.logDebug("GetDigitalPassTeamsInteractor#execute(Callback) failed!");

                        // Every failure maps to one fixed resource string; the throwable's own
                        // message is dropped.
                        callback.onTeamsError(SipApplication.getAppContext().getString(R.string.error_getting_player_passes));
                    }
                });
    }

    private Observable<ModelResult<List<Team>>> fetchTeams() {
        // Swallowing the cache error keeps concat going; without it a cache failure would end the
        // stream before the server request is made.
        return cache.loadActiveTeams().onErrorResumeNext(Observable.empty());
    }

    private Func1<ModelResult<List<Team>>, ModelResult<List<Team>>> filterTeams() {
        return new Func1<ModelResult<List<Team>>, ModelResult<List<Team>>>() {
            @Override
            public ModelResult<List<Team>> call(ModelResult<List<Team>> teams) {
                List<Team> filteredTeams = new ArrayList<>();

                LogUtils.logSeparator();
                LogUtils.logDebug("Filtering the DigitalPasses Teams...");
                LogUtils.logTeams(teams.getModel());

                for (Team team : teams.getModel()) {
                    if (teamFilter.isAllowed(team))
                        filteredTeams.add(team);
                }
                // For example, three teams with one rejected by isAllowed give a new two-team list
                // that keeps the original status code.
                return new ModelResult<>(filteredTeams, teams.getStatusCode());
            }
        };
    }
}
