/*
 * Tests the task cards on the home tab. One test gives a player two upcoming games, taps the
 * positive button on the first game's card and polls until the backend records the player as
 * going. That card must then leave the list while the second stays, and the section title stays
 * the same. The other test declines a team-invite card and checks that the coach no longer belongs
 * to the team in the backend.
 */
package com.calbetor.android_calbetor.ui.main.feeds.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.main.HomeTestBase;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.stubs.server.State;

import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * The home tab loads the user's task cards; answering an attendance card sends the RSVP and
 * declining a team-invite card leaves the team, and either card then leaves the list.
 */
public class TaskCardsTest extends HomeTestBase {

    @Test
    public void attendanceCardLoadsAndGoingIsSent() throws Exception {
        State.User coach = newUser("Cora");
        State.User user = newUser("Pete");
        State.Team team = backend.addTeam("Card Comets", coach);
        backend.addMember(team, user.playerId, "Player", false);
        // The game is set one day after now, so it is upcoming and produces an attendance card for
        // the player.
        final State.Event game = backend.addEvent(team, "Comets vs Rockets", "game",
                System.currentTimeMillis() + 86400000L, 90);
        // a second card, which the task cache still holds once the first is answered
        backend.addEvent(team, "Comets vs Lions", "game", System.currentTimeMillis() + 2 * 86400000L, 90);
        // The player id is copied into a final local so the anonymous Callable below can read it.
        final String player = user.playerId;

        MainActivity main = startMain(user);
        RecyclerView cards = (RecyclerView) main.findViewById(R.id.fragment_tasks_base_action_cards_recyclerview);
        // The card is found by the event's name as given, not in capitals, and its positive button
        // answers that the player is going.
        tap(rowWithText(cards, "Comets vs Rockets").findViewById(R.id.positive_button));

        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Attendance is keyed by player id and stays null until an answer arrives, so the
                // check first tests for null and then for going being true.
                State.Attendance a = game.attendance.get(player);
                return a != null && Boolean.TRUE.equals(a.going);
            }
        });
        waitUntil(() -> findRow(cards, "Comets vs Rockets") == null);
        // The second card stays listed after the first is answered, so the list is not simply
        // cleared.
        assertNotNull(findRow(cards, "Comets vs Lions"));
        TextView title = (TextView) main.findViewById(R.id.fragment_tasks_base_task_title_textview);
        // Because a card remains, the section title must still read the action-to-take text.
        assertEquals(main.getString(R.string.action_to_take), title.getText().toString());
    }

    @Test
    public void declinedTeamInviteCardLeavesTheTeam() throws Exception {
        State.User coach = newUser("Dana");
        State.Team team = backend.addTeam("Invite Ibis", coach);
        // The new member gets an invite token, and the card tapped below is the one found under
        // the team's name.
        backend.addMember(team, backend.addPlayer("Ivy", "Invited", "ivy@example.com").id, "Player", false)
                .inviteToken = "ivy-invite";

        MainActivity main = startMain(coach);
        RecyclerView cards = (RecyclerView) main.findViewById(R.id.fragment_tasks_base_action_cards_recyclerview);
        // The negative button declines the invite.
        tap(rowWithText(cards, "Invite Ibis").findViewById(R.id.negative_button));
        waitUntil(() -> findRow(cards, "Invite Ibis") == null);
        // The test holds the backend's lock while it streams over the member list, so the whole
        // scan reads the list at one moment.
        synchronized (backend) {
            assertTrue(backend.state().members.stream()
                    .noneMatch(m -> m.teamId.equals(team.id) && m.playerId.equals(coach.playerId)));
        }
    }
}
