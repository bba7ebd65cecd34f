/*
 * Drives the invite status screen against the stub backend. It seeds a team with one member who is
 * marked invited and given a known token, then opens the screen from the home screen's positive
 * button. It checks the order of section headers and names in the list. It then presses send and
 * reads the stub's outbox. The outbox size taken before the tap is the index the new mail lands
 * at, so the assertions read exactly the mail that tap produced.
 */
package com.calbetor.android_calbetor.ui.manageroster.teaminvites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.manageroster.RosterTestBase;
import com.calbetor.stubs.server.State;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * The team-invites card of the home screen opens the team's invite status, which lists
 * who is missing out and who already joined; sending invites the missing players again.
 */
public class TeamInviteStatusTest extends RosterTestBase {

    @Test
    public void inviteStatusListsMissingPlayersAndSendsTheirInvite() throws Exception {
        State.User coach = newUser("Carla");
        State.Team team = backend.addTeam("Hawks", coach);
        State.Player pat = backend.addPlayer("Pat", "Runner", "pat.status@example.com");
        final State.Member patSpot = backend.addMember(team, pat.id, "Player", false);
        // The member starts with a token already set, so the mailed token at the end can be
        // compared with the member's own token.
        patSpot.invited = true;
        patSpot.inviteToken = "first-invite";

        MainActivity main = startMain(coach);
        // The home screen's positive button is the entry to the status screen, which it starts
        // next.
        tap(waitForView(main, R.id.positive_button));
        TeamInviteActivity status = open(TeamInviteActivity.class, nextStarted(main));
        RecyclerView roster = (RecyclerView) waitForView(status, R.id.list);
        // Waiting for a row with the player's last name makes sure the list has loaded before its
        // texts are read.
        waitForRow(roster, "Runner");

        List<String> shown = texts(roster);
        int missing = shown.indexOf(status.getString(R.string.missing_out));
        int joined = shown.indexOf(status.getString(R.string.already_joined));
        // indexOf gives -1 for a missing text, so the checks need the missing-out header present,
        // then the player under it, then the already-joined header.
        assertTrue(missing >= 0 && missing < shown.indexOf("Pat") && shown.indexOf("Pat") < joined);
        // The coach, added with the team, must be listed under already joined.
        assertTrue(joined < shown.indexOf("Carla"));

        // Players missing out start selected.
        final int mailsBefore = backend.state().outbox.size();
        tap(status.findViewById(R.id.send_invite_button));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.state().outbox.size() > mailsBefore;
            }
        });
        assertEquals("pat.status@example.com", backend.state().outbox.get(mailsBefore).to);
        // The mail of kind teaminvite sent to the player must carry the member's token.
        assertEquals(patSpot.inviteToken, backend.lastMailedToken("pat.status@example.com", "teaminvite"));
    }
}
