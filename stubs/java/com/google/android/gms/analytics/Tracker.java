// Stand-in for Google Analytics (gms.analytics, an analytics service; served only for AndroidX): logs each hit with the screen set on it.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private static final String TAG = "GAv4";

    private final Map<String, String> params = new HashMap<>();

    Tracker(String trackingId) {
        params.put("&tid", trackingId);
    }

    public void setScreenName(String screenName) {
        params.put("&cd", screenName);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(params);
        sent.putAll(hit);
        // Only logged here, whereas the real tracker dispatches the hit to Google Analytics.
        Log.d(TAG, "Hit: " + sent);
    }
}
