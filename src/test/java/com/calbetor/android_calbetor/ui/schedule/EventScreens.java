/*
 * Holds shared steps for schedule and event-screen tests, built on the teams test base. They cover
 * opening app links through the routing activity, serving feature flags, finding fragments nested
 * at any depth, tapping overflow popup items and passing results between screens. Most steps poll
 * with waitUntil and keep what they find in one-element arrays, because lambdas can only capture
 * effectively final locals. Served flags live in static state and are cleared after each test by
 * the @After hook. A test must therefore serve its flags before starting the screens that read
 * them.
 */
package com.calbetor.android_calbetor.ui.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.DeepLinkActivity;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.eventdetail.EventDetailActivity;
import com.calbetor.android_calbetor.ui.eventdetail.info.EventInfoFragment;
import com.calbetor.android_calbetor.ui.main.favoriteteams.TeamsTestBase;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.schedule.familyschedule.upcomingschedule.UpcomingScheduleFragment;
import com.calbetor.stubs.server.State;
import com.swrve.sdk.al;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * Steps of the schedule and event screens beyond the base's: app links, overflow popups, dialogs,
 * fragments nested in pagers and waiting for a text to show.
 */
public abstract class EventScreens extends TeamsTestBase {

    /** Opens an app link the way the system hands it to the app, and returns the screen it starts. */
    protected static Intent openLink(String link) throws Exception {
        // Builds the ACTION_VIEW intent the system would deliver for the link.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Running the routing activity through setup() lets it parse the link and start its
        // target; nextStarted then reads that recorded start.
        Activity router = Robolectric.buildActivity(DeepLinkActivity.class, view).setup().get();
        return nextStarted(router);
    }

    /** The remote dashboard serves this value for a feature flag ("resource.attribute") from now on. */
    protected static void serveFlag(String key, boolean value) {
        // Splits at the first dot only: "event_updates.enabled.bool" gives "event_updates" and
        // "enabled.bool". A key with no dot makes indexOf return -1, and substring then throws.
        int dot = key.indexOf('.');
        al.put(key.substring(0, dot), key.substring(dot + 1), value);
    }

    /** Flags served in one test do not leak into the next. */
    @After
    public void clearServedFlags() {
        // Runs after every test, whether it passed or failed.
        al.clear();
    }

    /** Waits until some shown text view of the activity has exactly the text. */
    protected static void waitForText(final Activity activity, final String text) throws Exception {
        try {
            // Compares whole strings of the visible texts, so a partial match does not count.
            waitUntil(() -> texts(activity.getWindow().getDecorView()).contains(text));
        } catch (AssertionError e) {
            // On timeout the error lists every text that was shown, which tells what the screen
            // held instead.
            throw new AssertionError("no \"" + text + "\" among " + texts(activity.getWindow().getDecorView()));
        }
    }

    /** Waits for a resumed fragment of the class with its view, also among nested fragments. */
    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F waitForNested(final FragmentActivity activity, final Class<F> type) throws Exception {
        final Fragment[] found = new Fragment[1];
        waitUntil(() -> {
            // The search runs again on each poll, since fragments are added or resumed between
            // polls.
            found[0] = find(activity.getSupportFragmentManager().getFragments(), type);
            return found[0] != null;
        });
        // The unchecked cast holds because find only returns instances of the given type.
        return (F) found[0];
    }

    /**
     * Depth-first search: a parent is checked before its children, and the first resumed match
     * that has a view wins.
     */
    private static Fragment find(List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            // Skips null entries the fragment list can hold.
            if (f == null) continue;
            // A fragment that is resumed and has a view is ready to be read or tapped.
            if (type.isInstance(f) && f.isResumed() && f.getView() != null) return f;
            // Recurses into child managers, so fragments inside pagers or other fragments are
            // found.
            Fragment inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * Picks the main screen's schedule tab once its page (e.g. the upcoming list) stands, as the
     * pager builds it beside the first tab before the user picks it; the tab loads on selection.
     */
    protected static <F extends Fragment> F openScheduleTab(MainActivity main, Class<F> page) throws Exception {
        // The wait comes first because the page must exist before the tab switch, and the tab
        // loads its data on selection.
        F shown = waitForNested(main, page);
        // Index 1 is the schedule tab of the main screen.
        openTab(main, 1);
        return shown;
    }

    /** The first shown view of the class under root, or null. */
    protected static View firstOf(View v, Class<?> type) {
        // A hidden or gone view prunes its whole subtree, so a match inside it is never returned.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Pre-order: the root itself is returned if it matches.
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = firstOf(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the item with the text in the list popup shown last (an overflow menu). */
    protected static void tapPopupItem(String text) {
        // Reads the last popup recorded by the application's shadow, so an older popup is never
        // used.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup shown", popup);
        ListView list = findListView(popup.getContentView());
        assertNotNull(list);
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Builds each row from the adapter instead of reading laid-out children, so rows off
            // screen count too.
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).contains(text)) {
                // Fires the list's item-click listener as a real tap would, then idles so its
                // posted work runs before returning.
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                ShadowLooper.idleMainLooper();
                return;
            }
            // Collects the texts of rows that did not match, for the failure message.
            seen.addAll(texts(row));
        }
        throw new AssertionError("no popup item " + text + " in " + seen);
    }

