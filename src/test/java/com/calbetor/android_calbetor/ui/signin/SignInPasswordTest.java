/*
 * Checks the password step, reached through signInWithPassword, by its outcome. The right password
 * starts the onboarding slides and leaves the stub backend holding a session for the user. A wrong
 * one shows a snackbar with no new screen and no session. An empty one sets an error on the
 * password field.
 */
package com.calbetor.android_calbetor.ui.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.onboarding.intro.IntroSlideShowActivity;
import com.calbetor.stubs.server.State;

import org.junit.Test;

/**
 * The e-mail step routes a known address to sign-in, and the password signs the user in.
 */
public class SignInPasswordTest extends SignInTestBase {

    @Test
    public void rightPasswordSignsInAndOpensOnboarding() throws Exception {
        State.User user = newUser("Ann");

        SignInActivity signIn = startAtSignIn();
        signInWithPassword(signIn, user.email, PASSWORD);

        assertEquals(IntroSlideShowActivity.class.getName(),
                nextStarted(signIn).getComponent().getClassName());
        assertTrue(backend.state().sessions.containsValue(user.id));
    }

    @Test
    public void wrongPasswordIsReportedAndStaysSignedOut() throws Exception {
        final State.User user = newUser("Bob");

        final SignInActivity signIn = startAtSignIn();
        signInWithPassword(signIn, user.email, "not-the-password");

        // Waiting for the snackbar first lets the failed reply arrive before the no-screen and
        // no-session checks run.
        waitForSnackbar(signIn);
        assertNull(shadowOf(signIn).getNextStartedActivity());
        assertFalse(backend.state().sessions.containsValue(user.id));
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyRequest() throws Exception {
        State.User user = newUser("Cy");

        SignInActivity signIn = startAtSignIn();
        signInWithPassword(signIn, user.email, "");

        EditText password = (EditText) signIn.findViewById(R.id.sign_in_password_password);
        // The error is compared as text, since getError returns a CharSequence.
        assertEquals(signIn.getString(R.string.error_password_required), String.valueOf(password.getError()));
        assertFalse(backend.state().sessions.containsValue(user.id));
    }
}
