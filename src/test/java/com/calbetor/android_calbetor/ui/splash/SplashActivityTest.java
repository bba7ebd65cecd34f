/*
 * Starts the app with no signed-in session and checks that the splash screen comes up, then hands
 * over to sign-in and finishes itself.
 */
package com.calbetor.android_calbetor.ui.splash;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.testing.AppTestBase;
import com.calbetor.android_calbetor.ui.signin.SignInActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void launcherWithNoSessionLeadsToSignIn() throws Exception {
        // Fails first if the runtime's Application is not SipApplication, before the launch
        // depends on it.
        assertTrue(RuntimeEnvironment.getApplication() instanceof SipApplication);

        Activity splash = launchApp();
        assertTrue(splash instanceof SplashActivity);

        Activity next = nextActivity();
        // The message is the actual class name, so a failure shows which screen opened instead.
        assertTrue(next.getClass().getName(), next instanceof SignInActivity);
        assertTrue(splash.isFinishing());
    }
}
