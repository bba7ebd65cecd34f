/*
 * Helpers for tests of signed-in screens: each opens a bottom-navigation tab by index (2 for My
 * Teams, 3 for More) and waits for that tab's fragment. It then either polls a view until it shows
 * what the test expects, or taps a row and checks which activity the row starts. Polling goes
 * through waitUntil, so every helper returns only once the screen has settled, or fails when
 * waitUntil gives up.
 */
package com.calbetor.android_calbetor.ui.settings;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.main.favoriteteams.TeamsFragment;
import com.calbetor.android_calbetor.ui.main.favoriteteams.TeamsTestBase;
import com.calbetor.common.ui.switcher.SwitcherAdapter;
import com.calbetor.common.ui.switcher.SwitcherItem;

import java.util.List;


/**
 * Area G tests start the app from the launcher with a user who signs in (AppTestBase), then reach
 * their screens the way the user does: the More tab, the team screens and the links they open.
 */
public abstract class SignedInTestBase extends TeamsTestBase {


    /** Opens My Teams and waits for the switcher to list the team. */
    protected static TeamsFragment seeMyTeams(MainActivity main, final String teamName) throws Exception {
        openTab(main, 2);
        TeamsFragment teams = waitForFragment(main.getSupportFragmentManager(), TeamsFragment.class);
        final RecyclerView switcher = (RecyclerView) teams.getView().findViewById(R.id.switcherList);
        // The adapter may not be attached or filled yet when the fragment first appears, so the
        // list is polled until the team's title turns up.
        waitUntil(() -> switcherPosition(switcher, teamName) >= 0);
        return teams;
    }

    /**
     * Returns the index of the first item whose title equals the name, or -1 when none does or
     * when the adapter is not a SwitcherAdapter, as when no adapter is set yet.
     */
    private static int switcherPosition(RecyclerView switcher, String teamName) {
        if (switcher.getAdapter() instanceof SwitcherAdapter) {
            List<SwitcherItem> items = ((SwitcherAdapter) switcher.getAdapter()).getItems();
            for (int i = 0; i < items.size(); i++) {
                if (teamName.equals(items.get(i).getTitle())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /** Taps the More tab of the bottom navigation and waits for the settings list. */
    protected static SettingsFragment openMoreTab(MainActivity main) throws Exception {
        openTab(main, 3);
        return waitForFragment(main.getSupportFragmentManager(), SettingsFragment.class);
    }

    /** Taps a row of the More tab and opens the screen it starts. */
    protected static <T extends Activity> T openFromMore(MainActivity main, int rowId, Class<T> type)
            throws Exception {
        SettingsFragment more = openMoreTab(main);
        tap(more.getView().findViewById(rowId));
        Intent next = nextStarted(main);
        // Compares class names, so a row that starts a different screen fails here before open
        // builds the wrong activity.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    /** Waits until the view, laid out again, shows the text; says what it shows when it never does. */
    protected static void waitForText(final View view, final String text) throws Exception {
        try {
            waitUntil(() -> texts(laidOut(view)).contains(text));
        } catch (AssertionError timeout) {
            // The message lists the view's texts at the moment of failure, so the test output
            // shows what appeared instead.
            throw new AssertionError("\"" + text + "\" never shown; shown: " + texts(view));
        }
    }
}
