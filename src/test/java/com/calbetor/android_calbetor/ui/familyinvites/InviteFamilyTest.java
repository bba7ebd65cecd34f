/*
 * Each test seeds a user's family members in the shared backend, starts the main activity as that
 * user and opens InviteFamilyActivity from the family-invite deep link. It then works the recycler
 * view by upper-cased row text. Sending runs through these steps: tick or fill a row, tap the
 * progress button, accept the legal dialog, then reach the sent dialog, whose negative action
 * reloads the list. Results are read from the backend's family invites through invitesOf, from the
 * mailed token, or from a row's checkbox. One test works inside a block synchronized on the
 * backend.
 */
package com.calbetor.android_calbetor.ui.familyinvites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Checkable;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.manageroster.RosterTestBase;
import com.calbetor.stubs.server.State;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The family link lists the family members who can be invited; giving one an e-mail
 * address and accepting the privacy note sends the invite. An address that already has an account
 * is refused.
 */
public class InviteFamilyTest extends RosterTestBase {

    @Test
    public void familyMemberWithNewAddressIsInvited() throws Exception {
        State.User mom = newUser("Maria");
        // Rows show first and last name in capitals, so this member is found as DAN DAD.
        State.Player dan = backend.addFamilyMember(mom, "Dan", "Dad", null, true);
        backend.addFamilyMember(mom, "Ann", "Aunt", null, true);

        startMain(mom);
        final InviteFamilyActivity invite = open(InviteFamilyActivity.class, openDeepLink("calbetor://invite/family"));
        RecyclerView list = (RecyclerView) invite.findViewById(R.id.invite_family_recycler_view);

        tap(waitForRow(list, "DAN DAD").findViewById(R.id.family_child_checkbox));
        View row = row(list, "DAN DAD");
        enter(row.findViewById(R.id.family_child_enter_email), "dan.family@example.com");
        tap(row.findViewById(R.id.family_child_done_button));
        // the app's address lookup ticks the row
        waitUntil(() -> ((Checkable) row(list, "DAN DAD").findViewById(R.id.family_child_checkbox)).isChecked());
        // The progress button sends the ticked members.
        tapProgressButton(invite, R.id.invite_familty_progress_btn);

        // The privacy note must be accepted before anything is sent.
        tap(dialogTitled(invite.getString(R.string.family_accounts_legal_title)).getActionButton(DialogAction.POSITIVE));
        dialogTitled(invite.getString(R.string.family_accounts_invitations_sent_title));

        // One invite, though the family has two members: only the ticked one is sent.
        assertEquals(1, invitesOf(mom).size());
        State.FamilyInvite sent = invitesOf(mom).get(0);
        assertEquals(dan.id, sent.playerId);
        assertEquals("dan.family@example.com", sent.email);
        // The invite's stored token is the one mailed to the address under the family-invite kind.
        assertEquals(sent.token, backend.lastMailedToken("dan.family@example.com", "familyinvite"));

        // "Invite more" reloads the list shown, with the member not yet invited.
        tap(dialogTitled(invite.getString(R.string.family_accounts_invitations_sent_title)).getActionButton(DialogAction.NEGATIVE));
        waitForRow(list, "ANN AUNT");
    }

    @Test
    public void invitingMoreSendsOnlyTheMembersCheckedAgain() throws Exception {
        State.User mom = newUser("Mara");
        // Sixteen members, each with its own address, so the later rows are reached only by
        // scrolling.
        State.Player[] kids = new State.Player[16];
        for (int i = 0; i < kids.length; i++) {
            kids[i] = backend.addFamilyMember(mom, "Kid" + i, "Kin", "kid" + i + "@example.com", true);
        }
        startMain(mom);
        InviteFamilyActivity invite = open(InviteFamilyActivity.class, openDeepLink("calbetor://invite/family"));
        RecyclerView list = (RecyclerView) invite.findViewById(R.id.invite_family_recycler_view);
        waitForRow(list, "KID0 KIN");
        // one far down the list is checked and invited, then the list is read again from its top
        list.scrollToPosition(15);
        tap(waitForRow(list, "KID14 KIN").findViewById(R.id.family_child_checkbox));
        // Back at the top before sending, so the first rows are bound again.
        list.scrollToPosition(0);
        tapProgressButton(invite, R.id.invite_familty_progress_btn);
        tap(dialogTitled(invite.getString(R.string.family_accounts_legal_title)).getActionButton(DialogAction.POSITIVE));
        tap(dialogTitled(invite.getString(R.string.family_accounts_invitations_sent_title)).getActionButton(DialogAction.NEGATIVE));
        // The reload is done when the adapter holds the 16 members plus one further row: 17 items.
        waitUntil(() -> list.getAdapter().getItemCount() == kids.length + 1);

        tap(waitForRow(list, "KID0 KIN").findViewById(R.id.family_child_checkbox));
        tapProgressButton(invite, R.id.invite_familty_progress_btn);
        tap(dialogTitled(invite.getString(R.string.family_accounts_legal_title)).getActionButton(DialogAction.POSITIVE));
        dialogTitled(invite.getString(R.string.family_accounts_invitations_sent_title));
        // Two invites in all, the second for KID0 alone, so KID14's earlier tick did not ride
        // along.
        assertEquals(2, invitesOf(mom).size());
        assertEquals(kids[0].id, invitesOf(mom).get(1).playerId);
    }

