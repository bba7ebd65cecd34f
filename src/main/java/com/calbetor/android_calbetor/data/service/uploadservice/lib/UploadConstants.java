/*
 * Shared numeric settings, intent extra keys, status codes and the notification channel id for the
 * upload classes.
 */
package com.calbetor.android_calbetor.data.service.uploadservice.lib;

/**
 * Sizes and intent keys shared by the upload classes.
 */
public class UploadConstants {

    public static final int BUFFER_SIZE = 4096;

    /** Progress is reported at most this often while a body is written. */
    public static final long PROGRESS_REPORT_INTERVAL_MS = 166;

    /** First wait before a retry; it doubles with each further attempt. */
    public static final long INITIAL_RETRY_WAIT_MS = 1000;
    /**
     * Ten times the first wait; doubling from 1000 gives 2000, 4000, 8000, then 16000, which
     * passes it.
     */
    public static final long MAX_RETRY_WAIT_MS = 10000;

    public static final String ACTION_UPLOAD_SUFFIX = ".uploadservice.action.upload";
    public static final String ACTION_BROADCAST_SUFFIX = ".uploadservice.broadcast.status";

    public static final String PARAM_TASK_PARAMETERS = "taskParameters";
    public static final String PARAM_NOTIFICATION_CONFIG = "notificationConfig";
    public static final String PARAM_NOTIFICATION_ACTION_ID = "notificationActionId";

    public static final String PARAM_BROADCAST_STATUS = "broadcastStatus";
    public static final String PARAM_BROADCAST_INFO = "broadcastInfo";
    public static final String PARAM_BROADCAST_RESPONSE = "broadcastResponse";
    public static final String PARAM_BROADCAST_EXCEPTION = "broadcastException";

    /**
     * The status codes are distinct values from 1 to 5, so 0 matches none of them.
     */
    public static final int STATUS_STARTED = 1;
    public static final int STATUS_IN_PROGRESS = 2;
    public static final int STATUS_COMPLETED = 3;
    public static final int STATUS_ERROR = 4;
    public static final int STATUS_CANCELLED = 5;

    public static final String NOTIFICATION_CHANNEL_ID = "UploadChannel";
}
