/*
 * Worker that performs one upload. run marks the task as started with the service and reports the
 * start unless the task is resumed. It then repeats send until a response arrives, the retries are
 * used up, or the task finds that another task owns its id. send opens a connection from the
 * shared HTTP stack and lets the request write its body; each chunk comes back through
 * onBytesWritten, which counts bytes and throttles progress reports. Every report goes to the id's
 * delegate on the main thread, to a local broadcast for UploadListeners and to the notification.
 * The finally block always returns control to the service through taskFinished.
 */
package com.calbetor.android_calbetor.data.service.uploadservice.lib;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.calbetor.android_calbetor.data.service.uploadservice.lib.http.HttpConnection;

import java.io.IOException;

/**
 * Sends one upload request through the configured HTTP stack on an executor thread, retrying up
 * to the request's maximum, and reports its start, progress and outcome to the request's delegate,
 * to registered UploadListeners and in its notification.
 */
public class UploadTask implements Runnable {

    private static final String TAG = UploadTask.class.getSimpleName();

    /** The request this task sends. */
    public final UploadRequest params;

    private final UploadService service;
    /**
     * Delegates are called through this handler so their callbacks run on the main thread, not on
     * the worker thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Derived from the id, so every report for the same upload updates a single notification.
     */
    private final int notificationId;

    /**
     * Reset to 0 by send at each attempt, so progress restarts from zero after a retry.
     */
    private volatile long uploadedBytes;
    private volatile long totalBytes;
    private volatile boolean resumed;
    /**
     * Volatile so that values set from another thread through setResumed or setCancelled are seen
     * by the worker.
     */
    private volatile boolean cancelled;
    /**
     * Used only on the worker thread. It counts the retries already made and is copied into each
     * UploadInfo.
     */
    private int attempts;
    /**
     * Time of the last progress report in ms. Resetting it to 0 makes the first chunk of each
     * attempt report at once.
     */
    private long lastProgressReport;

    /** Thrown inside a body write once another task has taken this upload's place. */
    private static class SupersededException extends IOException {
        SupersededException() {
            super("Upload was stopped");
        }
    }

    public UploadTask(UploadService service, UploadRequest params) {
        this.service = service;
        this.params = params;
        this.notificationId = params.getId().hashCode();
    }

    public long getProgress() {
        return uploadedBytes;
    }

    public void setProgress(long uploadedBytes) {
        this.uploadedBytes = uploadedBytes;
    }

    /** A resumed task continues an upload whose start was already reported. */
    public void setResumed(boolean resumed) {
        this.resumed = resumed;
    }

