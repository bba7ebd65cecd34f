/*
 * Declares player caching: all players and a team's roster players are loaded as observable
 * ModelResults and saved through void calls, with getPlayer as the only synchronous read.
 */
package com.calbetor.android_calbetor.data.cache;

import com.calbetor.android_calbetor.domain.model.Player;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.util.List;

import rx.Observable;

public interface PlayerCache {
    Observable<ModelResult<List<Player>>> loadPlayers();
    Observable<ModelResult<Player>> loadPlayer(String playerId);
    Observable<ModelResult<List<RosterPlayer>>> loadRosterPlayers(String sipId);
    Observable<ModelResult<RosterPlayer>> loadRosterPlayer(String playerId);
    /**
     * Deprecated blocking lookup; loadPlayer is the observable path for the same id.
     */
    @Deprecated
    Player getPlayer(String id);
    void savePlayers(List<Player> players);
    void savePlayerToTeam(Team team, RosterPlayer collaborator);
}
