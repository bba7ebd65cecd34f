/*
 * Turns API TeamLevel records into TeamLevelOrganization models, converting each nested Division
 * into a TeamLevelDivision. Both lists are iterated directly, so callers must pass a non-null list
 * and each TeamLevel must have non-null divisions.
 */
package com.calbetor.android_calbetor.domain.mapper;

import com.calbetor.android_calbetor.data.api.model.Division;
import com.calbetor.android_calbetor.data.api.model.TeamLevel;
import com.calbetor.android_calbetor.domain.model.TeamLevelDivision;
import com.calbetor.android_calbetor.domain.model.TeamLevelOrganization;

import java.util.ArrayList;
import java.util.List;

public class TeamLevelMapper {
    public static List<TeamLevelOrganization> toTeamLevelOrganizations(List<TeamLevel> apiTeamLevels) {
        List<TeamLevelOrganization> teamLevelOrganizations = new ArrayList<>();
        for (TeamLevel teamLevel : apiTeamLevels) {
            teamLevelOrganizations.add(toTeamLevelOrganization(teamLevel));
        }
        return teamLevelOrganizations;
    }

    public static TeamLevelOrganization toTeamLevelOrganization(TeamLevel teamLevel) {
        List<TeamLevelDivision> divisions = new ArrayList<>();
        // Divisions are converted one by one in API order, so the built list keeps that order.
        for (Division division : teamLevel.divisions) {
            divisions.add(toTeamLevelDivision(division));
        }
        // Organization id, name and sport are copied as they are, next to the built division list.
        return new TeamLevelOrganization(teamLevel.organizationId, teamLevel.name, teamLevel.sport, divisions);
    }

    private static TeamLevelDivision toTeamLevelDivision(Division apiDivision) {
        // Arguments are positional and must follow the TeamLevelDivision constructor order.
        // The API division has no minimum age, player limit or open flag; those stay 0 and false.
        return new TeamLevelDivision(apiDivision.id, apiDivision.name, apiDivision.abbreviation, 0,
                apiDivision.maxAge, apiDivision.sex, apiDivision.maxAgeItemText, 0, false, apiDivision.sortOrder);
    }

}
