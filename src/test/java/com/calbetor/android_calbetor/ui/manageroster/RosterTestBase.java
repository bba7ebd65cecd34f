/*
 * Helpers for the roster tests, built on the teams base. openRosterTab opens a team's page,
 * selects its fourth tab and waits until the roster list has items. openPlayerCard and
 * chooseRosterMenuItem start from that tab. The row helpers match a row when one of its texts
 * contains the given text, unlike exact matching. waitForView and enter wait for a view and fill
 * in a field.
 */
package com.calbetor.android_calbetor.ui.manageroster;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.flipplayercards.FlippeablePlayerCardFragment;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.main.favoriteteams.FavoriteTeamFragment;
import com.calbetor.android_calbetor.ui.main.favoriteteams.TeamsTestBase;
import com.calbetor.android_calbetor.ui.main.tabWrappers.fragments.TeamRosterTabFragment;
import com.calbetor.android_calbetor.ui.manageroster.teamroster.TeamRosterFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.concurrent.Callable;

/**
 * What the roster, invite, player and family tests add to the teams area's base (the team page,
 * list dialogs, the app's links): finding a list row by a text it shows to work inside it.
 */
public abstract class RosterTestBase extends TeamsTestBase {

    /** From the main screen to the roster tab of the named team; returns the roster list. */
    protected static RecyclerView openRosterTab(MainActivity main, String teamName) throws Exception {
        FavoriteTeamFragment page = openTeamPage(main, teamName);
        TabLayout tabs = (TabLayout) page.getView().findViewById(R.id.fragment_favorite_teams_tablayout);
        // Tab index 3 is the roster tab, which is the fragment awaited next.
        tabs.getTabAt(3).select();
        // The wait looks for the tab wrapper class while the result is held as the roster
        // fragment, so the wrapper must be that fragment type.
        TeamRosterFragment roster = waitForFragment(page.getChildFragmentManager(), TeamRosterTabFragment.class);
        final RecyclerView list = (RecyclerView) roster.getView().findViewById(R.id.list);
        // The list only counts as opened once its adapter has at least one item, so callers never
        // see an empty list that is still loading.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() > 0;
            }
        });
        return list;
    }

    /** Taps the player on the roster tab of the team and waits for the player card. */
    protected static FlippeablePlayerCardFragment openPlayerCard(MainActivity main, String teamName, String lastName)
            throws Exception {
        RecyclerView roster = openRosterTab(main, teamName);
        tap(waitForRow(roster, lastName).findViewById(R.id.container));
        return waitForFragment(main.getSupportFragmentManager(), FlippeablePlayerCardFragment.class);
    }

    /**
     * On the roster tab, the entry with the given text of the admin menu of its toolbar item. A
     * roster refresh closes the menu, so it is opened again until it stays.
     */
    protected static void chooseRosterMenuItem(MainActivity main, String item) throws Exception {
        // The tap target is the parent of the invite button's text inside the team switcher icons,
        // and that parent is the view that opens the admin menu.
        final View toolbarItem = (View) main.findViewById(R.id.fragment_team_switcher_icons_container)
                .findViewById(R.id.invite_button_text).getParent();
        // A one-slot array lets the anonymous Callable store the popup it finds for use after the
        // wait.
        final PopupWindow[] menu = new PopupWindow[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Robolectric's shadow of the application returns the most recently shown popup
                // window, or null if there has been none.
                menu[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                // When no popup is showing, the toolbar item is tapped again and false makes
                // waitUntil try once more, so a menu closed by a refresh is reopened.
                if (menu[0] == null || !menu[0].isShowing()) {
                    tap(toolbarItem);
                    return false;
                }
                return true;
            }
        });
        // The popup's content is a ListView whose children are the menu entries.
        ListView items = (ListView) menu[0].getContentView();
        for (int i = 0; i < items.getChildCount(); i++) {
            if (texts(items.getChildAt(i)).contains(item)) {
                // performItemClick fires the list's item listener with the child, its position and
                // its id, as a real tap would.
                items.performItemClick(items.getChildAt(i), i, items.getItemIdAtPosition(i));
                return;
            }
        }
        // When no entry matches, the error lists every text in the menu to show what was offered.
        throw new AssertionError("no menu item " + item + " in " + texts(items));
    }

    /** Waits until a view with the id is shown in the activity. */
    protected static View waitForView(final Activity activity, final int id) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The view must exist and be shown, so a view that is in the layout but hidden
                // does not end the wait.
                View v = activity.findViewById(id);
                return v != null && v.isShown();
            }
        });
        return activity.findViewById(id);
    }

    /** The laid-out row of a list one of whose texts contains the text, or null. */
    protected static View row(RecyclerView list, String text) {
        // A row matches when any of its texts contains the given text, so a last name alone is
        // enough to find a player row.
        return findRow(list, shown -> shown.contains(text));
    }

    /** Waits until the list shows a row with the text and returns it. */
    protected static View waitForRow(final RecyclerView list, final String text) throws Exception {
        return waitForRow(list, shown -> shown.contains(text));
    }

    /** Types into a field of a row. */
    protected static void enter(View field, String text) {
        // A null field fails here with a clear assertion; a view that is not an EditText fails at
        // the cast below.
        assertNotNull(field);
        ((EditText) field).setText(text);
    }
}
