/*
 * Tests the roster editor. A team gets one player with a jersey number and one open invite. The
 * test waits for the roster tab to list the team, then picks the edit-roster entry from its admin
 * menu and opens the editor from the started intent. It checks the text of each row and then taps
 * each row to assert which screen it starts: player settings for a player and the open-invite
 * editor for an invite.
 */
package com.calbetor.android_calbetor.ui.manageroster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.editopeninvite.EditOpenInviteActivity;
import com.calbetor.android_calbetor.ui.editplayer.PlayerSettingsActivity;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.stubs.server.State;

import org.junit.Test;

/**
 * The admin menu of the roster tab opens the roster editor, which lists the players and
 * the open invites of the team and opens the right editor for each.
 */
public class EditTeamRosterTest extends RosterTestBase {

    @Test
    public void editorListsPlayersAndOpenInvites() throws Exception {
        State.User coach = newUser("Carla");
        State.Team team = backend.addTeam("Hawks", coach);
        State.Player pat = backend.addPlayer("Pat", "Runner", "pat.editor@example.com");
        // Jersey number 7 with the "Player" role is expected to appear as "#7 Player" in the
        // editor.
        backend.addMember(team, pat.id, "Player", false).number = "7";
        State.Player olivia = backend.addPlayer("Olivia", "Open", "olivia.editor@example.com");
        State.Member invite = backend.addMember(team, olivia.id, "Player", false);
        // Setting the invited flag and an invite token turns this member into an open invite,
        // which the editor labels as pending.
        invite.invited = true;
        invite.inviteToken = "olivia-invite";

        MainActivity main = startMain(coach);
        // The test waits for the invitee's last name on the roster tab so that the roster has
        // loaded before the menu is used.
        waitForRow(openRosterTab(main, "Hawks"), "Open");
        chooseRosterMenuItem(main, main.getString(R.string.player_settings_item_edit_team_roster));
        EditTeamRosterActivity editor = open(EditTeamRosterActivity.class, nextStarted(main));
        RecyclerView roster = (RecyclerView) waitForView(editor, R.id.fragment_edit_team_roster_recyclerview);

        // The jersey text is trimmed before comparing, so padding around it does not matter.
        assertEquals("#7 Player", ((TextView) waitForRow(roster, "Pat Runner")
                .findViewById(R.id.list_item_edit_roster_player_jersey)).getText().toString().trim());
        assertTrue(texts(waitForRow(roster, "Olivia Open")).contains(editor.getString(R.string.invitation_pending)));
        // The coach appears in the editor too, listed under the first name followed by "Tester".
        assertTrue(texts(roster).contains("Carla Tester"));

        tap(row(roster, "Pat Runner").findViewById(R.id.list_item_edit_roster_player_toucheable));
        assertEquals(PlayerSettingsActivity.class.getName(), nextStarted(editor).getComponent().getClassName());
        tap(row(roster, "Olivia Open").findViewById(R.id.list_item_edit_roster_player_toucheable));
        assertEquals(EditOpenInviteActivity.class.getName(), nextStarted(editor).getComponent().getClassName());
    }
}
