/*
 * Reporting interface that CrashlyticsLogger implements with Crashlytics calls.
 */
package com.calbetor.android_calbetor.helper;

public interface Logger {


    void setKey(String key, String value);

    void logException(Throwable exception);

    void logError(String scope, String message);

    void log(String message);
}
