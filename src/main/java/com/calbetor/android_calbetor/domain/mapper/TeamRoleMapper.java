/*
 * Converts a list of API roles into TeamRole objects in input order, copying three fields per role
 * with no defaults. The converter only delegates to toTeamRoles.
 */
package com.calbetor.android_calbetor.domain.mapper;

import com.calbetor.android_calbetor.data.api.model.Role;
import com.calbetor.android_calbetor.domain.model.TeamRole;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import java.util.ArrayList;
import java.util.List;

public class TeamRoleMapper {

    public static RxHelper.Mapper<List<Role>, List<TeamRole>> converter =
            new RxHelper.Mapper<List<Role>, List<TeamRole>>() {
        @Override
        public List<TeamRole> map(List<Role> roles) {
            return toTeamRoles(roles);
        }
    };

    /**
     * A null list throws in the loop; an empty one gives an empty list.
     */
    public static List<TeamRole> toTeamRoles(List<Role> roles) {
        List<TeamRole> teamRoles = new ArrayList<>();

        for (Role role : roles) {
            TeamRole teamRole = new TeamRole();
            teamRole.setRoleName(role.id);
            teamRole.setRoleCode(role.name);
            teamRole.setRank(role.registrantType);

            teamRoles.add(teamRole);
        }

        return teamRoles;
    }
}
