/*
 * Started service that turns each upload intent into an UploadTask and runs it on a fixed-size
 * thread pool while holding a partial wake lock. The static maps are shared by all instances and
 * by UploadTask. tasks tells a task whether it still owns its id. delegates holds callbacks by id.
 * pendingUploads and uploadIds track tasks that have not begun. Each task calls taskStarted when
 * it begins and taskFinished when it ends, and the last one to finish releases the wake lock and
 * stops the service.
 */
package com.calbetor.android_calbetor.data.service.uploadservice.lib;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs uploads in the background. Each start intent carries one request; a request whose intent
 * carries a notification action id goes to handleNotificationAction instead, which subclasses
 * override. The service stops itself once its last upload has ended.
 */
public class UploadService extends Service {

    private static final String TAG = UploadService.class.getSimpleName();

    /** Uploads being sent or waiting to be sent, by upload id, across every upload service. */
    protected static final Map<String, UploadTask> tasks = new ConcurrentHashMap<>();

    /** Uploads handed to an executor that have not begun yet, by upload id. */
    protected static final Map<String, UploadTask> pendingUploads = new ConcurrentHashMap<>();

    /** The ids of pendingUploads, oldest first. */
    protected static final List<String> uploadIds = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Delegates cannot be parcelled, so each waits here from the request's startUpload until a
     * final report removes it; progress reports only read it.
     */
    private static final Map<String, UploadDelegate> delegates = new ConcurrentHashMap<>();

    protected PowerManager.WakeLock wakeLock;
    protected ThreadPoolExecutor executor;

    /**
     * Volatile because onStartCommand writes it on the main thread while taskFinished reads it on
     * a worker thread. stopSelf(int) stops only if no later start has arrived, so an intent that
     * comes in during shutdown keeps the service alive.
     */
    private volatile int lastStartId;

    public static String getActionUpload(Context context) {
        // The package name prefix keeps the actions of different apps apart.
        return context.getPackageName() + UploadConstants.ACTION_UPLOAD_SUFFIX;
    }

    public static String getActionBroadcast(Context context) {
        return context.getPackageName() + UploadConstants.ACTION_BROADCAST_SUFFIX;
    }

    /** The intent that starts the given upload service class on the request. */
    public static Intent createIntent(Class<? extends UploadService> serviceClass, Context context,
                                      UploadRequest request, UploadNotificationConfig config) {
        Intent intent = new Intent(context, serviceClass);
        intent.setAction(getActionUpload(context));
        // The request is parcelled here, which is why its context and delegate stay behind.
        intent.putExtra(UploadConstants.PARAM_TASK_PARAMETERS, request);
        if (config != null) {
            intent.putExtra(UploadConstants.PARAM_NOTIFICATION_CONFIG, config);
        }
        return intent;
    }

    static void setUploadDelegate(String uploadId, UploadDelegate delegate) {
        delegates.put(uploadId, delegate);
    }

    static UploadDelegate getUploadDelegate(String uploadId) {
        return delegates.get(uploadId);
    }

    static UploadDelegate removeUploadDelegate(String uploadId) {
        return delegates.remove(uploadId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
        // Not reference counted, so a single release drops the lock however many acquires came
        // before; startUpload acquires it only when it is not held.
        wakeLock.setReferenceCounted(false);
        int threads = UploadServiceConfig.MAX_CONCURRENT_UPLOADS;
        // The core and maximum sizes are equal, so the pool never grows beyond
        // MAX_CONCURRENT_UPLOADS and further tasks wait in an unbounded queue. Because core
        // threads may time out, idle threads end after 5 seconds.
        executor = new ThreadPoolExecutor(threads, threads, 5, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        executor.allowCoreThreadTimeOut(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Recorded before anything else, so every stopSelf call uses the newest start id.
        lastStartId = startId;

        UploadTask task = null;
        // A null intent or a foreign action produces no task, and leads only to a check of whether
        // the service can stop.
        if (intent != null && getActionUpload(this).equals(intent.getAction())) {
            UploadRequest request = intent.getParcelableExtra(UploadConstants.PARAM_TASK_PARAMETERS);
            if (request != null) {
                UploadNotificationConfig config = intent.getParcelableExtra(UploadConstants.PARAM_NOTIFICATION_CONFIG);
                if (config != null) {
                    request.setNotificationConfig(config);
                }
                // The task is bound to this instance, which it calls back when it starts and
                // finishes.
                task = new UploadTask(this, request);
            }
        }

        if (task == null) {
            stopIfIdle();
        } else if (intent.hasExtra(UploadConstants.PARAM_NOTIFICATION_ACTION_ID)) {
            handleNotificationAction(intent, task);
        } else {
            startUpload(task);
        }

        // Not sticky: if the process is killed, the system does not recreate the service to
        // redeliver these intents, so unfinished uploads are not resumed.
        return START_NOT_STICKY;
    }

    /**
     * Handles a tap on a notification button of the upload (see getNotificationActionId); by
     * default the upload is started again.
     */
    protected void handleNotificationAction(Intent intent, UploadTask task) {
        startUpload(task);
    }

    protected int getNotificationActionId(Intent intent) {
        return intent.getIntExtra(UploadConstants.PARAM_NOTIFICATION_ACTION_ID, -1);
    }

    /** Queues the task unless an upload with its id is already being sent. */
    protected void startUpload(UploadTask task) {
        String id = task.params.getId();
        // A request whose id is already running, including a notification tap for it, is logged
        // and dropped, and it is not retried later.
        if (tasks.containsKey(id)) {
            UploadServiceConfig.logError(TAG, "Upload " + id + " is already running", null);
            return;
        }
        // Registered in tasks before execute, so isTracked is already true when the worker begins.
        tasks.put(id, task);
        pendingUploads.put(id, task);
        uploadIds.add(id);
        // Acquired once per busy period and released by the last taskFinished.
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
        executor.execute(task);
    }

    void taskStarted(UploadTask task) {
        String id = task.params.getId();
        // The identity check means a task clears only its own entry, never that of a newer task
        // with the same id.
        if (pendingUploads.get(id) == task) {
            pendingUploads.remove(id);
            uploadIds.remove(id);
        }
    }

    void taskFinished(UploadTask task) {
        String id = task.params.getId();
        // Same identity rule: a superseded task leaves the newer owner of the id in place.
        if (tasks.get(id) == task) {
            tasks.remove(id);
        }
        // The finishing task itself still counts as active.
        if (executor.getQueue().isEmpty() && executor.getActiveCount() <= 1) {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            stopSelf(lastStartId);
        }
    }

    private void stopIfIdle() {
        // No task is running this check, so idle here means zero active threads.
        if (executor.getQueue().isEmpty() && executor.getActiveCount() == 0) {
            stopSelf(lastStartId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets queued and running tasks finish but accepts no new ones.
        executor.shutdown();
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service; binding is not supported.
        return null;
    }
}