    @Test
    public void memberAddedWhileTheListLoadsCanBeEdited() throws Exception {
        startMain(newUser("Rita"));
        Intent link = openDeepLink("calbetor://invite/family");
        synchronized (backend) {    // the server has not yet answered the list
            InviteFamilyActivity invite = open(InviteFamilyActivity.class, link);
            RecyclerView list = (RecyclerView) invite.findViewById(R.id.invite_family_recycler_view);
            // The add row is found by the add string while the member list is still unanswered.
            View add = waitForRow(list, invite.getString(R.string.family_member_add));
            tap(add.findViewById(R.id.family_generic_touchable));
            enter(add.findViewById(R.id.family_member_first_name), "Cid");
            enter(add.findViewById(R.id.family_member_last_name), "Kin");
            enter(add.findViewById(R.id.family_member_email), "cid@example.com");
            // Done adds the new member as a row named CID KIN.
            tap(add.findViewById(R.id.family_member_done_button));
            // unchecked, opened and saved again
            tap(waitForRow(list, "CID KIN").findViewById(R.id.family_generic_touchable));
            tap(row(list, "CID KIN").findViewById(R.id.family_generic_touchable));
            tap(row(list, "CID KIN").findViewById(R.id.family_child_done_button));
            // Saving the reopened row ticks it once more.
            assertTrue(((Checkable) row(list, "CID KIN").findViewById(R.id.family_child_checkbox)).isChecked());
        }
    }

    @Test
    public void addressOfAnExistingAccountIsRefused() throws Exception {
        State.User mom = newUser("Mia");
        backend.addFamilyMember(mom, "Don", "Dad", null, true);
        // A second user whose address already has an account.
        State.User other = newUser("Olga");

        startMain(mom);
        InviteFamilyActivity invite = open(InviteFamilyActivity.class, openDeepLink("calbetor://invite/family"));
        RecyclerView list = (RecyclerView) invite.findViewById(R.id.invite_family_recycler_view);
        tap(waitForRow(list, "DON DAD").findViewById(R.id.family_child_checkbox));
        View row = row(list, "DON DAD");
        enter(row.findViewById(R.id.family_child_enter_email), other.email);
        tap(row.findViewById(R.id.family_child_done_button));

        final MaterialDialog[] shown = new MaterialDialog[1];
        // Polls the latest dialog until one is showing; the array lets the anonymous class hand
        // the dialog out.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                shown[0] = (MaterialDialog) ShadowDialog.getLatestDialog();
                return shown[0] != null && shown[0].isShowing();
            }
        });
        assertEquals(invite.getString(R.string.fa_error_email_in_use), shown[0].getContentView().getText().toString());
        // The row stays unticked and no invite is recorded.
        assertFalse(((Checkable) row(list, "DON DAD").findViewById(R.id.family_child_checkbox)).isChecked());
        assertTrue(invitesOf(mom).isEmpty());
    }

    /** The invites the user sent; the tests of the class share one backend. */
    private static List<State.FamilyInvite> invitesOf(State.User user) {
        // Reads the shared backend state under the backend's lock, keeping invites whose userId is
        // the user's.
        synchronized (backend) {
            return backend.state().familyInvites.stream().filter(i -> i.userId.equals(user.id)).collect(Collectors.toList());
        }
    }
}
