/*
 * Seeds a team with one numbered player and a second user who lists that player as family, then
 * signs in as the coach and opens the player's card from the roster. The front is checked field by
 * field against the seeded values. Then the flip button is tapped, and the test waits for the back
 * to show with the second user's full name among the contacts before the email and last name are
 * checked.
 */
package com.calbetor.android_calbetor.ui.flipplayercards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.manageroster.RosterTestBase;
import com.calbetor.stubs.server.State;

import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * Tapping a player on the roster opens the player card; its front shows the player on the
 * team, and flipping it shows the back with the player's details and the accounts that manage the
 * player.
 */
public class PlayerCardTest extends RosterTestBase {

    @Test
    public void cardShowsThePlayerOnTheFrontAndTheDetailsOnTheBack() throws Exception {
        State.User coach = newUser("Carla");
        State.Team team = backend.addTeam("Hawks", coach);
        State.Player pat = backend.addPlayer("Pat", "Runner", "pat.card@example.com");
        // addMember returns the membership; its number is set to "7" so the front's number field
        // has a known value to compare.
        backend.addMember(team, pat.id, "Player", false).number = "7";
        State.User parent = newUser("Paula");
        // Putting the player id into the second user's family makes that user one of the accounts
        // the back's contacts container should list.
        parent.family.add(pat.id);

        MainActivity main = startMain(coach);
        final FlippeablePlayerCardFragment card = openPlayerCard(main, "Hawks", "Runner");

        View front = card.getView().findViewById(R.id.fragment_card_flip_front);
        assertEquals("Pat", ((TextView) front.findViewById(R.id.first_name)).getText().toString());
        assertEquals("Runner", ((TextView) front.findViewById(R.id.last_name)).getText().toString());
        assertEquals("7", ((TextView) front.findViewById(R.id.number)).getText().toString());
        assertEquals("Hawks", ((TextView) front.findViewById(R.id.team)).getText().toString());

        tap(front.findViewById(R.id.fragment_card_flip_front_flipbtn));
        final View back = card.getView().findViewById(R.id.fragment_card_flip_back);
        // Both the back's visibility and its contacts list are polled, because reading them
        // straight after the flip tap could still see the front or an empty contacts list.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return back.getVisibility() == View.VISIBLE && texts(back.findViewById(R.id.contacts_container)).contains("Paula Tester");
            }
        });
        assertEquals("pat.card@example.com",
                ((TextView) back.findViewById(R.id.player_information_email)).getText().toString());
        // texts gathers the strings shown on the back, so this only checks that the last name
        // appears somewhere on it.
        assertTrue(texts(back).contains("Runner"));
    }
}
