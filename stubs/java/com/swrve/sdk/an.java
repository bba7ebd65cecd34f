// Stand-in for the Swrve SDK entry point (not served for the support libraries): creates the instance, logs events, takes the activity lifecycle calls, hands out the resource manager.
package com.swrve.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.swrve.sdk.a.a_2;

import java.util.Map;

public final class an {

    private static final String TAG = "SwrveStandIn";

    private static al instance;
    private static k resourcesListener;

    private an() {
    }

    /**
     * Creates the SDK instance once; later calls keep the first one.
     */
    public static synchronized al a(Application application, Integer appId, String apiKey, a_2 config) {
        if (instance == null) {
            instance = new al();
            Log.d(TAG, "created for app " + appId + " at " + (config != null ? config.a() : null));
            notifyResources();
        }
        return instance;
    }

    /**
     * The instance, or null before it is created.
     */
    public static synchronized al a() {
        return instance;
    }

    /**
     * The listener hears that resources are available: at once when the instance exists, else
     * when it is created.
     */
    public static synchronized void a(k listener) {
        resourcesListener = listener;
        if (instance != null) {
            notifyResources();
        }
    }

    private static void notifyResources() {
        if (resourcesListener != null) {
            resourcesListener.a();
        }
    }

    /** Records a named event. */
    public static void a(String name) {
        a(name, null);
    }

    /** Records a named event with its attributes. */
    public static void a(String name, Map<String, String> attributes) {
        Log.d(TAG, "event " + name + (attributes != null ? " " + attributes : ""));
    }

    /** Activity created. */
    public static void a(Activity activity) {
    }

    /** Activity resumed. */
    public static void b(Activity activity) {
    }

    /** Activity paused. */
    public static void b() {
    }

    /** Activity destroyed. */
    public static void c(Activity activity) {
    }

    /** Low memory. */
    public static void c() {
    }

    /** New intent delivered to an activity. */
    public static void a(Intent intent) {
    }
}
