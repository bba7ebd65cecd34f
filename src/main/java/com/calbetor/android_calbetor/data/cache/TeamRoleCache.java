package com.calbetor.android_calbetor.data.cache;

import com.calbetor.android_calbetor.domain.model.TeamRole;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.util.List;

import rx.Observable;

/**
 * Contract for a team's roles: saved as a list under a team id and loaded back by id as an
 * observable ModelResult list.
 */
public interface TeamRoleCache {
    Observable<ModelResult<List<TeamRole>>>  loadTeamRoles(String sipId);

    void                                     saveTeamRoles(String teamId, List<TeamRole> teamRoles);
}
