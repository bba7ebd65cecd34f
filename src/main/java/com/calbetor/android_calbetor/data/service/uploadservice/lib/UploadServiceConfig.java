/*
 * Static settings shared by every upload. getHttpStack creates the OkHttp-backed stack on first
 * use and returns the same one afterwards. MAX_CONCURRENT_UPLOADS sizes the service's thread pool,
 * and the log helpers forward to the inherited debug and error methods.
 */
package com.calbetor.android_calbetor.data.service.uploadservice.lib;

import com.calbetor.android_calbetor.data.service.uploadservice.lib.http.HttpStack;
import com.calbetor.android_calbetor.data.service.uploadservice.lib.http.okhttp.OkHttpStack;

/**
 * Settings of the upload library: the HTTP stack uploads go through, how many run at once, and
 * (inherited from Logger) the log level.
 */
public class UploadServiceConfig extends Logger {

    /**
     * Created lazily and guarded by the class lock in getHttpStack, since several upload threads
     * may ask for it at once.
     */
    private static HttpStack httpStack;

    /** Uploads run at most this many at a time; further ones wait in the service's queue. */
    public static final int MAX_CONCURRENT_UPLOADS = Math.max(1, Runtime.getRuntime().availableProcessors());

    public static synchronized HttpStack getHttpStack() {
        if (httpStack == null) {
            httpStack = new OkHttpStack();
        }
        return httpStack;
    }

    public static void logDebug(String tag, String message) {
        debug(tag, message);
    }

    public static void logError(String tag, String message, Throwable exception) {
        error(tag, message, exception);
    }
}
