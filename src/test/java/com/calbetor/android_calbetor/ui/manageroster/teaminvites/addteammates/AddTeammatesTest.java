/*
 * Exercises the add-teammates screen, opened by its deep link with the team id in the path. One
 * test fills the first invite row, picks a role and sends. It then finds the new player in the
 * stub backend by e-mail and checks the membership's role and the mailed token. The other test
 * enters a malformed address and checks three things: the field shows an error, no screen starts,
 * and the member count is unchanged. fillInvite waits for the recycler to lay out the row before
 * typing, and memberOf scans the backend's members for the team and player pair.
 */
package com.calbetor.android_calbetor.ui.manageroster.teaminvites.addteammates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.manageroster.RosterTestBase;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.invitessent.TeammatesInvitedActivity;
import com.calbetor.stubs.server.State;

import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * The add-teammates link lets an admin invite a new teammate by name, e-mail and role;
 * an e-mail address that is not one is refused before anything is sent.
 */
public class AddTeammatesTest extends RosterTestBase {

    @Test
    public void newTeammateIsAddedToTheRosterAndInvited() throws Exception {
        State.User coach = newUser("Carla");
        State.Team team = backend.addTeam("Hawks", coach);

        startMain(coach);
        // The screen is reached by opening the deep link with the team's id appended, not by
        // navigating from the home screen.
        AddTeammatesActivity add = open(AddTeammatesActivity.class, openDeepLink("calbetor://addteammates/" + team.id));
        View invite = fillInvite(add, "Nina", "Newman", "nina.add@example.com");
        tap(invite.findViewById(R.id.create_roster_role));
        choose("Coach");
        tap(add.findViewById(R.id.create_roster_invite_button));

        // A successful send starts the invites-sent screen next.
        assertNotNull(open(TeammatesInvitedActivity.class, nextStarted(add)));
        State.Player nina = null;
        // The stub assigns the player's id, so the new player is found by scanning for the entered
        // e-mail; if several match, the last one wins.
        for (State.Player p : backend.state().players.values()) {
            if ("nina.add@example.com".equals(p.email)) {
                nina = p;
            }
        }
        assertNotNull(nina);
        assertEquals("Nina", nina.firstName);
        // memberOf returns null when no membership exists, and the role check on the next line
        // then throws instead of failing with a message.
        State.Member spot = memberOf(team, nina);
        assertEquals("Coach", spot.role);
        // The mailed team invite must carry the token stored on the new membership.
        assertEquals(spot.inviteToken, backend.lastMailedToken("nina.add@example.com", "teaminvite"));
    }

    @Test
    public void invalidEmailIsRefusedAndNothingIsSent() throws Exception {
        State.User coach = newUser("Cole");
        State.Team team = backend.addTeam("Owls", coach);
        // Counted before any UI runs, so the last assertion can show that the refused send added
        // no member.
        int membersBefore = backend.state().members.size();

        startMain(coach);
        AddTeammatesActivity add = open(AddTeammatesActivity.class, openDeepLink("calbetor://addteammates/" + team.id));
        // The address has no at-sign, so the screen must reject it.
        View invite = fillInvite(add, "Omar", "Oddmail", "omar-at-example");
        tap(invite.findViewById(R.id.create_roster_role));
        choose("Player");
        tap(add.findViewById(R.id.create_roster_invite_button));

        EditText email = (EditText) invite.findViewById(R.id.create_roster_email);
        // getError gives a CharSequence, which String.valueOf turns into text; with no error set
        // it becomes the text null, and the assertion fails.
        assertEquals(add.getString(R.string.error_invalid_email_invite_roster), String.valueOf(email.getError()));
        // No next started activity means the screen stayed put instead of moving on to the
        // invites-sent screen.
        assertNull(org.robolectric.Shadows.shadowOf(add).getNextStartedActivity());
        assertEquals(membersBefore, backend.state().members.size());
    }

    /**
     * Waits until the recycler has at least two children and the second holds an e-mail field,
     * then types into that child's name and e-mail fields. It returns that child so the caller can
     * reach its role picker and its error. Child 0 is skipped and child 1 is taken as the invite
     * row.
     */
    private static View fillInvite(AddTeammatesActivity add, String first, String last, String email) throws Exception {
        final RecyclerView list = (RecyclerView) waitForView(add, R.id.create_roster_recycler_view);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                laidOut(list);
                // The child count is checked first, so getChildAt(1) is never called on a list
                // with fewer than two children.
                return list.getChildCount() > 1 && list.getChildAt(1).findViewById(R.id.create_roster_email) != null;
            }
        });
        View invite = list.getChildAt(1);
        enter(invite.findViewById(R.id.create_roster_first_name), first);
        enter(invite.findViewById(R.id.create_roster_last_name), last);
        enter(invite.findViewById(R.id.create_roster_email), email);
        return invite;
    }

    /**
     * Returns the first member whose team and player ids both match, or null when there is none.
     */
    private static State.Member memberOf(State.Team team, State.Player player) {
        for (State.Member m : backend.state().members) {
            if (m.teamId.equals(team.id) && m.playerId.equals(player.id)) {
                return m;
            }
        }
        return null;
    }
}
