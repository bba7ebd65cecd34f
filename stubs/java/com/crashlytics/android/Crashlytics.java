// Stand-in for Crashlytics crash reporting (not served on Maven Central): writes what it is given to the device log.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    private static final String TAG = "CrashlyticsCore";

    public static void logException(Throwable throwable) {
        // Only logged here, whereas Crashlytics itself records a non-fatal report.
        Log.w(TAG, "Logged exception", throwable);
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag == null ? TAG : tag, String.valueOf(message));
    }

    public static void setString(String key, String value) {
        Log.d(TAG, "Key " + key + " = " + value);
    }
}