    /**
     * The coach's schedule tab, then the event's row, opens its detail screen. The owner's menu
     * rests on the team's permissions as the app holds them when the event shows (the app caches
     * them once it has loaded the team); until it does, the coach goes back and opens the event again.
     */
    protected static EventDetailActivity openFromSchedule(State.User coach, String opponent) throws Exception {
        MainActivity main = startMain(coach);
        UpcomingScheduleFragment upcoming = openScheduleTab(main, UpcomingScheduleFragment.class);
        // The view is non-null here because waitForNested only returns fragments that have a view.
        final RecyclerView list = (RecyclerView) upcoming.getView().findViewById(R.id.list);
        final String shown = opponent;
        waitUntil(() -> texts(laidOut(list)).contains(shown));
        final EventDetailActivity[] activity = new EventDetailActivity[1];
        // Each poll opens the event anew. If the owner's overflow icon is not visible yet, the
        // next poll backs out of the previous screen first, so only one detail screen stays open.
        waitUntil(() -> {
            if (activity[0] != null) {
                activity[0].onBackPressed();
            }
            activity[0] = openRow(main, list, opponent);
            // Waits for the info section before reading the icon, so a screen that is still
            // loading is not judged too early.
            waitForText(activity[0], activity[0].getString(R.string.section_info));
            return activity[0].findViewById(R.id.event_detail_overflow_icon).getVisibility() == View.VISIBLE;
        });
        return activity[0];
    }

    private static EventDetailActivity openRow(MainActivity main, RecyclerView list, String opponent) throws Exception {
        // Tapping the row makes the main screen start the detail activity. nextStarted reads that
        // start back, and the next line checks that it targets EventDetailActivity.
        tapRowWithText(list, opponent);
        Intent detail = nextStarted(main);
        assertEquals(EventDetailActivity.class.getName(), detail.getComponent().getClassName());
        EventDetailActivity activity = open(EventDetailActivity.class, detail);
        // Returns only once the info page is resumed and has its view.
        waitForNested(activity, EventInfoFragment.class);
        return activity;
    }

    /** A game of the team three days ahead against the opponent. */
    protected static State.Event game(State.Team team, String opponent) {
        // The game starts three days after the current time, so it counts as upcoming; the 60 is
        // passed to addEvent unchanged.
        State.Event e = backend.addEvent(team, "Game vs " + opponent, "Game",
                System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3), 60);
        // Rows show the away team's name, which is how tests find the event.
        e.awayTeamName = opponent;
        return e;
    }

    /** Waits for a list to show a row with the text and taps it. */
    protected static void tapListRow(final RecyclerView list, final String text) throws Exception {
        // The list is laid out again on each poll, so rows bound after the data arrives are seen.
        waitUntil(() -> texts(laidOut(list)).contains(text));
        tapRowWithText(list, text);
    }

    /** Opens the screen the activity started for a result, for the test to drive. */
    protected static <T extends Activity> T openForResult(Activity from, Class<T> type) throws Exception {
        // Consumes the next recorded start-for-result, and fails if it targets another class.
        ShadowActivity.IntentForResult started = nextForResult(from);
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return open(type, started.intent);
    }

    /** Hands the screen's result back to the screen that started it, as the system would. */
    protected static void returnResult(Activity to, Activity from) {
        ShadowActivity shadow = shadowOf(from);
        // Only an OK result is passed back; any other result code fails here.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Passes the intent the finished screen was opened with, so the receiver can match it to
        // its start-for-result request; idling then runs the result handling.
        shadowOf(to).receiveResult(from.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    protected static ShadowActivity.IntentForResult nextForResult(final Activity from) throws Exception {
        final ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitUntil(() -> {
            // Each call removes the entry it returns, so every start is read only once.
            found[0] = shadowOf(from).getNextStartedActivityForResult();
            return found[0] != null;
        });
        return found[0];
    }

    /** The material dialog a dialog fragment of the manager shows under the tag. */
    protected static MaterialDialog dialog(android.support.v4.app.FragmentManager manager, String tag) {
        // Idles first, so a pending commit of the dialog fragment has run before the lookup.
        ShadowLooper.idleMainLooper();
        android.support.v4.app.DialogFragment f = (android.support.v4.app.DialogFragment) manager.findFragmentByTag(tag);
        assertNotNull("no dialog " + tag, f);
        // The cast assumes the fragment's dialog is a MaterialDialog; a dialog of another type
        // throws ClassCastException.
        return (MaterialDialog) f.getDialog();
    }

    protected static void type(View root, int id, String text) {
        // The cast to EditText throws if the id names another kind of view. setText changes the
        // text directly, without key events.
        EditText field = (EditText) root.findViewById(id);
        assertNotNull(field);
        field.setText(text);
    }
}
