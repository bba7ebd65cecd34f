/*
 * Signs a coach with two teams in, opens the teams tab and waits until the switcher lists both,
 * then checks that the carousel centres on the first team. It taps the second team's item and
 * waits for the team page's "team" argument to name it. Finally it checks that the toolbar spinner
 * shows the team's name and the page offers six tabs.
 */
package com.calbetor.android_calbetor.ui.main.favoriteteams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.common.ui.switcher.carousel.CarouselLayoutManager;
import com.calbetor.stubs.server.State;

import java.util.List;

import org.junit.Test;

/**
 * The "my teams" tab lists the user's teams in the team switcher (GET
 * favorites/userteams?includeCounts=1), opens on the first one, and switching to another team opens
 * its team page with the team's tabs.
 */
public class TeamSwitcherTest extends TeamsTestBase {

    @Test
    public void browseAndSwitchMyTeams() throws Exception {
        State.User coach = newUser("Casey");
        State.Team hawks = backend.addTeam("Harbor Hawks", coach);
        State.Team owls = backend.addTeam("Night Owls", coach);

        MainActivity main = startMain(coach);
        TeamsFragment teams = openMyTeams(main);
        List<String> titles = switcherTitles(teams);
        // The titles also hold the create and settings entries, so only the presence of both teams
        // is checked, with the full list printed on failure.
        assertTrue(titles.toString(), titles.contains("Harbor Hawks") && titles.contains("Night Owls"));
        // it opens on the first team, centred in the switcher
        CarouselLayoutManager carousel = (CarouselLayoutManager) ((RecyclerView) teams.getView()
                .findViewById(R.id.switcherList)).getLayoutManager();
        // The expected centre is the first team's index among the titles, which counts the leading
        // "create team" entry; it is polled because the carousel settles after layout.
        waitUntil(() -> carousel.getCenterPosition() == titles.indexOf(hawks.name));

        tapSwitcherItem(teams, "Night Owls");
        // The switch is confirmed through the team argument the current page was created with; the
        // page changes only after the switcher acts on the tap.
        waitUntil(() -> owls.id.equals(shownTeam(teams).getTeamId()));
        Spinner title = (Spinner) teams.getView().findViewById(R.id.fragment_team_swicther_toolbar_team_title);
        assertEquals("Night Owls", title.getSelectedItem());
        FavoriteTeamFragment page = waitForFragment(teams.getChildFragmentManager(), FavoriteTeamFragment.class);
        // The page for the chosen team carries six tabs.
        assertEquals(6, ((TabLayout) page.getView().findViewById(R.id.fragment_favorite_teams_tablayout)).getTabCount());
    }

    /** The team of the team page the switcher shows. */
    private static Team shownTeam(TeamsFragment teams) throws Exception {
        FavoriteTeamFragment page = waitForFragment(teams.getChildFragmentManager(), FavoriteTeamFragment.class);
        // The team is read from the page's "team" parcelable argument. Right after a switch the
        // current page can still be the previous team's, which is why callers poll this.
        return page.getArguments().getParcelable("team");
    }
}
