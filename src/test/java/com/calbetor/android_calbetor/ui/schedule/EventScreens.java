package com.calbetor.android_calbetor.ui.schedule;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.DeepLinkActivity;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.main.favoriteteams.TeamsTestBase;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.swrve.sdk.al;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Steps of the schedule and event screens beyond the base's: app links, overflow popups, dialogs,
 * fragments nested in pagers and waiting for a text to show.
 */
public abstract class EventScreens extends TeamsTestBase {

    /** Opens an app link the way the system hands it to the app, and returns the screen it starts. */
    protected static Intent openLink(String link) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        Activity router = Robolectric.buildActivity(DeepLinkActivity.class, view).setup().get();
        return nextStarted(router);
    }

    /** The remote dashboard serves this value for a feature flag ("resource.attribute") from now on. */
    protected static void serveFlag(String key, boolean value) {
        int dot = key.indexOf('.');
        al.put(key.substring(0, dot), key.substring(dot + 1), value);
    }

    /** Flags served in one test do not leak into the next. */
    @After
    public void clearServedFlags() {
        al.clear();
    }

    /** Waits until some shown text view of the activity has exactly the text. */
    protected static void waitForText(final Activity activity, final String text) throws Exception {
        try {
            waitUntil(() -> texts(activity.getWindow().getDecorView()).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" among " + texts(activity.getWindow().getDecorView()));
        }
    }

    /** Waits for a resumed fragment of the class with its view, also among nested fragments. */
    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F waitForNested(final FragmentActivity activity, final Class<F> type) throws Exception {
        final Fragment[] found = new Fragment[1];
        waitUntil(() -> {
            found[0] = find(activity.getSupportFragmentManager().getFragments(), type);
            return found[0] != null;
        });
        return (F) found[0];
    }

    private static Fragment find(List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            if (f == null) continue;
            if (type.isInstance(f) && f.isResumed() && f.getView() != null) return f;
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
        F shown = waitForNested(main, page);
        openTab(main, 1);
        return shown;
    }

    /** The first shown view of the class under root, or null. */
    protected static View firstOf(View v, Class<?> type) {
        if (v.getVisibility() != View.VISIBLE) return null;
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
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup shown", popup);
        ListView list = findListView(popup.getContentView());
        assertNotNull(list);
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).contains(text)) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                ShadowLooper.idleMainLooper();
                return;
            }
            seen.addAll(texts(row));
        }
        throw new AssertionError("no popup item " + text + " in " + seen);
    }

    /** The material dialog a dialog fragment of the manager shows under the tag. */
    protected static MaterialDialog dialog(android.support.v4.app.FragmentManager manager, String tag) {
        ShadowLooper.idleMainLooper();
        android.support.v4.app.DialogFragment f = (android.support.v4.app.DialogFragment) manager.findFragmentByTag(tag);
        assertNotNull("no dialog " + tag, f);
        return (MaterialDialog) f.getDialog();
    }

    protected static void type(View root, int id, String text) {
        EditText field = (EditText) root.findViewById(id);
        assertNotNull(field);
        field.setText(text);
    }
}
