/*
 * Seeds a team with a coach and two players, each with a shirt number. It opens the team's roster
 * tab from the home screen and finds each player's card by last name to check the first name and
 * number shown. It then confirms the coach is listed and the adapter holds exactly three items.
 */
package com.calbetor.android_calbetor.ui.manageroster.teamroster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.manageroster.RosterTestBase;
import com.calbetor.stubs.server.State;

import org.junit.Test;

/**
 * The roster tab of a team lists its players with their numbers, the admin among them.
 */
public class TeamRosterTest extends RosterTestBase {

    @Test
    public void rosterTabListsTheTeamsPlayers() throws Exception {
        State.User coach = newUser("Carla");
        State.Team team = backend.addTeam("Hawks", coach);
        State.Player pat = backend.addPlayer("Pat", "Runner", "pat.roster@example.com");
        // addMember returns the membership, and its number is set on the stub state before the app
        // loads the roster.
        backend.addMember(team, pat.id, "Player", false).number = "7";
        State.Player sam = backend.addPlayer("Sam", "Keeper", "sam.roster@example.com");
        backend.addMember(team, sam.id, "Player", false).number = "1";

        MainActivity main = startMain(coach);
        // openRosterTab picks the team by its name and returns the roster's recycler.
        RecyclerView roster = openRosterTab(main, "Hawks");

        View patCard = waitForRow(roster, "Runner");
        assertEquals("Pat", ((TextView) patCard.findViewById(R.id.first_name)).getText().toString());
        assertEquals("7", ((TextView) patCard.findViewById(R.id.number)).getText().toString());
        // The second player's card is found by last name and must show its own number, not the
        // first player's.
        assertEquals("1", ((TextView) row(roster, "Keeper").findViewById(R.id.number)).getText().toString());
        assertTrue(texts(roster).contains("Carla"));
        // Three items are the two players plus the coach, so the list adds no rows of its own.
        assertEquals(3, roster.getAdapter().getItemCount());
    }
}
