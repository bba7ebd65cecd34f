/*
 * Wraps android.util.Log so that upload code logs only at or above one shared level, which starts
 * at OFF.
 */
package com.calbetor.android_calbetor.data.service.uploadservice.lib;

import android.util.Log;

/**
 * Log output of the upload library, filtered by one process-wide level.
 */
public class Logger {

    public enum LogLevel {
        DEBUG, INFO, ERROR, OFF
    }

    private static volatile LogLevel logLevel = LogLevel.OFF;

    public static void setLogLevel(LogLevel level) {
        // Null is treated as OFF.
        logLevel = level == null ? LogLevel.OFF : level;
    }

    public static void error(String tag, String message, Throwable exception) {
        // Compares by enum order DEBUG, INFO, ERROR, OFF: at INFO, error output is written and
        // debug output is not; at OFF, neither is.
        if (logLevel.compareTo(LogLevel.ERROR) <= 0) {
            Log.e(tag, message, exception);
        }
    }

    public static void debug(String tag, String message) {
        if (logLevel.compareTo(LogLevel.DEBUG) <= 0) {
            Log.d(tag, message);
        }
    }
}
