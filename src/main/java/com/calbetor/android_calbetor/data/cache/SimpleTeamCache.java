/*
 * Write-only contract for SimpleTeam entries: save one or many, delete one by team id, or clear
 * them all.
 */
package com.calbetor.android_calbetor.data.cache;

import com.calbetor.android_calbetor.domain.model.SimpleTeam;

import java.util.List;

public interface SimpleTeamCache {

    void    clearSimpleTeams();

    void    saveSimpleTeam(SimpleTeam simpleTeam);

    void    deleteSimpleTeam(String sipTeamId);

    void    saveSimpleTeams(List<SimpleTeam> simpleTeams);
}
