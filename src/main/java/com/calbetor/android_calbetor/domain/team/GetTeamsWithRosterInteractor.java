/*
 * Fetches up to limit teams with their rosters from the server, stores each one in the team cache
 * and hands the list to the callback. It keeps the one running subscription, so a new execute or a
 * cancel can stop the previous load.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.List;

import rx.Subscription;

public class GetTeamsWithRosterInteractor implements GetTeamsWithRoster {

    private final TeamApi repository;
    private final CompositeTeamCache teamCache;
    /**
     * Null before the first load and after cancel; a finished load's subscription stays here until
     * the next execute or cancel.
     */
    private Subscription subscription;

    public GetTeamsWithRosterInteractor(TeamApi repository, CompositeTeamCache teamCache) {
        this.repository = repository;
        this.teamCache = teamCache;
    }

    @Override
    public void execute(int limit, final GetTeamsWithRosterCallback callback) {
        // Drops any earlier load first, so an older reply can't reach its callback after a newer
        // request has started.
        cancel();
        subscription = repository.listTeamRosters(limit).subscribe(new ResultSubscriber<List<Team>>() {
            @Override
            protected void onSuccess(List<Team> teams) {
                // Each team is stored with the roster it came with.
                for (Team team : teams) {
                    teamCache.saveTeam(team);
                }
            }

            @Override
            protected void onAnyResult(List<Team> teams) {
                callback.onSuccess(teams);
            }

            @Override
            protected void onAnyError(Throwable throwable) {
                callback.onError(throwable.getLocalizedMessage());
            }
        });
    }

    @Override
    public void cancel() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }
}
