/*
 * Walks the roster editor against the stub backend, from the main screen down to the screen that
 * edits one open invite. The setup builds a team with a coach and one member flagged as invited,
 * with an invite token. It then opens the roster editor from the roster tab's menu and taps that
 * player's row. Each test acts on the open invite screen. It then reads the fields of the very
 * player and member objects the setup created, so it relies on the backend changing them in place.
 */
package com.calbetor.android_calbetor.ui.editopeninvite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.manageroster.EditTeamRosterActivity;
import com.calbetor.android_calbetor.ui.manageroster.RosterTestBase;
import com.calbetor.stubs.server.State;

import org.junit.Before;
import org.junit.Test;

/**
 * An open invite picked in the roster editor is edited (a new e-mail address sends it
 * again) or removed; an address that is not one is refused.
 */
public class EditOpenInviteTest extends RosterTestBase {

    /**
     * The player behind the invite, whose name and address the save test expects to change in
     * place.
     */
    private State.Player olivia;
    /**
     * The team membership that stands for the open invite; the delete test looks for this exact
     * object among the backend's members.
     */
    private State.Member invite;
    /**
     * The screen under test; every test starts with it already showing the invite.
     */
    private EditOpenInviteActivity editInvite;

    @Before
    public void openTheInvite() throws Exception {
        State.User coach = newUser("Carla");
        State.Team team = backend.addTeam("Hawks", coach);
        olivia = backend.addPlayer("Olivia", "Open", "olivia.invite@example.com");
        invite = backend.addMember(team, olivia.id, "Player", false);
        // Only a member flagged as invited and holding a token is an open invite; the resend check
        // below expects this same token.
        invite.invited = true;
        invite.inviteToken = "olivia-token";

        MainActivity main = startMain(coach);
        // Waiting for the player's row means the roster has loaded before its menu is used.
        waitForRow(openRosterTab(main, "Hawks"), "Open");
        chooseRosterMenuItem(main, main.getString(R.string.player_settings_item_edit_team_roster));
        EditTeamRosterActivity editor = open(EditTeamRosterActivity.class, nextStarted(main));
        RecyclerView roster = (RecyclerView) waitForView(editor, R.id.fragment_edit_team_roster_recyclerview);
        // The tap goes to the row's touchable area, which opens the open invite screen for that
        // player.
        tap(waitForRow(roster, "Olivia Open").findViewById(R.id.list_item_edit_roster_player_toucheable));
        editInvite = open(EditOpenInviteActivity.class, nextStarted(editor));
        // Waits for the first name field, so the form is built before any test types into it or
        // reads it.
        waitForView(editInvite, R.id.edit_open_invite_first_name);
    }

    @Test
    public void editedInviteIsSavedAndSentToTheNewAddress() throws Exception {
        // The form must start out holding the invite's current address; otherwise the change below
        // would prove nothing.
        assertEquals("olivia.invite@example.com",
                ((EditText) editInvite.findViewById(R.id.edit_open_invite_email)).getText().toString());
        type(editInvite, R.id.edit_open_invite_first_name, "Liv");
        type(editInvite, R.id.edit_open_invite_email, "liv.invite@example.com");
        tapProgressButton(editInvite, R.id.edit_open_invite_save_changes_btn);

        // The screen closes only after the save has gone through, so the backend checks come after
        // this wait.
        waitUntil(editInvite::isFinishing);
        assertEquals("Liv", olivia.firstName);
        assertEquals("liv.invite@example.com", olivia.email);
        // The new address gets the token set up before, so the invite is sent again rather than
        // replaced by a fresh one.
        assertEquals("olivia-token", backend.lastMailedToken("liv.invite@example.com", "teaminvite"));
    }

    @Test
    public void invalidAddressIsRefused() throws Exception {
        // With no at sign, the address must be refused before anything reaches the backend.
        type(editInvite, R.id.edit_open_invite_email, "liv-at-example");
        tapProgressButton(editInvite, R.id.edit_open_invite_save_changes_btn);

        EditText email = (EditText) editInvite.findViewById(R.id.edit_open_invite_email);
        // String.valueOf turns a missing error into the text "null", so the assertion fails with a
        // readable message.
        assertEquals(editInvite.getString(R.string.error_invalid_email), String.valueOf(email.getError()));
        assertFalse(editInvite.isFinishing());
        // The stored address is still the old one, so a refused save writes nothing.
        assertEquals("olivia.invite@example.com", olivia.email);
    }

    @Test
    public void removedInviteLeavesTheRoster() throws Exception {
        tapProgressButton(editInvite, R.id.edit_open_invite_delete);
        // Removal goes through a confirmation dialog; only its positive button removes the member.
        tap(dialogTitled(editInvite.getString(R.string.edit_open_invite_delete)).getActionButton(DialogAction.POSITIVE));

        waitUntil(editInvite::isFinishing);
        assertTrue(!backend.state().members.contains(invite));
    }
}
