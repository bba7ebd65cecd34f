/*
 * Seeds a team with one scored past game, opens the team page, switches to its standings tab and
 * checks the table. The table fills after a server request, so the test polls the laid-out table
 * for both team names before checking its cells.
 */
package com.calbetor.android_calbetor.ui.standings;

import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.main.favoriteteams.FavoriteTeamFragment;
import com.calbetor.android_calbetor.ui.main.favoriteteams.TeamsTestBase;
import com.calbetor.android_calbetor.ui.main.tabWrappers.fragments.TeamStandingsTabFragment;
import com.calbetor.stubs.server.State;

import java.util.List;

import org.junit.Test;

/**
 * The team page's standings tab shows the team's table (GET team/{teamGuid}/standings).
 */
public class TeamStandingsTest extends TeamsTestBase {

    @Test
    public void standingsTabShowsTheTable() throws Exception {
        State.User coach = newUser("Gale");
        State.Team team = backend.addTeam("Granite Gulls", coach);
        // The game starts one day (86400000 ms) before now; the team names and scores on the next
        // lines are what the table should show.
        State.Event game = backend.addEvent(team, "Gulls vs Terns", "game", System.currentTimeMillis() - 86400000L, 90);
        game.homeTeamName = "Granite Gulls";
        game.awayTeamName = "Tidal Terns";
        game.homeScore = "3";
        game.awayScore = "1";

        FavoriteTeamFragment page = openTeamPage(startMain(coach), "Granite Gulls");
        TabLayout tabs = (TabLayout) page.getView().findViewById(R.id.fragment_favorite_teams_tablayout);
        // Tab index 4 is assumed to be standings; if the tab order changes, the wait for
        // TeamStandingsTabFragment below fails.
        tabs.getTabAt(4).select();

        TeamStandingsTabFragment standings = waitForFragment(page.getChildFragmentManager(), TeamStandingsTabFragment.class);
        View table = standings.getView().findViewById(R.id.table);
        // The rows arrive after a request, so the test polls until both team names have been laid
        // out.
        waitUntil(() -> {
            List<String> cells = texts(laidOut(table));
            return cells.contains("Tidal Terns") && cells.contains("Granite Gulls");
        });
        // Read again outside the lambda; either header form, "W" or "Wins", is accepted, and "3"
        // is the home score set above.
        List<String> cells = texts(table);
        assertTrue(cells.toString(), cells.contains("W") || cells.contains("Wins"));
        assertTrue(cells.toString(), cells.contains("3"));
    }
}
