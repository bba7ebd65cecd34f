package com.calbetor.android_calbetor.ui.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.onboarding.intro.IntroSlideShowActivity;
import com.calbetor.stubs.server.State;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * A sign-in link is requested for a known address, and opening it as the deep link
 * calbetor://expressregister/{magicguid} signs the user in.
 */
public class SignInMagicLinkTest extends SignInTestBase {

    @Test
    public void requestedLinkOpenedAsDeepLinkSignsIn() throws Exception {
        State.User user = newUser("Dee");

        SignInActivity signIn = startAtSignIn();
        submitEmail(signIn, user.email);
        waitForFragment(signIn, "SignInMagicLinkFragment");
        tapProgressButton(signIn, R.id.sign_in_magic_progress_btn);
        waitForFragment(signIn, "SignInMagicResultFragment");

        TextView sent = (TextView) signIn.findViewById(R.id.sign_in_result_sent_email_text);
        assertEquals(signIn.getString(R.string.we_sent_email, user.email), sent.getText().toString());
        String guid = backend.lastMailedToken(user.email, "magiclink");
        assertNotNull(guid);
        // No session exists before the link is opened, so the session checked later can only come
        // from the deep link.
        assertFalse(backend.state().sessions.containsValue(user.id));

        // openDeepLink yields the intent the link resolves to, and that intent must target
        // SignInActivity.
        Intent opened = openDeepLink("calbetor://expressregister/" + guid);
        assertEquals(SignInActivity.class.getName(), opened.getComponent().getClassName());

        SignInActivity confirming = open(SignInActivity.class, opened);
        // A successful confirmation moves on to the intro slide show.
        assertEquals(IntroSlideShowActivity.class.getName(),
                nextStarted(confirming).getComponent().getClassName());
        assertTrue(backend.state().sessions.containsValue(user.id));
    }

    @Test
    public void usedLinkIsRefused() throws Exception {
        State.User user = newUser("Eve");
        final SignInActivity confirming = open(SignInActivity.class, openDeepLink(usedLink(user)));

        // A refused link shows a snackbar, starts no activity and creates no session.
        waitForSnackbar(confirming);
        assertEquals(null, shadowOf(confirming).getNextStartedActivity());
        assertFalse(backend.state().sessions.containsValue(user.id));
    }

    @Test
    public void usedLinkIsNotConfirmedAgainAfterANewerIntent() throws Exception {
        ActivityController<SignInActivity> confirming = Robolectric.buildActivity(SignInActivity.class,
                openDeepLink(usedLink(newUser("Fay")))).setup();
        waitForSnackbar(confirming.get());

        // the app sends the user to sign-in again, who then leaves and comes back
        confirming.newIntent(nextStarted(launchApp()));
        // Drives the activity through leaving and returning, which is where a repeated
        // confirmation could be triggered.
        confirming.pause().stop().restart().resume();

        String loggingIn = confirming.get().getString(R.string.logging_in);
        // Looks for a shown dialog titled with the logging_in text; finding none means no second
        // confirmation began.
        assertNull("the used link was confirmed again", shownDialog(d -> d.getTitleView() != null
                && loggingIn.contentEquals(d.getTitleView().getText())));
    }

    @Test
    public void usedLinkIsNotConfirmedAgainWhenTheUserComesBack() throws Exception {
        ActivityController<SignInActivity> confirming = Robolectric.buildActivity(SignInActivity.class,
                openDeepLink(usedLink(newUser("Gil")))).setup();
        waitForSnackbar(confirming.get());

        // the user leaves the app and comes back to the same screen
        confirming.pause().stop().restart().resume();

        String loggingIn = confirming.get().getString(R.string.logging_in);
        assertNull("the used link was confirmed again", shownDialog(d -> d.getTitleView() != null
                && loggingIn.contentEquals(d.getTitleView().getText())));
    }

    /** Requests a sign-in link for the user and has the server spend it, as a used link. */
    private String usedLink(State.User user) throws Exception {
        SignInActivity signIn = startAtSignIn();
        submitEmail(signIn, user.email);
        waitForFragment(signIn, "SignInMagicLinkFragment");
        tapProgressButton(signIn, R.id.sign_in_magic_progress_btn);
        waitForFragment(signIn, "SignInMagicResultFragment");
        String guid = backend.lastMailedToken(user.email, "magiclink");
        // Removing the token from the backend state turns the mailed link into one the server no
        // longer accepts.
        backend.state().tokens.remove(guid);
        return "calbetor://expressregister/" + guid;
    }
}
