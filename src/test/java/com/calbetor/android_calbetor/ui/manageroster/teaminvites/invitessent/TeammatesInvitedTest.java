/*
 * Covers the invites-sent screen after a bulk send in which one member's invite fails.
 * sendOffRoster causes the failure: it opens the bulk invite screen, waits for the member's row,
 * and only then removes the member from the stub's members. The list therefore still offers the
 * member, but the send finds no spot. Each test then puts the same member object back, ticks the
 * failed row and presses resend in the failed section's header. The second test first resends once
 * while the member is still gone.
 */
package com.calbetor.android_calbetor.ui.manageroster.teaminvites.invitessent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.manageroster.RosterTestBase;
import com.calbetor.android_calbetor.ui.manageroster.bulkinvites.DeepLinkBulkInvitesActivity;
import com.calbetor.android_calbetor.ui.widget.SmoothCheckBox;
import com.calbetor.stubs.server.State;

import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * After sending, the invites screen lists which invites went out and which did not; the
 * ones that did not can be picked and sent again.
 */
public class TeammatesInvitedTest extends RosterTestBase {

    @Test
    public void failedInviteIsListedAndResent() throws Exception {
        State.User coach = newUser("Carla");
        State.Team team = backend.addTeam("Hawks", coach);
        State.Player pat = backend.addPlayer("Pat", "Runner", "pat.resend@example.com");
        // The member's invited flag starts false and is checked again after each send.
        State.Member patSpot = backend.addMember(team, pat.id, "Player", false);

        TeammatesInvitedActivity invited = sendOffRoster(coach, team, patSpot, "Pat Runner");
        final RecyclerView list = (RecyclerView) waitForView(invited, R.id.teammates_invited_recycler_view);
        View failed = waitForRow(list, "Pat Runner");
        // The failed row shows the not-sent status text.
        assertEquals(invited.getString(R.string.status_invitation_not_sent),
                ((TextView) failed.findViewById(R.id.list_teammate_invited_status)).getText().toString());
        // The failed send left the member's invited flag unset.
        assertFalse(patSpot.invited);

        // Back on the roster, Pat's invite can go out again.
        backend.state().members.add(patSpot);
        // Ticking the failed row picks it for the resend button in the failed section's header.
        tap(failed.findViewById(R.id.list_teammate_invited_checkbox));
        // The resend button is found inside the row whose text is the failed section's title.
        tap(row(list, invited.getString(R.string.teammates_failed_invited_title))
                .findViewById(R.id.teammates_failed_invited_resend));

        // The status changes once the backend has answered, so it is polled. The row is looked up
        // again on every poll because the list may have rebound its views.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View row = row(list, "Pat Runner");
                return row != null && ((TextView) row.findViewById(R.id.list_teammate_invited_status)).getText()
                        .toString().equals(list.getContext().getString(R.string.status_invitation_sent));
            }
        });
        // The successful resend set the invited flag and recorded a team-invite mail for the
        // player's address.
        assertTrue(patSpot.invited);
        assertNotNull(backend.lastMailedToken("pat.resend@example.com", "teaminvite"));
    }

    @Test
    public void inviteThatFailsTwiceIsSentOnTheThirdTry() throws Exception {
        State.User coach = newUser("Cody");
        State.Team team = backend.addTeam("Herons", coach);
        State.Player pia = backend.addPlayer("Pia", "Retry", "pia.retry@example.com");
        State.Member piaSpot = backend.addMember(team, pia.id, "Player", false);

        TeammatesInvitedActivity invited = sendOffRoster(coach, team, piaSpot, "Pia Retry");
        RecyclerView list = (RecyclerView) waitForView(invited, R.id.teammates_invited_recycler_view);

        // Sent again while Pia is still off the roster, it fails again; once she is back, it goes out.
        for (int attempt = 0; attempt < 2; attempt++) {
            // Restoring on attempt 1 rather than 0 makes the bulk send and the first resend fail,
            // while the second resend succeeds.
            if (attempt == 1) {
                backend.state().members.add(piaSpot);
            }
            // The row is fetched afresh on each attempt, since the list was redrawn after the
            // previous answer.
            tap(waitForRow(list, "Pia Retry").findViewById(R.id.list_teammate_invited_checkbox));
            tap(row(list, invited.getString(R.string.teammates_failed_invited_title))
                    .findViewById(R.id.teammates_failed_invited_resend));
            // the lists are redrawn when the answer is in, with nothing picked
            waitUntil(() -> !((SmoothCheckBox) waitForRow(list, "Pia Retry")
                    .findViewById(R.id.list_teammate_invited_checkbox)).isChecked());
        }
        // The flag is set only after the resend made with the member back in place, and the row
        // shows the sent status.
        assertTrue(piaSpot.invited);
        assertEquals(invited.getString(R.string.status_invitation_sent), ((TextView) waitForRow(list, "Pia Retry")
                .findViewById(R.id.list_teammate_invited_status)).getText().toString());
    }

    /**
     * Starts the app as the coach and sends the team's invites from the bulk screen. The member's
     * spot is gone on the server while the list is open, so the member's invite fails.
     */
    private TeammatesInvitedActivity sendOffRoster(State.User coach, State.Team team, State.Member spot, String name)
            throws Exception {
        // The main screen is started first; the bulk screen is then opened over it through the
        // invite deep link with the team id.
        startMain(coach);
        DeepLinkBulkInvitesActivity bulk =
                open(DeepLinkBulkInvitesActivity.class, openDeepLink("calbetor://invite/team/" + team.id));
        // The member's row must be showing before the removal, so the loaded list still holds the
        // member whose invite will fail.
        waitForRow((RecyclerView) bulk.findViewById(R.id.bulk_invites_recyclerview), name);
        // Removing the member from the stub's list makes this member's invite fail; callers add
        // the same object back to let a later resend through.
        backend.state().members.remove(spot);
        tapProgressButton(bulk, R.id.bulk_invites_send_btn);
        // The send moves on to the invites-sent screen, which is returned for the test to inspect.
        return open(TeammatesInvitedActivity.class, nextStarted(bulk));
    }
}
