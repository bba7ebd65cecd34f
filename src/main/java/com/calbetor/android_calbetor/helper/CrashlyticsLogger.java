/*
 * Sends each Logger call to Crashlytics.
 */
package com.calbetor.android_calbetor.helper;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

public class CrashlyticsLogger implements Logger {

    @Override
    public void logException(Throwable exception) {
        Crashlytics.logException(exception);
    }

    @Override
    public void logError(String scope, String message) {
        Crashlytics.log(Log.ERROR, scope, message);
        // Besides the ERROR-level log line, a non-fatal ValidationException built from the same
        // scope and message is recorded, so every logError call also shows up as a reported issue.
        Crashlytics.logException(new ValidationException(scope, message));
    }

    @Override
    public void log(String message) {
        Crashlytics.log(message);
    }

    @Override
    public void setKey(String key, String value) {
        Crashlytics.setString(key, value);
    }
}
