/*
 * Builds SessionValidatorImpl over the app's token store and current-user provider and checks that
 * it reports no session before Sessions.signIn and a valid one after. It then launches
 * SplashActivity and expects the launcher to go to IntroSlideShowActivity rather than the sign-in
 * screen.
 */
package com.calbetor.android_calbetor.domain.interactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.calbetor.android_calbetor.testing.AppTestBase;
import com.calbetor.android_calbetor.ui.onboarding.intro.IntroSlideShowActivity;
import com.calbetor.android_calbetor.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The session the sign-in stores is what lets the launcher skip the sign-in screen. */
public class SessionValidatorTest extends AppTestBase {

    @Test
    public void sessionIsValidOnceTheSignInHasStoredIt() throws Exception {
        backend.addUser("sam.stone@example.com", "secret-1", "Sam", "Stone");
        // The same validator is asked twice; its answer changes only because the sign-in wrote the
        // stores it reads.
        SessionValidator validator = new SessionValidatorImpl(new AuthTokenStoreImpl(), new CurrentUserProviderImpl());
        assertFalse(validator.isSessionValid());

        Sessions.signIn("sam.stone@example.com", "secret-1");
        assertTrue(validator.isSessionValid());

        // The launcher now routes past the sign-in screen (SplashActivityTest: without a session, to it).
        Robolectric.buildActivity(SplashActivity.class).setup();
        final Application app = RuntimeEnvironment.getApplication();
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the assignment inside the
        // condition keeps the first one seen for the check below.
        waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(IntroSlideShowActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
