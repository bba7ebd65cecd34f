/*
 * Declares the team cache contract: observable loads of all, favorite, active or single teams,
 * plus void writes for whole teams, single fields and favorite or active membership.
 * CompositeTeamCacheImpl implements it, takes another TeamCache as its database layer, and sends
 * each write to its underlying caches.
 */
package com.calbetor.android_calbetor.data.cache;

import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.util.List;

import rx.Observable;

public interface TeamCache {

    Observable<ModelResult<List<Team>>>         loadTeams();

    /**
     * The composite passes isUserTeam unchanged to both its memory and database lookups.
     */
    Observable<ModelResult<Team>>               loadTeam(String teamId, boolean isUserTeam);

    void                                        saveTeam(Team team);

    void                                        deleteTeam(String teamId);

    void                                        saveTeamField(String teamId, String value);

    void                                        saveTeams(List<Team> teams);

    /**
     * Deprecated synchronous read that returns the Team directly; the composite returns null for
     * an empty id or when no layer holds the team.
     */
    @Deprecated
    Team                                        getTeamSync(String sipTeamId);

    Observable<ModelResult<List<Team>>>         loadFavoriteTeams();

    void                                        updateTeam(Team team);

    void                                        deleteTeamProperty(String teamId, String fieldName);

    void                                        saveFavoriteTeams(List<Team> teams);

    Observable<ModelResult<List<Team>>>         loadActiveTeams();

    /**
     * The composite deletes the database entry but calls updateTeam on memory and re-saves a
     * SimpleTeam copy.
     */
    void                                        deleteTeamEntry(Team team);

    void                                        saveActiveTeamField(String teamId, String value);

    void                                        saveActiveTeams(List<Team> teams);

    void                                        clearTeams();

    /**
     * Marks the listed team ids as favorites and clears the flag on all other teams.
     */
    void                                        saveFavoriteTeamIds(List<String> teamIds);

    void                                        saveAllTeams(List<Team> teams);
}