    /** A cancelled task sends nothing when run; it reports the cancellation. */
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    @Override
    public void run() {
        // Called first, even for a cancelled task, so the pending entry is cleared in every case;
        // the finally block pairs it with taskFinished.
        service.taskStarted(this);
        try {
            if (cancelled) {
                reportCancelled();
                // The return still runs the finally block, so a cancelled task also lets the
                // service stop.
                return;
            }
            if (!resumed) {
                broadcast(UploadConstants.STATUS_STARTED, null, null);
            }

            while (true) {
                try {
                    ServerResponse response = send();
                    // Integer division groups codes by hundreds. 204 / 100 = 2 counts as success,
                    // while 302 / 100 = 3 and 500 / 100 = 5 report an error that carries the body.
                    // A response that is not 2xx is never retried.
                    if (response.getHttpCode() / 100 == 2) {
                        reportCompleted(response);
                    } else {
                        reportError(new IOException("Upload failed with HTTP " + response.getHttpCode()
                                + ": " + response.getBodyAsString()));
                    }
                    return;
                } catch (SupersededException stopped) {
                    UploadServiceConfig.logDebug(TAG, "Upload " + params.getId() + " was taken over or stopped");
                    return;
                } catch (Exception exc) {
                    // A failure after the task has lost its id also ends without a report or a
                    // retry.
                    if (!isTracked()) {
                        UploadServiceConfig.logDebug(TAG, "Upload " + params.getId() + " was taken over or stopped");
                        return;
                    }
                    // attempts counts the retries made, so maxRetries 2 allows three sends: the
                    // third failure finds attempts equal to 2 and reports the error.
                    if (attempts >= params.getMaxRetries()) {
                        UploadServiceConfig.logError(TAG, "Upload " + params.getId() + " failed", exc);
                        reportError(exc);
                        return;
                    }
                    // The wait doubles with each retry. For attempts 0, 1 and 2 it is INITIAL,
                    // 2×INITIAL and 4×INITIAL, capped at MAX_RETRY_WAIT_MS.
                    long wait = Math.min(UploadConstants.MAX_RETRY_WAIT_MS,
                            UploadConstants.INITIAL_RETRY_WAIT_MS << attempts);
                    attempts++;
                    UploadServiceConfig.logError(TAG, "Upload " + params.getId() + " failed, retry "
                            + attempts + " of " + params.getMaxRetries() + " in " + wait + " ms", exc);
                    try {
                        // Sleeps on the worker thread, which keeps one pool slot busy during the
                        // wait.
                        Thread.sleep(wait);
                    } catch (InterruptedException interrupted) {
                        // An interrupted wait gives up and reports the last failure instead of
                        // retrying.
                        reportError(exc);
                        return;
                    }
                }
            }
        } finally {
            service.taskFinished(this);
        }
    }

    private boolean isTracked() {
        // Compares identity, not id: a newer task started with the same id makes this one
        // untracked.
        return UploadService.tasks.get(params.getId()) == this;
    }

    private ServerResponse send() throws IOException {
        HttpConnection connection = UploadServiceConfig.getHttpStack()
                .newConnection(params.getMethod(), params.getServerUrl());
        try {
            // Measured again on every attempt and passed to configureRequest with the headers, so
            // the declared length matches the current file.
            totalBytes = params.getBodyLength();
            // Reset so that a retry counts progress from zero instead of adding to the bytes of
            // the failed attempt.
            uploadedBytes = 0;
            lastProgressReport = 0;
            connection.configureRequest(params.getRequestHeaders(), true, totalBytes);
            params.writeBody(connection, this);
            int code = connection.getResponseCode();
            return new ServerResponse(code, connection.readResponseBody(), connection.getResponseHeaders());
        } finally {
            // Closed whether the response was read or the write failed, so each retry opens a
            // fresh connection.
            connection.close();
        }
    }

    /** Called by the request for each chunk of the body written. */
    void onBytesWritten(int count) throws IOException {
        // Checked for every chunk, so a superseded upload stops writing within one buffer.
        if (!isTracked()) {
            throw new SupersededException();
        }
        uploadedBytes += count;
        long now = System.currentTimeMillis();
        // Reports at most once per interval, except for the final chunk, which always reports so
        // listeners see 100%. Example: with a 1000-byte body, the chunk that brings the count to
        // 1000 reports even if the last report came just before it.
        if (uploadedBytes >= totalBytes || now - lastProgressReport >= UploadConstants.PROGRESS_REPORT_INTERVAL_MS) {
            lastProgressReport = now;
            reportProgress();
        }
    }

    private UploadInfo info() {
        // A fresh snapshot each time, so callbacks posted for later still see the values from the
        // moment of the report.
        return new UploadInfo(params.getId(), uploadedBytes, totalBytes, attempts);
    }

