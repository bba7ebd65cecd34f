/*
 * Flattens a team search response into a list of League objects. The converter walks the nested
 * results.results list and maps each team through toLeague, which copies the id, both names and
 * the linked flag.
 */
package com.calbetor.android_calbetor.domain.mapper;

import com.calbetor.android_calbetor.data.api.model.LeagueTeam;
import com.calbetor.android_calbetor.data.api.model.TeamSearchResponse;
import com.calbetor.android_calbetor.domain.model.League;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import java.util.ArrayList;
import java.util.List;

public class LeagueMapper {

    public static RxHelper.Mapper<TeamSearchResponse, List<League>> converter =
            new RxHelper.Mapper<TeamSearchResponse, List<League>>() {
        @Override
        public List<League> map(TeamSearchResponse apiTeamSearchResponse) {
            List<League> leagues = new ArrayList<>();
            // If either level of results is null, the result is an empty list rather than an
            // error; the response itself must be non-null.
            if (apiTeamSearchResponse.results != null && apiTeamSearchResponse.results.results != null) {
                for (LeagueTeam team : apiTeamSearchResponse.results.results) {
                    leagues.add(toLeague(team));
                }
            }
            return leagues;
        }
    };

    public static League toLeague(LeagueTeam leagueTeam) {
        League league = new League();
        league.setId(leagueTeam.id);
        league.setName(leagueTeam.name);
        league.setShortName(leagueTeam.shortName);
        league.setLinked(leagueTeam.isLinked);
        return league;
    }

}
