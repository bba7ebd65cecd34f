/*
 * Signs a user with one team in, checks that the bottom navigation has four tabs, and waits for
 * the user's push registration to reach the backend. It then taps each tab in the bar. Each tap
 * must move the pager and the bar to that position and show a resumed fragment of that tab's
 * class. Two helpers find the bar's row of tab views and the pager page currently shown.
 */
package com.calbetor.android_calbetor.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.main.tabWrappers.tabs.HomeTabFragment;
import com.calbetor.android_calbetor.ui.main.tabWrappers.tabs.MoreTabFragment;
import com.calbetor.android_calbetor.ui.main.tabWrappers.tabs.ScheduleTabFragment;
import com.calbetor.android_calbetor.ui.main.tabWrappers.tabs.TeamsTabFragment;
import com.calbetor.stubs.server.State;

import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * The main screen opens after sign-in, registers for push, and its bottom navigation
 * opens each tab.
 */
public class MainTabsTest extends HomeTestBase {

    @Test
    public void bottomNavigationOpensEachTab() throws Exception {
        final State.User user = newUser("Tab");
        backend.addTeam("Tab Tigers", user);

        MainActivity main = startMain(user);
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_fragment_view_pager);
        AHBottomNavigation navigation = (AHBottomNavigation) main.findViewById(R.id.bottom_navigation);

        // Four tabs, the first titled from the tab_1 string.
        assertEquals(4, navigation.getItemsCount());
        assertEquals(main.getString(R.string.tab_1), navigation.getItem(0).getTitle(main));
        // Push registration is checked by polling until the user id appears in the backend's
        // device records, since it may land after startMain returns.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.state().devices.toString().contains(user.id);
            }
        });

        // Indexed by pager position: home at 0, schedule at 1, teams at 2, more at 3.
        Class<?>[] tabs = {HomeTabFragment.class, ScheduleTabFragment.class, TeamsTabFragment.class,
                MoreTabFragment.class};
        ViewGroup row = tabRow(navigation);
        // The order 2, 1, 3, 0 jumps both forward and back and ends on home, so every tab is
        // reached from a tab other than the one before it in the bar.
        for (int position : new int[] {2, 1, 3, 0}) {
            tap(row.getChildAt(position));
            assertEquals(position, pager.getCurrentItem());
            assertEquals(position, navigation.getCurrentItem());
            Fragment shown = shownPage(main, pager);
            assertTrue(tabs[position].getSimpleName() + " expected, got " + shown, tabs[position].isInstance(shown));
            assertTrue(shown.isResumed());
        }
    }

    /** The row of views the user taps in the bar, one a tab. */
    private static ViewGroup tabRow(ViewGroup group) {
        // Depth-first over the bar's view groups; the first group with exactly four children whose
        // first child takes clicks is treated as the tab row, matching the four tabs. Returns null
        // when none is found.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ViewGroup) {
                ViewGroup child = (ViewGroup) group.getChildAt(i);
                if (child.getChildCount() == 4 && child.getChildAt(0).hasOnClickListeners()) {
                    return child;
                }
                ViewGroup inner = tabRow(child);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** The pager's page that the user sees. */
    private static Fragment shownPage(MainActivity main, ViewPager pager) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The shown page is the fragment whose user-visible hint is set and whose view sits
            // directly in the pager. The result is null when none qualifies, and the class
            // assertion then fails with a message naming null.
            if (f != null && f.getUserVisibleHint() && f.getView() != null && f.getView().getParent() == pager) {
                return f;
            }
        }
        return null;
    }
}
