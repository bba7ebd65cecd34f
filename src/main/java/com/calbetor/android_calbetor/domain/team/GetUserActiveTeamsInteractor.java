/*
 * Fetches the standalone teams from the server, saves them as the cache's active teams in the
 * success hook, and hands the list to the callback in the result hook, or an error message when
 * the request fails.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.List;

public class GetUserActiveTeamsInteractor implements GetUserActiveTeams {

    private final TeamApi repository;
    private final CompositeTeamCache teamCache;

    public GetUserActiveTeamsInteractor(TeamApi repository, CompositeTeamCache teamCache) {
        this.repository = repository;
        this.teamCache = teamCache;
    }

    @Override
    public void loadActiveTeams(final GetUserActiveTeamsCallback callback) {
        repository.listStandaloneTeams().subscribe(new ResultSubscriber<List<Team>>() {
            @Override
            protected void onSuccess(List<Team> teams) {
                // Only the success hook writes the cache, so a result the subscriber doesn't treat
                // as success still reaches the callback but leaves the cache as it was.
                teamCache.saveActiveTeams(teams);
            }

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
