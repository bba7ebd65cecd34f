/*
 * Static helpers the home, feed and posting tests call on top of AppTestBase, most of them polling
 * through waitUntil. The fragment lookup walks the whole fragment tree, and row lookups match
 * exact text. The popup and snackbar helpers act on whatever the app is showing at that moment, so
 * they must be called right after the action that raised it.
 */
package com.calbetor.android_calbetor.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.afollestad.materialdialogs.DialogAction;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.interactor.CurrentUserProviderImpl;
import com.calbetor.android_calbetor.domain.interactor.OnBoardingPreferencesImpl;
import com.calbetor.android_calbetor.testing.AppTestBase;
import com.calbetor.android_calbetor.ui.main.tabWrappers.tabs.HomeTabFragment;
import com.calbetor.android_calbetor.ui.onboarding.intro.IntroSlideShowActivity;
import com.calbetor.android_calbetor.ui.signin.SignInActivity;
import com.calbetor.android_calbetor.ui.splash.SplashActivity;
import com.calbetor.stubs.server.State;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the home, feed and posting tests share beyond AppTestBase: the feeds' rows, their popup
 * menus, confirmation dialogs and undo snackbars.
 */
public abstract class HomeTestBase extends AppTestBase {

    /** The feed list of the home tab. */
    protected static RecyclerView homeFeed(MainActivity main) throws Exception {
        // The home tab's fragment is waited for in the main activity's manager before its view is
        // read, so the feed list is returned only once that fragment exists.
        HomeTabFragment home = waitForFragment(main.getSupportFragmentManager(), HomeTabFragment.class);
        return (RecyclerView) home.getView().findViewById(R.id.base_feed_fragment_recyclerview);
    }

    /** Waits for a fragment of the type anywhere in the activity, nested ones included. */
    protected static <T extends Fragment> T waitForNestedFragment(final FragmentActivity activity, final Class<T> type)
            throws Exception {
        final Fragment[] found = new Fragment[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Frames keep coming while the user waits; nested pagers add their pages on one.
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
                // The search starts again from the top-level fragments on each poll, because pages
                // that nested pagers add show up in child managers only after a frame has run.
                found[0] = find(activity.getSupportFragmentManager().getFragments(), type);
                return found[0] != null;
            }
        });
        return type.cast(found[0]);
    }

    /**
     * Depth-first over a fragment list and each fragment's child manager. A fragment counts only
     * when it is of the type, resumed and has a view, so a created but not yet shown page is
     * passed over. Null entries are skipped, and the result is null when nothing matches.
     */
    private static Fragment find(List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            if (f == null) {
                continue;
            }
            if (type.isInstance(f) && f.isResumed() && f.getView() != null) {
                return f;
            }
            Fragment inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Waits until a row of the list shows the text, and returns that row. */
    protected static View rowWithText(final RecyclerView list, final String text) throws Exception {
        // Matching is exact and case-sensitive; callers pass upper-cased titles such as the feed's
        // post headings.
        return waitForRow(list, text::equals);
    }

    /** The row of the list that shows the text, or null. */
    protected static View findRow(RecyclerView list, String text) {
        return findRow(list, text::equals);
    }

    /** Picks an item of the popup menu shown last, as a tap on its row does. */
    protected static void chooseMenuItem(int itemId) {
        // Only the most recently shown popup window is inspected, so this must follow the tap that
        // opened the menu. Its adapter's items are read as MenuItems and matched by id, and the
        // click goes through the list as a row tap would.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup menu shown", window);
        ListView list = findListView(window.getContentView());
        assertNotNull(list);
        ListAdapter items = list.getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (((MenuItem) items.getItem(i)).getItemId() == itemId) {
                list.performItemClick(items.getView(i, null, list), i, items.getItemId(i));
                // Idling the main looper runs whatever the click posted before the helper returns.
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // The test fails, naming the id, when no row of the menu carries it.
        fail("menu item not shown: " + itemId);
    }

    /**
     * Taps the positive button of the confirmation with the title; another dialog may come up over
     * it while the app is still starting.
     */
    protected static void confirmDialog(int title) throws Exception {
        // The dialog is looked up by its resolved title string, and only its positive button is
        // tapped.
        tap(dialogTitled(RuntimeEnvironment.getApplication().getString(title)).getActionButton(DialogAction.POSITIVE));
    }

    /** Lets the snackbar shown now run out, as it does when the user leaves it alone. */
    protected static void letSnackbarTimeOut() {
        // Advances the main looper by five seconds so the snackbar shown now ends on its own timer
        // rather than by a tap.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    }
}
