/*
 * Signs a new user in with the intro-tour flags on for the first login and opens the tour activity
 * from the intent sign-in ends on. One test pages through all four pages and finishes, which must
 * start the onboarding slideshow and set the stored "tour shown" flag. The other skips from the
 * first page, which also starts the slideshow but leaves the flag unset.
 */
package com.calbetor.android_calbetor.ui.introtour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.ui.onboarding.intro.IntroSlideShowActivity;
import com.calbetor.android_calbetor.ui.signin.SignInTestBase;

import org.junit.Test;

/**
 * With the tour turned on for the first login, signing in shows the intro tour; its pages
 * need no network, and finishing it records the tour as seen and goes on to onboarding.
 */
public class IntroTourTest extends SignInTestBase {

    private static IntroTourActivity tourAfterFirstLogin() throws Exception {
        // The two flag names passed to signIn turn the tour on for a first login; the intent
        // sign-in ends on must name the tour activity, which is then built from it.
        Intent next = signIn(newUser("Oli").email, PASSWORD, "intro_tour.enabled.bool", "intro_tour.firstLogin.bool");
        assertEquals(IntroTourActivity.class.getName(), next.getComponent().getClassName());
        return open(IntroTourActivity.class, next);
    }

    private static boolean tourShown() {
        // Reads the stored "intro_tour_shown" boolean from the app repository, the value that
        // finishing the tour sets and skipping it does not.
        return SipApplication.getInstance().getAppRepository().getBoolean(SipApplication.getAppContext(), "intro_tour_shown");
    }

    @Test
    public void pagingThroughTheTourRecordsItAsSeen() throws Exception {
        IntroTourActivity tour = tourAfterFirstLogin();
        ViewPager pager = (ViewPager) tour.findViewById(R.id.intro_tour_pager);
        // Four pages, indices 0 to 3: the first page's content text must match welcome_content_1,
        // and three next taps move from index 0 to the last page.
        assertEquals(4, pager.getAdapter().getCount());
        TextView content = (TextView) pager.getChildAt(0).findViewById(R.id.content);
        assertEquals(tour.getString(R.string.welcome_content_1), content.getText().toString());

        for (int page = 0; page < 3; page++) {
            tap(tour.findViewById(R.id.btn_next));
        }
        assertEquals(3, pager.getCurrentItem());
        // On the last page the skip button is gone and next reads "got it"; one more tap then
        // finishes the tour activity and starts the slideshow.
        assertEquals(View.GONE, tour.findViewById(R.id.btn_skip).getVisibility());
        assertEquals(tour.getString(R.string.got_it), ((Button) tour.findViewById(R.id.btn_next)).getText().toString());

        tap(tour.findViewById(R.id.btn_next));
        assertEquals(IntroSlideShowActivity.class.getName(), nextStarted(tour).getComponent().getClassName());
        assertTrue(tour.isFinishing());
        assertTrue(tourShown());
    }

    @Test
    public void skippingTheTourLeavesItUnseen() throws Exception {
        IntroTourActivity tour = tourAfterFirstLogin();
        // Skipping also moves on to the slideshow but leaves the flag false, so a skipped tour is
        // not recorded as seen.
        tap(tour.findViewById(R.id.btn_skip));
        assertEquals(IntroSlideShowActivity.class.getName(), nextStarted(tour).getComponent().getClassName());
        assertFalse(tourShown());
    }
}
