/*
 * Shared steps for sign-in tests. startAtSignIn launches the app and opens the sign-in screen, and
 * submitEmail and toPasswordStep move through its fragments, found by tag. signIn and
 * signInThroughOnboarding chain these into whole journeys and return the intent of the screen that
 * follows. The waiting helpers poll through waitUntil for a dialog, a snackbar or a pager page.
 * setFlags and openDeepLink supply outside inputs: the flag values the app reads when it
 * refreshes, and a link delivered to DeepLinkActivity.
 */
package com.calbetor.android_calbetor.ui.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.calbetor.android_calbetor.DeepLinkActivity;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.testing.AppTestBase;
import com.calbetor.android_calbetor.ui.onboarding.intro.IntroSlideShowActivity;
import com.calbetor.android_calbetor.ui.onboarding.intro.setfamilyaccounts.OnBoardingFamilyAccountsFragment;
import com.swrve.sdk.al;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The sign-in and onboarding steps the area's tests go through, on top of the shared test base.
 */
public abstract class SignInTestBase extends AppTestBase {

    /**
     * ORMLite keeps one database helper per process; under Robolectric one process runs one install
     * per test, so each test starts and leaves without the previous install's database.
     */
    /** Waits for the app to show a dialog of the type and returns it. */
    protected static <D extends Dialog> D waitForDialog(final Class<D> type) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // isInstance is false for null, so this also keeps waiting while no dialog has
                // been shown at all.
                return type.isInstance(ShadowDialog.getLatestDialog());
            }
        });
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** Waits for the activity to show a snackbar and returns its text. */
    protected static String waitForSnackbar(final Activity activity) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return snackbarText(activity) != null;
            }
        });
        return snackbarText(activity);
    }

    /** Starts the app from the launcher and follows it to the sign-in screen. */
    protected static SignInActivity startAtSignIn() throws Exception {
        // The launcher screen must start the sign-in screen directly; any other target fails the
        // assertion.
        Intent next = nextStarted(launchApp());
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        return open(SignInActivity.class, next);
    }

    /** Types the e-mail on the sign-in screen and taps Next. */
    protected static void submitEmail(SignInActivity activity, String email) {
        type(activity, R.id.sign_in_email, email);
        tapProgressButton(activity, R.id.sign_in_check_email);
    }

    /** From the e-mail step of a known address to the password step. */
    protected static void toPasswordStep(SignInActivity activity, String email) throws Exception {
        submitEmail(activity, email);
        // A known address first gets the magic-link fragment; the password fragment is reached
        // only through its rather-password button.
        waitForFragment(activity, "SignInMagicLinkFragment");
        tap(activity.findViewById(R.id.sign_in_magic_rather_password_button));
        waitForFragment(activity, "SignInPasswordFragment");
    }

    /**
     * Goes from the e-mail step to the password step, types the password and taps sign in. It does
     * not wait for the reply, so callers wait for the next screen, a snackbar or a field error
     * themselves.
     */
    protected static void signInWithPassword(SignInActivity activity, String email, String password) throws Exception {
        toPasswordStep(activity, email);
        type(activity, R.id.sign_in_password_password, password);
        tapProgressButton(activity, R.id.sign_in_password_progress_btn);
    }

    /**
     * Signs in with the password from the app's start, with the remote flags turned on once the
     * app has applied its own, and returns the screen that follows.
     */
    protected static Intent signIn(String email, String password, String... enabledFlags) throws Exception {
        SignInActivity signIn = startAtSignIn();
        setFlags(true, enabledFlags);
        signInWithPassword(signIn, email, password);
        return nextStarted(signIn);
    }

    /**
     * Signs in a user who follows at least one team and goes through onboarding (loading,
     * favorites, family) to the home screen, whose intent it returns.
     */
    protected static Intent signInThroughOnboarding(String email, String password) throws Exception {
        final IntroSlideShowActivity slides = open(IntroSlideShowActivity.class, signIn(email, password));
        final ViewPager pager = (ViewPager) slides.findViewById(R.id.pager);
        // Page 1 of the pager holds the favorites step, and its button must be both present and
        // shown before it can be tapped.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View button = slides.findViewById(R.id.favorite_onboarding_progress_btn);
                return pager.getCurrentItem() == 1 && button != null && button.isShown();
            }
        });
        tapProgressButton(slides, R.id.favorite_onboarding_progress_btn);
        OnBoardingFamilyAccountsFragment family =
                waitForFragment(slides.getSupportFragmentManager(), OnBoardingFamilyAccountsFragment.class);
        // After the favorites button, the pager must reach page 2, the family step; its no-invites
        // button ends onboarding.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pager.getCurrentItem() == 2;
            }
        });
        tap(family.getView().findViewById(R.id.no_invites));
        return nextStarted(slides);
    }

    /**
     * Serves remote feature flags ("namespace.key") from the flag dashboard and has the app apply
     * its flags again, as it does when the dashboard answers.
     */
    protected static void setFlags(boolean value, String... flags) {
        for (String flag : flags) {
            // Null entries are skipped here and in the check below.
            if (flag != null) {
                // Splits at the first dot, so standalone_teams_flags.enabled.bool becomes
                // namespace standalone_teams_flags and key enabled.bool. A flag with no dot makes
                // indexOf return -1, and substring then throws.
                int dot = flag.indexOf('.');
                al.put(flag.substring(0, dot), flag.substring(dot + 1), value);
            }
        }
        // clear sits in finally, so it runs even if refreshFlags throws.
        try {
            SipApplication.getInstance().refreshFlags();
        } finally {
            al.clear();
        }
        // Each flag is read back from the app's feature flags by its full dotted name, which shows
        // the refresh applied it.
        for (String flag : flags) {
            if (flag != null) {
                assertEquals(flag, value, SipApplication.getInstance().getFeatureFlags().getBoolean(flag));
            }
        }
    }

    /** Opens a link as the system does (through DeepLinkActivity) and returns the screen it starts. */
    protected static Intent openDeepLink(String uri) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // setup takes the activity through create, start and resume, so it has handled the link
        // before the next started activity is read.
        Activity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        Intent opened = shadowOf(deepLink).getNextStartedActivity();
        assertNotNull("the link opened no screen: " + uri, opened);
        return opened;
    }
}
