/*
 * Tests the create-team prompt in the Teams tab. The test opens the tab, picks the switcher item
 * labelled with the prompt's button text and waits for the prompt fragment. It then taps the
 * prompt's button and waits for the create-team screen to start.
 */
package com.calbetor.android_calbetor.ui.main.newteam;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.createteam.CreateTeamActivity;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.main.favoriteteams.TeamsFragment;
import com.calbetor.android_calbetor.ui.main.favoriteteams.TeamsTestBase;
import com.calbetor.stubs.server.State;

import org.junit.Test;

/**
 * The first switcher item is the create-team prompt; its button checks the user's teams
 * (GET teams) and opens the create-team form.
 */
public class CreateTeamCtaTest extends TeamsTestBase {

    @Test
    public void promptOpensTheCreateTeamForm() throws Exception {
        State.User coach = newUser("Cory");
        // The coach owns a team, so the Teams tab has a team to show besides the prompt.
        backend.addTeam("Mill Marlins", coach);

        MainActivity main = startMain(coach);
        TeamsFragment teams = openTeamsTab(main);
        // The switcher item is found by the label text of the prompt's next button, which is read
        // from resources.
        tapSwitcherItem(teams, main.getString(R.string.create_team_optional_next_btn));
        CreateTeamCtaFragment prompt = waitForFragment(teams.getChildFragmentManager(), CreateTeamCtaFragment.class);

        tap(prompt.getView().findViewById(R.id.create_team_cta));
        // The test passes once the create-team activity has started; it makes no further
        // assertion.
        waitForScreen(CreateTeamActivity.class);
    }
}
