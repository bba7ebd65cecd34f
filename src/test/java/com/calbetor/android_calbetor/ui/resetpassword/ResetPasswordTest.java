/*
 * Drives the password-reset flow from a reset link. A helper registers a token for a user in the
 * backend's state and builds the link from it. Each test opens the screen from that link, fills
 * both password fields and taps the submit button. The checks read the user's password straight
 * from the backend state, so a saved change shows there without another request. One test
 * re-creates the screen before typing, and one checks that short or mismatched input is refused
 * without spending the token.
 */
package com.calbetor.android_calbetor.ui.resetpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.signin.SignInTestBase;
import com.calbetor.stubs.server.State;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * The reset link calbetor://passwordreset/{token} opens the reset screen, and the new
 * password is saved (POST authentication/forgotpasswordchange).
 */
public class ResetPasswordTest extends SignInTestBase {

    /** The link of a reset mail sent to the user. */
    private static String resetLink(State.User user) {
        // The token is keyed by user id, so two users in one test get distinct tokens.
        String token = "reset-" + user.id;
        // The map ties the token to the email of the account whose password the reset request
        // changes.
        backend.state().tokens.put(token, user.email);
        return "calbetor://passwordreset/" + token;
    }

    @Test
    public void newPasswordFromTheLinkIsSaved() throws Exception {
        State.User user = newUser("Rex");
        // openDeepLink returns the intent the link routing starts, so the next assert checks the
        // routing alone before any screen runs.
        Intent opened = openDeepLink(resetLink(user));
        assertEquals(ResetPasswordActivity.class.getName(), opened.getComponent().getClassName());

        // The screen is opened by hand with the routed intent, so it receives the token from the
        // link.
        ResetPasswordActivity reset = open(ResetPasswordActivity.class, opened);
        type(reset, R.id.reset_password_new, "new-secret");
        type(reset, R.id.reset_password_retype, "new-secret");
        tapProgressButton(reset, R.id.reset_password_button);

        assertEquals(reset.getString(R.string.reset_password_success),
                waitForDialog(MaterialDialog.class).getContentView().getText().toString());
        assertEquals("new-secret", user.password);
    }

    @Test
    public void newPasswordIsSavedAfterTheScreenTurns() throws Exception {
        State.User user = newUser("Roy");
        // setup() and then recreate() rebuild the activity as a screen turn would, so the typing
        // and the tap below act on the new instance.
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class,
                openDeepLink(resetLink(user))).setup().recreate().get();
        // Runs work posted during the re-creation before the fields are filled.
        ShadowLooper.idleMainLooper();
        type(reset, R.id.reset_password_new, "new-secret");
        type(reset, R.id.reset_password_retype, "new-secret");
        tapProgressButton(reset, R.id.reset_password_button);

        waitForDialog(MaterialDialog.class);
        assertEquals("new-secret", user.password);
    }

    @Test
    public void shortOrMismatchedPasswordIsRefused() throws Exception {
        State.User user = newUser("Ria");
        ResetPasswordActivity reset = open(ResetPasswordActivity.class, openDeepLink(resetLink(user)));

        // Three characters is below the minimum length, so the error lands on the layout around
        // the first field.
        type(reset, R.id.reset_password_new, "abc");
        type(reset, R.id.reset_password_retype, "abc");
        tapProgressButton(reset, R.id.reset_password_button);
        TextInputLayout newPassword = (TextInputLayout) reset.findViewById(R.id.reset_password_new_placeholder);
        assertEquals(reset.getString(R.string.create_account_min_lenght_password), String.valueOf(newPassword.getError()));

        type(reset, R.id.reset_password_new, "long-enough");
        // This differs from the first field only in its last letter, which is enough to raise the
        // mismatch error on the retype layout.
        type(reset, R.id.reset_password_retype, "long-enougj");
        tapProgressButton(reset, R.id.reset_password_button);
        TextInputLayout retype = (TextInputLayout) reset.findViewById(R.id.reset_password_retype_placeholder);
        assertEquals(reset.getString(R.string.reset_password_dont_match), String.valueOf(retype.getError()));

        // Neither refused submit reached the backend: the password still equals the base's
        // PASSWORD, and a token still maps to the user's email.
        assertEquals(PASSWORD, user.password);
        assertTrue(backend.state().tokens.containsValue(user.email));
    }
}
