/*
 * Checks when the What's New screen appears across app starts. A fresh sign-in through onboarding
 * lands on MainActivity with nothing started on top of it. Once the stored pref_whats_new_version
 * is set to 0, launching the app makes MainActivity start WhatsNewActivity, and that screen's
 * button finishes it. The next launch starts nothing. startApp launches the app, insists that
 * MainActivity is the next activity and returns its intent for open.
 */
package com.calbetor.android_calbetor.ui.whatsnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.signin.SignInTestBase;
import com.calbetor.stubs.server.State;

import org.junit.Test;

/**
 * After an update, a signed-in user starting the app sees what's new once, on top of the
 * home screen; someone who has just signed in does not.
 */
public class WhatsNewTest extends SignInTestBase {

    private static Intent startApp() throws Exception {
        Intent next = nextStarted(launchApp());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void shownOnceAfterAnUpdate() throws Exception {
        State.User user = newUser("Nia");
        backend.addTeam("Bay Owls", user);
        MainActivity home = open(MainActivity.class, signInThroughOnboarding(user.email, PASSWORD));
        assertNull(shadowOf(home).getNextStartedActivity());

        // The version the screen describes is newer than the one the user last saw.
        SipApplication.getInstance().getAppRepository().putInt(home, "pref_whats_new_version", 0);
        MainActivity updated = open(MainActivity.class, startApp());
        Intent whatsNew = nextStarted(updated);
        assertEquals(WhatsNewActivity.class.getName(), whatsNew.getComponent().getClassName());

        WhatsNewActivity screen = open(WhatsNewActivity.class, whatsNew);
        // A non-empty first-row description shows the screen was filled in, not just started.
        assertTrue(!TextUtils.isEmpty(((TextView) screen.findViewById(R.id.whats_new_row1_description)).getText()));
        tap(screen.findViewById(R.id.whats_new_button));
        assertTrue(screen.isFinishing());

        // This third start must open nothing over MainActivity; that is what makes the screen
        // appear only once per update.
        MainActivity again = open(MainActivity.class, startApp());
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
