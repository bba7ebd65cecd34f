/*
 * Checks two home-screen popups against the stub backend. The first test puts keys into al before
 * starting and waits for NewsPopupFragment to make its container visible. It dismisses the popup
 * with the cross, then restarts through SplashActivity to see that the news fragment stays away
 * and the review dialog can come up instead. The second test advances the main looper past the
 * prompt's delay, answers yes twice in BegForReviewsDialog, and expects a store view intent for
 * the app's package.
 */
package com.calbetor.android_calbetor.ui.newspopup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.dialogs.BegForReviewsDialog;
import com.calbetor.android_calbetor.ui.main.HomeTestBase;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.splash.SplashActivity;
import com.calbetor.stubs.server.State;
import com.swrve.sdk.al;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/**
 * With news turned on in the remote configuration, the main screen shows the news the
 * backend holds in a popup, which the user can dismiss and does not see again; otherwise it asks for
 * a rating, which leads to the app's page in the store.
 */
public class NewsPopupTest extends HomeTestBase {

    @After
    public void clearRemoteConfig() {
        al.clear();
    }

    @Test
    public void newsShowsInAPopupAndIsDismissed() throws Exception {
        al.put("news", "enabled.bool", true);
        al.put("whats_new", "enabled.bool", false);
        State.User user = newUser("Nora");
        backend.addTeam("News Newts", user);
        // addNews takes a title and two texts; the popup must show the first and the third.
        backend.addNews("Season passes", "New this spring", "Every game on your phone");

        final MainActivity main = startMain(user);
        // The popup is found by its class; the later checks look it up by its tag, news.
        NewsPopupFragment popup = waitForFragment(main.getSupportFragmentManager(), NewsPopupFragment.class);
        final View root = popup.getView();
        // The fragment can exist before its content is filled, so the container's visibility is
        // awaited before its texts are read.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return root.findViewById(R.id.container).getVisibility() == View.VISIBLE;
            }
        });
        assertShown(root, "Season passes");
        assertShown(root, "Every game on your phone");

        tap(root.findViewById(R.id.news_popup_dismiss_cross));
        // The fragment leaves the manager after the tap, not at once, so its absence is polled.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.getSupportFragmentManager().findFragmentByTag("news") == null;
            }
        });
        assertNull(main.getSupportFragmentManager().findFragmentByTag("news"));
        // With the popup gone, the main screen's view pager must be visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_fragment_view_pager).getVisibility());

        // At the next start the seen news stays away, and the rate prompt comes in its place.
        MainActivity again = open(MainActivity.class, nextStarted(open(SplashActivity.class, null)));
        // Waiting for whichever dialog appears first makes no guess about which one the app picks;
        // the next line then requires that it was not the news.
        waitUntil(() -> again.getSupportFragmentManager().findFragmentByTag("news") != null
                || again.getSupportFragmentManager().findFragmentByTag("BegForReviewsDialog") != null);
        assertNull(again.getSupportFragmentManager().findFragmentByTag("news"));
    }

    @Test
    public void rateTheAppPromptLeadsToTheStore() throws Exception {
        State.User user = newUser("Rita");
        backend.addTeam("Rating Rays", user);

        final MainActivity main = startMain(user);
        // The prompt comes two seconds after the main screen opens.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        BegForReviewsDialog prompt = (BegForReviewsDialog) main.getSupportFragmentManager()
                .findFragmentByTag("BegForReviewsDialog");
        assertNotNull("rate prompt shown", prompt);
        // The dialog's content must be inflated before its buttons are tapped.
        View content = prompt.getDialog().findViewById(R.id.reviews_main);
        assertNotNull(content);

        tap(prompt.getDialog().findViewById(R.id.reviews_positive_button));
        // A yes to the first question reveals the positive-answer panel, whose own yes button
        // opens the store.
        assertEquals(View.VISIBLE, prompt.getDialog().findViewById(R.id.reviews_positive_answer).getVisibility());
        tap(prompt.getDialog().findViewById(R.id.reviews_positive_answer_positive_button));

        Intent store = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The data is the store's details URI built from the app's own package name.
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
        // The dialog goes away after sending the user on, so its removal is polled.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.getSupportFragmentManager().findFragmentByTag("BegForReviewsDialog") == null;
            }
        });
    }
}
