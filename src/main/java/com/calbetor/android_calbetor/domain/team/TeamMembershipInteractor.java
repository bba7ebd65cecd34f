/*
 * Reads the favorite teams cache-first, falling back to the server when the cache read fails or is
 * empty, and answers one yes/no question about them. Both execute forms share loadFavorites. A
 * null team id changes the question from whether one team is a favorite to whether there is any
 * favorite at all.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.data.cache.TeamCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.List;

/**
 * Answers from the user's favorite teams: the cached ones, or the server's when none are cached.
 */
public class TeamMembershipInteractor implements TeamFavoriteInteractor {

    private final TeamCache teamCache;
    private final TeamApi repository;

    public TeamMembershipInteractor(TeamCache teamCache, TeamApi repository) {
        this.teamCache = teamCache;
        this.repository = repository;
    }

    /**
     * True when the team is one of the favorites.
     */
    @Override
    public void execute(final String teamId, final FavoriteCallback callback) {
        loadFavorites(teamId, callback);
    }

    /**
     * True when the user has any favorite team.
     */
    @Override
    public void execute(FavoriteCallback callback) {
        loadFavorites(null, callback);
    }

    /**
     * Each call loads the list anew and nothing is kept between calls; a load error reaches the
     * callback as a message, not as a false.
     */
    private void loadFavorites(final String teamId, final FavoriteCallback callback) {
        teamCache.loadFavoriteTeams()
                .onErrorResumeNext(repository.listFavoriteTeams())
                .switchIfEmpty(repository.listFavoriteTeams())
                .subscribe(new ResultSubscriber<List<Team>>() {
                    @Override
                    protected void onAnyResult(List<Team> teams) {
                        callback.onResult(isFavorite(teams, teamId));
                    }

                    @Override
                    protected void onAnyError(Throwable throwable) {
                        callback.onFavoriteError(throwable.getLocalizedMessage());
                    }
                });
    }

    /**
     * Example: favorites [T1, T2] give true for T2, false for T3 and true for a null id; an empty
     * or null list gives false whatever the id.
     */
    private boolean isFavorite(List<Team> teams, String teamId) {
        if (teams == null || teams.isEmpty()) {
            return false;
        }
        if (teamId == null) {
            return true;
        }
        for (Team team : teams) {
            if (teamId.equals(team.getTeamId())) {
                return true;
            }
        }
        return false;
    }
}