    private void reportProgress() {
        final UploadInfo info = info();
        // Uses get, not remove: the delegate must stay registered for later progress and for the
        // final report.
        final UploadDelegate delegate = UploadService.getUploadDelegate(params.getId());
        if (delegate != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    delegate.onProgress(info);
                }
            });
        }
        broadcast(UploadConstants.STATUS_IN_PROGRESS, null, null);
        showNotification(false, info);
    }

    private void reportCompleted(final ServerResponse response) {
        final UploadInfo info = info();
        // Removed here because completion is final; any later report for this id finds no
        // delegate.
        final UploadDelegate delegate = UploadService.removeUploadDelegate(params.getId());
        if (delegate != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    delegate.onCompleted(info, response);
                }
            });
        }
        broadcast(UploadConstants.STATUS_COMPLETED, response, null);
        // The progress notification is removed on success, while an error replaces it with a
        // failed notification.
        cancelNotification();
    }

    private void reportError(final Exception exception) {
        final UploadInfo info = info();
        final UploadDelegate delegate = UploadService.removeUploadDelegate(params.getId());
        if (delegate != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    delegate.onError(info, exception);
                }
            });
        }
        broadcast(UploadConstants.STATUS_ERROR, null, exception);
        // Unlike success, a failure leaves a notification, with the config's action buttons.
        showNotification(true, info);
    }

    private void reportCancelled() {
        final UploadInfo info = info();
        final UploadDelegate delegate = UploadService.removeUploadDelegate(params.getId());
        if (delegate != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    delegate.onCancelled(info);
                }
            });
        }
        broadcast(UploadConstants.STATUS_CANCELLED, null, null);
        cancelNotification();
    }

    private void broadcast(int status, ServerResponse response, Exception exception) {
        // Each broadcast carries a new UploadInfo snapshot, and UploadListener drops broadcasts
        // that lack one.
        Intent intent = new Intent(UploadService.getActionBroadcast(service));
        intent.putExtra(UploadConstants.PARAM_BROADCAST_STATUS, status);
        intent.putExtra(UploadConstants.PARAM_BROADCAST_INFO, info());
        if (response != null) {
            intent.putExtra(UploadConstants.PARAM_BROADCAST_RESPONSE, response);
        }
        if (exception != null) {
            intent.putExtra(UploadConstants.PARAM_BROADCAST_EXCEPTION, exception);
        }
        LocalBroadcastManager.getInstance(service).sendBroadcast(intent);
    }

    /**
     * Only uploads with a notification config show one: a progress bar while sending, an error
     * state once failed, each with the config's buttons.
     */
    private void showNotification(boolean failed, UploadInfo info) {
        UploadNotificationConfig config = params.getConfig();
        if (config == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Called before every notify from Android O on, where a builder with a channel id
            // needs that channel to exist.
            manager.createNotificationChannel(new NotificationChannel(UploadConstants.NOTIFICATION_CHANNEL_ID,
                    "Uploads", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, UploadConstants.NOTIFICATION_CHANNEL_ID)
                .setContentTitle(service.getApplicationInfo().loadLabel(service.getPackageManager()))
                .setOnlyAlertOnce(true)
                .setGroup(UploadConstants.NOTIFICATION_CHANNEL_ID);
        // The failed state is not ongoing, so it can be dismissed, and its auto-cancel follows
        // clearOnAction. The sending state is ongoing.
        if (failed) {
            builder.setSmallIcon(android.R.drawable.stat_notify_error)
                    .setContentText("Upload failed")
                    .setOngoing(false)
                    .setAutoCancel(config.isClearOnAction());
        } else {
            // The bar uses the same 0 to 100 percentage as the text, so an upload of unknown size
            // shows 0%.
            builder.setSmallIcon(android.R.drawable.stat_sys_upload)
                    .setContentText("Uploading " + info.getProgressPercent() + "%")
                    .setProgress(100, info.getProgressPercent(), false)
                    .setOngoing(true);
        }
        for (NotificationAction action : config.getNotificationActions()) {
            builder.addAction(action.toAction());
        }
        // Reusing the same id replaces this upload's previous notification instead of stacking
        // another.
        manager.notify(notificationId, builder.build());
    }

    private void cancelNotification() {
        // Without a config nothing was shown, so there is nothing to cancel.
        if (params.getConfig() == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(notificationId);
    }
}
