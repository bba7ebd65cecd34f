package com.calbetor.android_calbetor.ui.main.favoriteteams;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.DeepLinkActivity;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.testing.AppTestBase;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.common.ui.switcher.SwitcherAdapter;
import com.calbetor.common.ui.switcher.SwitcherItem;
import com.calbetor.common.ui.switcher.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The teams area's steps on top of AppTestBase: the "my teams" tab, its team switcher and the team
 * page it opens, and the calbetor:// links that reach the area's screens.
 */
public abstract class TeamsTestBase extends AppTestBase {

    /**
     * Picks the "my teams" tab and waits for its switcher to list every team of the signed-in user.
     * The tab shows its cache read and its network load, whichever answers last, and a cache read
     * made while another load rewrites the cache holds only some teams; the user then leaves the
     * tab and comes back, which reads the teams again.
     */
    protected static TeamsFragment openMyTeams(MainActivity main) throws Exception {
        // The expected names are every team the stub backend puts in the signed-in user's feed,
        // looked up by id in the backend state.
        TeamsFragment teams = openTeamsTab(main);
        List<String> mine = new ArrayList<>();
        for (String id : backend.feedTeamsOf(signedIn)) {
            mine.add(backend.state().teams.get(id).name);
        }
        // A one-element array holds the time of the last attempt so the lambda can reset it.
        long[] shown = {System.currentTimeMillis()};
        waitUntil(() -> {
            if (switcherTitles(teams).containsAll(mine)) {
                return true;
            }
            // If the switcher is still missing teams more than a second after the last attempt,
            // the test switches to tab 0 and back to tab 2 and restarts the clock. For example, a
            // partial list still showing after 1.2 s triggers one round trip, and the next one can
            // come only a second later.
            if (System.currentTimeMillis() - shown[0] > 1000) {
                openTab(main, 0);
                openTab(main, 2);
                shown[0] = System.currentTimeMillis();
            }
            return false;
        });
        return teams;
    }

    /** Picks the "my teams" tab and waits for its team switcher. */
    protected static TeamsFragment openTeamsTab(final MainActivity main) throws Exception {
        // Tab position 2 is the teams tab; a TeamsFragment counts only once it has a view, and the
        // last such fragment in the manager's list is kept.
        openTab(main, 2);
        final TeamsFragment[] found = new TeamsFragment[1];
        waitUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof TeamsFragment && f.getView() != null) {
                    found[0] = (TeamsFragment) f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The switcher's titles once the teams are in: "create team", the teams, "team settings". */
    protected static List<String> switcherTitles(TeamsFragment teams) throws Exception {
        final RecyclerView switcher = (RecyclerView) teams.getView().findViewById(R.id.switcherList);
        // More than two items means at least one team beyond the fixed create and settings
        // entries; titles are then read in adapter order.
        waitUntil(() -> switcher.getAdapter().getItemCount() > 2);
        List<String> titles = new ArrayList<>();
        for (SwitcherItem item : ((SwitcherAdapter) switcher.getAdapter()).getItems()) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    /**
     * Taps the switcher item with the title; the carousel settles on it and runs its action. The
     * app may still be syncing the teams, which changes the list, so the tap is made again until the
     * carousel rests on the item.
     */
    protected static void tapSwitcherItem(TeamsFragment teams, String title) throws Exception {
        final RecyclerView switcher = (RecyclerView) teams.getView().findViewById(R.id.switcherList);
        // Fails at once, printing the current titles, when no item has the title.
        assertTrue("no switcher item " + title + " in " + switcherTitles(teams), switcherTitles(teams).contains(title));
        CarouselLayoutManager carousel = (CarouselLayoutManager) switcher.getLayoutManager();
        // tapped records that a tap was made, so a carousel already centred on the position before
        // any tap does not end the wait; success needs a tap and the centre on the item's current
        // index.
        boolean[] tapped = new boolean[1];
        waitUntil(() -> {
            // a changed team list is laid out on the next frame; until then the rows are the old ones
            if (switcher.hasPendingAdapterUpdates() || switcher.isLayoutRequested()
                    || switcher.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                return false;
            }
            // The index is looked up again on every poll because a sync can move the item; until
            // the carousel centres on it, the item is tapped again whenever its holder is bound.
            int position = switcherTitles(teams).indexOf(title);
            if (tapped[0] && carousel.getCenterPosition() == position) {
                return true;
            }
            // When no holder is bound at that position, nothing is tapped this round and polling
            // goes on.
            RecyclerView.ViewHolder row = switcher.findViewHolderForAdapterPosition(position);
            if (row != null) {
                tap(row.itemView);
                tapped[0] = true;
            }
            return false;
        });
    }

    /** From the main screen to the team page of the named team, through the "my teams" switcher. */
    protected static FavoriteTeamFragment openTeamPage(MainActivity main, String teamName) throws Exception {
        TeamsFragment teams = openMyTeams(main);
        tapSwitcherItem(teams, teamName);
        // the switcher swaps in the team's page after its selection delay; until then the last one shows
        FavoriteTeamFragment[] page = new FavoriteTeamFragment[1];
        // The current team page is fetched anew on each poll and accepted only when its "team"
        // argument names the requested team.
        waitUntil(() -> {
            page[0] = waitForFragment(teams.getChildFragmentManager(), FavoriteTeamFragment.class);
            Team shown = page[0].getArguments().getParcelable("team");
            return shown != null && teamName.equals(shown.getName());
        });
        return page[0];
    }

    /** The shown list dialog that offers the item, or null. */
    protected static MaterialDialog dialogOffering(String item) {
        // Matches any shown dialog that has list items, one of which reads exactly the given text;
        // dialogs without items are passed over.
        return shownDialog(d -> d.getItems() != null && texts(d.getItems()).contains(item));
    }

    private static List<String> texts(List<CharSequence> items) {
        List<String> out = new ArrayList<>();
        for (CharSequence item : items) {
            out.add(item.toString());
        }
        return out;
    }

    /** Chooses the item of a shown list dialog and confirms it. */
    protected static void choose(String item) throws Exception {
        // The dialog is looked up again after the wait, because the lambda cannot hand it back.
        // The first item with the text is selected, and the positive button confirms it.
        waitUntil(() -> dialogOffering(item) != null);
        MaterialDialog dialog = dialogOffering(item);
        dialog.setSelectedIndex(texts(dialog.getItems()).indexOf(item));
        tap(dialog.getActionButton(DialogAction.POSITIVE));
    }

    /**
     * Waits for the app to ask for a screen of the type and returns its intent. Robolectric keeps
     * one queue of started activities for the whole app, so screens other parts of the app open
     * meanwhile (the intro's next page, the system's permission prompt) are passed over.
     */
    protected static Intent waitForScreen(Class<? extends Activity> type) throws Exception {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent next;
            // Each poll drains the whole started-activity queue and keeps the last intent whose
            // component names the type; intents without a component are skipped. Intents drained
            // here are gone for later reads of the queue.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens a calbetor:// link the way the system hands it to the app. */
    protected static Intent openDeepLink(String uri) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // The link activity is built and set up with the VIEW intent, and the main looper is idled
        // so it can act. The screen it started is returned for the test to build with open, and
        // the test fails, naming the link, when it started none.
        Activity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(deepLink).getNextStartedActivity();
        assertNotNull("the link opened no screen: " + uri, opened);
        return opened;
    }
}
