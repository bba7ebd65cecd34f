/*
 * Opens one team's page from the main screen, switches its tab bar to the schedule page and checks
 * that only that team's game shows. A second team owned by the same coach has a game that must
 * stay absent.
 */
package com.calbetor.android_calbetor.ui.schedule;

import static org.junit.Assert.assertFalse;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.main.favoriteteams.FavoriteTeamFragment;
import com.calbetor.android_calbetor.ui.schedule.teamschedule.TeamScheduleFragment;
import com.calbetor.stubs.server.State;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * A team's page has a schedule that lists that team's events from the backend, and not
 * those of the user's other teams.
 */
public class TeamScheduleTest extends EventScreens {

    @Test
    public void teamPageScheduleListsTheTeamsEvents() throws Exception {
        State.User coach = newUser("Tess");
        State.Team team = backend.addTeam("Wasps", coach);
        State.Team other = backend.addTeam("Beetles", coach);
        // The three-argument game helper is the static, package-private one in MyScheduleTest,
        // which shares this package.
        MyScheduleTest.game(team, "Hornets", TimeUnit.DAYS.toMillis(2));
        MyScheduleTest.game(other, "Moths", TimeUnit.DAYS.toMillis(3));
        MainActivity main = startMain(coach);

        FavoriteTeamFragment page = openTeamPage(main, "Wasps");
        ((TabLayout) page.getView().findViewById(R.id.fragment_favorite_teams_tablayout)).getTabAt(1).select();
        TeamScheduleFragment schedule = waitForNested(main, TeamScheduleFragment.class);
        final RecyclerView list = (RecyclerView) schedule.getView().findViewById(R.id.list);
        waitUntil(() -> texts(laidOut(list)).contains("HORNETS"));
        // The absence is checked only after HORNETS shows, so the list has loaded before it is
        // asserted.
        assertFalse(texts(list).contains("MOTHS"));
    }
}
