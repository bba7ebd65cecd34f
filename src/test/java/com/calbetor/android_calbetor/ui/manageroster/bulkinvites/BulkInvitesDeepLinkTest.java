/*
 * Tests the team invite deep link. A team gets two players. The test opens the bulk-invite screen
 * through the app's invite link with the team id, deselects one player and sends. It expects the
 * sent-invites screen to start, only the selected player to be marked invited, and that player's
 * token to be the one mailed as a team invite.
 */
package com.calbetor.android_calbetor.ui.manageroster.bulkinvites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.manageroster.RosterTestBase;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.invitessent.TeammatesInvitedActivity;
import com.calbetor.stubs.server.State;

import org.junit.Test;

/**
 * The team invite link opens the bulk invites list, and sending invites the players left
 * selected.
 */
public class BulkInvitesDeepLinkTest extends RosterTestBase {

    @Test
    public void inviteLinkSendsInvitesToTheSelectedPlayers() throws Exception {
        State.User coach = newUser("Carla");
        State.Team team = backend.addTeam("Hawks", coach);
        State.Player pat = backend.addPlayer("Pat", "Runner", "pat.bulk@example.com");
        State.Member patSpot = backend.addMember(team, pat.id, "Player", false);
        State.Player sam = backend.addPlayer("Sam", "Keeper", "sam.bulk@example.com");
        State.Member samSpot = backend.addMember(team, sam.id, "Player", false);

        // The coach's main screen runs first, and the link then opens the bulk screen with the
        // team's id at the end of its path.
        startMain(coach);
        DeepLinkBulkInvitesActivity bulk =
                open(DeepLinkBulkInvitesActivity.class, openDeepLink("calbetor://invite/team/" + team.id));
        RecyclerView list = (RecyclerView) bulk.findViewById(R.id.bulk_invites_recyclerview);

        // Every player starts selected; Sam is left out.
        tap(waitForRow(list, "Sam Keeper").findViewById(R.id.list_item_invite_toucheable));
        tapProgressButton(bulk, R.id.bulk_invites_send_btn);

        // A successful send starts the sent-invites screen, which must be buildable from the next
        // started intent.
        assertNotNull(open(TeammatesInvitedActivity.class, nextStarted(bulk)));
        assertTrue(patSpot.invited);
        // The token mailed to the player's address as a team invite must equal the token stored on
        // that player's membership.
        assertEquals(patSpot.inviteToken, backend.lastMailedToken("pat.bulk@example.com", "teaminvite"));
        // The deselected player must stay uninvited.
        assertFalse(samSpot.invited);
    }
}
