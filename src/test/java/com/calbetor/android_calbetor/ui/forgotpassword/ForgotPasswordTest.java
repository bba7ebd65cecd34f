/*
 * Tests the forgot-password screen in two ways. The first reaches it from the sign-in password
 * step and requests a reset for a known user. The second opens it with an empty intent to check
 * the required-address error and the reply for an unknown address. Success is judged by the
 * confirmation dialog text and by the stub backend holding a "passwordreset" token for the
 * address.
 */
package com.calbetor.android_calbetor.ui.forgotpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.signin.SignInActivity;
import com.calbetor.android_calbetor.ui.signin.SignInTestBase;

import com.calbetor.stubs.server.State;

import org.junit.Test;

/**
 * From the password step the user asks for a reset link (GET authentication/forgotpassword/{email}).
 */
public class ForgotPasswordTest extends SignInTestBase {

    @Test
    public void resetLinkIsMailedToTheAddress() throws Exception {
        State.User user = newUser("Fay");
        SignInActivity signIn = startAtSignIn();
        toPasswordStep(signIn, user.email);
        tap(signIn.findViewById(R.id.sign_in_password_forgot));
        // The forgot link only starts the next activity, so the test reads the started intent,
        // checks its class and builds the screen from it with open.
        Intent next = nextStarted(signIn);
        assertEquals(ForgotPasswordActivity.class.getName(), next.getComponent().getClassName());

        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class, next);
        type(forgot, R.id.email, user.email);
        tapProgressButton(forgot, R.id.forgot_password_progress_btn);

        TextView message = (TextView) waitForDialog(AlertDialog.class).findViewById(android.R.id.message);
        // The confirmation string holds a "$1" placeholder for the address, so the expected text
        // makes the same replacement before comparing.
        assertEquals(forgot.getString(R.string.forgot_password_email_sent).replace("$1", user.email),
                message.getText().toString());
        assertNotNull(backend.lastMailedToken(user.email, "passwordreset"));
    }

    @Test
    public void emptyAddressIsRefusedAndUnknownOneReported() throws Exception {
        // An empty intent means the address field starts blank, so the first tap must raise the
        // required-email error on the field itself.
        final ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class, new Intent());
        tapProgressButton(forgot, R.id.forgot_password_progress_btn);
        TextView email = (TextView) forgot.findViewById(R.id.email);
        assertEquals(forgot.getString(R.string.error_email_required), String.valueOf(email.getError()));

        // An address no account uses is reported through a snackbar, and no reset token is
        // recorded for it.
        type(forgot, R.id.email, "stranger@example.com");
        tapProgressButton(forgot, R.id.forgot_password_progress_btn);
        waitForSnackbar(forgot);
        assertNull(backend.lastMailedToken("stranger@example.com", "passwordreset"));
    }
}
