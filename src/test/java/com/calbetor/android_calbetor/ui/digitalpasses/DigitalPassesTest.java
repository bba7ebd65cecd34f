/*
 * A coach's team is given digital passes in the stub backend. The tests take the main screen's
 * More tab to the team selector, then to DigitalPassesActivity. seeMyTeams must run first: the
 * More entry shows only after the app has kept a team whose passes the user may see, and the test
 * polls for it. The first test checks the tab titles' counts, the header and the rows split
 * between the eligible (green) and ineligible (accent) fragments. The second checks that a player
 * without a gender still lists and opens a full pass.
 */
package com.calbetor.android_calbetor.ui.digitalpasses;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.settings.SettingsFragment;
import com.calbetor.android_calbetor.ui.settings.SignedInTestBase;
import com.calbetor.stubs.server.State;

import org.junit.Test;

/** Digital passes of a team, from the More tab. */
public class DigitalPassesTest extends SignedInTestBase {

    @Test
    public void showsThePassesOfThePickedTeam() throws Exception {
        State.User coach = newUser("Dee");
        State.Team team = backend.addTeam("Pass Panthers", coach);
        // hasDigitalPass makes the team offer passes, and the league name is checked later in the
        // header.
        team.hasDigitalPass = true;
        team.league = "Metro League";
        State.User pat = newUser("Pat");
        // The number is later shown as "#7" before Pat's name in the eligible list.
        backend.addMember(team, pat.playerId, "Player", false).number = "7";
        State.User kim = newUser("Kim");
        // Kim is made ineligible. The tab titles then count two eligible members and one
        // ineligible.
        backend.addMember(team, kim.playerId, "Player", false).eligible = false;
        MainActivity main = startMain(coach);
        // The user has looked at their teams (the app keeps them; the passes list only offers
        // teams it has kept whose passes the user may see).
        seeMyTeams(main, team.name);

        // The entry shows once the app has found a team with passes the user may see.
        final SettingsFragment more = openMoreTab(main);
        // The entry appears only once the app has found a team with passes, so visibility is
        // polled.
        waitUntil(() -> more.getView().findViewById(R.id.digital_pass_container).getVisibility() == View.VISIBLE);
        DigitalPassSelectTeamActivity select = openFromMore(main, R.id.player_pass, DigitalPassSelectTeamActivity.class);
        final RecyclerView teams = (RecyclerView) select.findViewById(R.id.team_selector_list);
        // Team names show upper-cased in the selector list.
        waitForText(teams, "PASS PANTHERS");
        tapRowWithText(teams, "PASS PANTHERS");
        Intent next = nextStarted(select);
        assertEquals(DigitalPassesActivity.class.getName(), next.getComponent().getClassName());
        final DigitalPassesActivity passes = open(DigitalPassesActivity.class, next);

        final TabLayout tabs = (TabLayout) passes.findViewById(R.id.activity_dp_tablayout);
        // The tab titles are filled in after the passes load, so the poll checks the count, a
        // non-null title and the formatted eligible count together.
        waitUntil(() -> tabs.getTabCount() == 2 && tabs.getTabAt(0).getText() != null
                && tabs.getTabAt(0).getText().toString().equals(passes.getString(R.string.player_passes_elegible_title, 2)));
        assertEquals(passes.getString(R.string.player_passes_inelegible_title, 1), tabs.getTabAt(1).getText().toString());
        assertShown(passes.findViewById(R.id.activity_dp_header_container), "Pass Panthers");
        assertShown(passes.findViewById(R.id.activity_dp_header_container), "Metro League");

        // The green fragment holds the eligible rows, including Pat's numbered one, and the accent
        // fragment holds Kim.
        DigitalPassesFragment eligible = waitForFragment(passes.getSupportFragmentManager(), DigitalPassesGreenFragment.class);
        waitForText(eligible.getView().findViewById(R.id.fragment_dp_recycler_view), "#7 Pat Tester");
        DigitalPassesFragment ineligible = waitForFragment(passes.getSupportFragmentManager(), DigitalPassesAccentFragment.class);
        waitForText(ineligible.getView().findViewById(R.id.fragment_dp_recycler_view), "Kim Tester");
    }

    @Test
    public void passOfAPlayerWithNoGenderShowsInBothLayouts() throws Exception {
        State.User coach = newUser("Gil");
        State.Team team = backend.addTeam("Pass Pumas", coach);
        team.hasDigitalPass = true;
        State.User lee = newUser("Lee");
        backend.addMember(team, lee.playerId, "Player", false);
        // The gender is removed straight on the backend's player record after the member is added.
        backend.state().players.get(lee.playerId).gender = null;
        MainActivity main = startMain(coach);
        seeMyTeams(main, team.name);
        final SettingsFragment more = openMoreTab(main);
        waitUntil(() -> more.getView().findViewById(R.id.digital_pass_container).getVisibility() == View.VISIBLE);
        DigitalPassSelectTeamActivity select = openFromMore(main, R.id.player_pass, DigitalPassSelectTeamActivity.class);
        RecyclerView teams = (RecyclerView) select.findViewById(R.id.team_selector_list);
        waitForText(teams, "PASS PUMAS");
        tapRowWithText(teams, "PASS PUMAS");
        DigitalPassesActivity passes = open(DigitalPassesActivity.class, nextStarted(select));

        // The list shows the player, and a tap opens the full pass.
        RecyclerView list = (RecyclerView) waitForFragment(passes.getSupportFragmentManager(), DigitalPassesGreenFragment.class)
                .getView().findViewById(R.id.fragment_dp_recycler_view);
        waitForText(list, "Lee Tester");
        tapRowWithText(list, "Lee Tester");
        // Tapping a row starts another DigitalPassesActivity showing that player's full pass.
        DigitalPassesActivity full = open(DigitalPassesActivity.class, nextStarted(passes));
        waitForText(waitForFragment(full.getSupportFragmentManager(), DigitalPassesGreenFragment.class)
                .getView().findViewById(R.id.fragment_dp_recycler_view), "Lee Tester");
    }
}
