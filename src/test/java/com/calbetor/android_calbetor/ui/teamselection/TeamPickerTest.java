/*
 * The coach is on two teams; starting Add Event from the schedule tab opens TeamSelectionActivity.
 * The test taps one team and checks that the next screen, EventCreationActivity, gets that team as
 * its "team" extra and that the picker finishes.
 */
package com.calbetor.android_calbetor.ui.teamselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.eventcreation.EventCreationActivity;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.main.favoriteteams.TeamsTestBase;
import com.calbetor.stubs.server.State;

import java.util.Arrays;

import org.junit.Test;

/**
 * Adding an event while on several teams opens the team picker, which lists the user's
 * teams (GET favorites/userteams?includeCounts=1); the picked team goes on to event creation.
 */
public class TeamPickerTest extends TeamsTestBase {

    @Test
    public void pickedTeamGoesOnToEventCreation() throws Exception {
        State.User coach = newUser("Toni");
        // A second team is what makes Add Event go through the picker; with one team this step
        // would not appear.
        backend.addTeam("Ridge Ravens", coach);
        State.Team wolves = backend.addTeam("Wharf Wolves", coach);

        MainActivity main = startMain(coach);
        // Tab index 1 is expected to host the schedule with the add-event button, hence the wait
        // for that view.
        openTab(main, 1);
        waitUntil(() -> main.findViewById(R.id.fragment_schedule_navigation_add_event) != null);
        tap(main.findViewById(R.id.fragment_schedule_navigation_add_event));
        TeamSelectionActivity picker = open(TeamSelectionActivity.class, waitForScreen(TeamSelectionActivity.class));
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.team_selector_list);
        // The list shows names in capitals, so rows are matched by the uppercased names.
        waitUntil(() -> texts(laidOut(list)).containsAll(Arrays.asList("WHARF WOLVES", "RIDGE RAVENS")));
        tapRowWithText(list, "WHARF WOLVES");

        Intent create = waitForScreen(EventCreationActivity.class);
        // The picked team arrives as a parcelable under "team"; its id must be the wolves', not
        // the first team's.
        Team picked = create.getParcelableExtra("team");
        assertEquals(wolves.id, picked.getTeamId());
        assertTrue(picker.isFinishing());
    }
}
