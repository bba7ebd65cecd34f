/*
 * Lazily creates one Google Analytics tracker for the tracking id stored in resources and sends
 * screen-view hits through it. A hit is skipped when the same screen name is reported twice in a
 * row.
 */
package com.calbetor.android_calbetor.domain.analytics;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.calbetor.android_calbetor.R;

public class GaTracker {

    private static GaTracker instance;

    private com.google.android.gms.analytics.Tracker tracker;
    private String lastScreen;

    /**
     * The context is used only on the first call; later calls return the cached instance whatever
     * context is passed.
     */
    public static GaTracker getInstance(Context context) {

        if (instance == null) {
            com.google.android.gms.analytics.Tracker t = com.google.android.gms.analytics.GoogleAnalytics.getInstance(context)
                    .newTracker(context.getString(R.string.ga_trackingId));
            instance = new GaTracker(t );
        }

        return instance;
    }

    public static GaTracker fromFragment(Fragment fragment) {
        // Uses the fragment's activity as the context, so on the first call the fragment must be
        // attached.
        return GaTracker.getInstance(fragment.getActivity());
    }

    public void trackScreen(String screenName) {

        // Only consecutive repeats are filtered, so Home, Home, Settings, Home sends three hits; a
        // null screenName throws here.
        if (!screenName.equals(lastScreen)) {
            Log.d("TRACKING-SIP", "I am going to track a hit for " + screenName);

            // The name is set on the tracker before sending so the hit carries it, and it stays
            // set for later hits.
            tracker.setScreenName(screenName);
            tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());

            lastScreen = screenName;
        }

    }

    private GaTracker(com.google.android.gms.analytics.Tracker tracker) {
        super();
        this.tracker = tracker;
    }

}
