/*
 * Receiver that turns the local broadcasts sent by UploadTask into typed callbacks. register
 * subscribes it to this package's broadcast action through LocalBroadcastManager. onReceive checks
 * the action, reads the UploadInfo extra and dispatches on the status extra. Each register should
 * be paired with unregister, because the manager holds the receiver until then.
 */
package com.calbetor.android_calbetor.data.service.uploadservice.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Receives the status of every upload of this app while registered; a subclass overrides the
 * callbacks it needs. Callbacks run on the main thread.
 */
public abstract class UploadListener extends BroadcastReceiver {

    public void onStart(UploadInfo uploadInfo) {
    }

    public void onProgress(UploadInfo uploadInfo) {
    }

    public void onError(UploadInfo uploadInfo, Exception exception) {
    }

    public void onCompleted(UploadInfo uploadInfo, ServerResponse serverResponse) {
    }

    public void onCancelled(UploadInfo uploadInfo) {
    }

    public void register(Context context) {
        // Local broadcasts stay inside this app's process. The filter's action includes the
        // package name, matching the action UploadTask broadcasts with.
        LocalBroadcastManager.getInstance(context)
                .registerReceiver(this, new IntentFilter(UploadService.getActionBroadcast(context)));
    }

    public void unregister(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Guards against stray intents delivered to the receiver directly rather than through the
        // filter.
        if (intent == null || !UploadService.getActionBroadcast(context).equals(intent.getAction())) {
            return;
        }

        UploadInfo uploadInfo = intent.getParcelableExtra(UploadConstants.PARAM_BROADCAST_INFO);
        // Without the info there is nothing to pass, so the broadcast is dropped silently.
        if (uploadInfo == null) {
            return;
        }

        // A missing status extra reads as 0. Any status that matches no case is ignored.
        switch (intent.getIntExtra(UploadConstants.PARAM_BROADCAST_STATUS, 0)) {
            case UploadConstants.STATUS_STARTED:
                onStart(uploadInfo);
                break;
            case UploadConstants.STATUS_IN_PROGRESS:
                onProgress(uploadInfo);
                break;
            case UploadConstants.STATUS_COMPLETED:
                // The response is null when the broadcast carries none, and onCompleted receives
                // it as it is.
                ServerResponse response = intent.getParcelableExtra(UploadConstants.PARAM_BROADCAST_RESPONSE);
                onCompleted(uploadInfo, response);
                break;
            case UploadConstants.STATUS_ERROR:
                // The exception travels as a Serializable extra; a missing one arrives here as
                // null.
                onError(uploadInfo, (Exception) intent.getSerializableExtra(UploadConstants.PARAM_BROADCAST_EXCEPTION));
                break;
            case UploadConstants.STATUS_CANCELLED:
                onCancelled(uploadInfo);
                break;
            default:
                break;
        }
    }
}
