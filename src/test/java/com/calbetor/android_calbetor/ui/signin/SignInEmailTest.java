/*
 * Drives the e-mail step of the sign-in screen against the stub backend and checks where each kind
 * of address leads. A blank entry sets a field error. An address with a pending invite opens the
 * resend screen, which mails the invite token. An unknown address either gets a dialog or, with
 * the standalone-teams flag on, continues to team creation. Each test starts a fresh launch
 * through startAtSignIn and reads its result from the started intent, the latest dialog or the
 * backend's recorded mail.
 */
package com.calbetor.android_calbetor.ui.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.manageroster.resendinvites.ReSendSTInviteActivity;
import com.calbetor.android_calbetor.ui.onboarding.createnewteam.CreateTeamConfirmActivity;
import com.calbetor.stubs.server.State;

import org.junit.Test;

/**
 * The e-mail step refuses an empty address and routes known, invited and unknown
 * addresses apart (GET standalone/openinvites/email/{email}, GET authentication/hassubaccount/{email});
 * an invited address resends its pending team invite.
 */
public class SignInEmailTest extends SignInTestBase {

    @Test
    public void emptyEmailIsRefused() throws Exception {
        SignInActivity signIn = startAtSignIn();
        // Only spaces are typed, and the test expects them to be refused like an empty address: a
        // field error, no magic-link step and no next screen.
        submitEmail(signIn, "   ");

        EditText email = (EditText) signIn.findViewById(R.id.sign_in_email);
        assertEquals(signIn.getString(R.string.error_email_required), String.valueOf(email.getError()));
        assertNull(signIn.getSupportFragmentManager().findFragmentByTag("SignInMagicLinkFragment"));
        assertNull(shadowOf(signIn).getNextStartedActivity());
    }

    @Test
    public void invitedAddressResendsItsTeamInvite() throws Exception {
        State.Team team = backend.addTeam("Harbor Hawks", null);
        State.Player invited = backend.addPlayer("Ivy", "Invited", "ivy.invited@example.com");
        // The member's invite token is the value the resend must mail; it is checked at the end
        // against the backend's last 'teaminvite' mail.
        backend.addMember(team, invited.id, "Player", false).inviteToken = "invite-ivy";

        final SignInActivity signIn = startAtSignIn();
        submitEmail(signIn, "ivy.invited@example.com");
        Intent next = nextStarted(signIn);
        assertEquals(ReSendSTInviteActivity.class.getName(), next.getComponent().getClassName());

        ReSendSTInviteActivity resend = open(ReSendSTInviteActivity.class, next);
        TextView firstTeam = (TextView) resend.findViewById(R.id.resend_st_invite_team_1);
        assertEquals("Harbor Hawks", firstTeam.getText().toString());
        tapProgressButton(resend, R.id.resend_st_invite_button);

        // The mailed token is read only after the dialog has appeared.
        waitForDialog(MaterialDialog.class);
        assertEquals("invite-ivy", backend.lastMailedToken("ivy.invited@example.com", "teaminvite"));
    }

    @Test
    public void unknownAddressIsReportedWhereTeamsCannotBeCreated() throws Exception {
        SignInActivity signIn = startAtSignIn();
        submitEmail(signIn, "nobody@example.com");

        MaterialDialog dialog = waitForDialog(MaterialDialog.class);
        assertEquals(signIn.getString(R.string.email_not_exists_title, "nobody@example.com"),
                dialog.getTitleView().getText().toString());
        // The dialog is the only outcome: no screen is started for an unknown address while the
        // flag is off.
        assertNull(shadowOf(signIn).getNextStartedActivity());
    }

    @Test
    public void unknownAddressGoesOnToCreateAnAccountWhereTeamsCanBeCreated() throws Exception {
        SignInActivity signIn = startAtSignIn();
        // The flag is set after the sign-in screen exists and before the address is submitted.
        // setFlags splits it at the first dot into namespace standalone_teams_flags and key
        // enabled.bool.
        setFlags(true, "standalone_teams_flags.enabled.bool");
        submitEmail(signIn, "newcomer@example.com");

        Intent next = nextStarted(signIn);
        assertEquals(CreateTeamConfirmActivity.class.getName(), next.getComponent().getClassName());
        // The address travels to the next screen as the 'email' extra.
        assertEquals("newcomer@example.com", next.getStringExtra("email"));
    }
}
