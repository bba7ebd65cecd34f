/*
 * Upload listener that reports each finished upload and cleans up after it. startUpload registers
 * the listener and sets pending. resumeIfPending unregisters it only when pending is set, then
 * clears the flag, so repeated calls unregister at most once per startUpload.
 */
package com.calbetor.android_calbetor.helper;

import android.content.Context;

import com.calbetor.android_calbetor.data.service.uploadservice.lib.ServerResponse;
import com.calbetor.android_calbetor.data.service.uploadservice.lib.UploadInfo;
import com.calbetor.android_calbetor.data.service.uploadservice.lib.UploadListener;
import com.calbetor.android_calbetor.domain.events.EventMessages;

import de.greenrobot.event.EventBus;

public class UploadCompletionListener extends UploadListener {
    private final Context context;
    private boolean pending;

    public UploadCompletionListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCompleted(UploadInfo uploadInfo, ServerResponse serverResponse) {
        // Hands a MutableText carrying the upload id to the default EventBus through post, then
        // clears that upload's cache folder.
        EventBus.getDefault().post(new EventMessages.MutableText(uploadInfo.getUploadId()));
        // The cache folder is keyed by the same upload id that was posted on the bus.
        ImageCompressor.clearCacheFolder(uploadInfo.getUploadId());
    }

    public void startUpload() {
        pending = true;
        register(context);
    }

    public void resumeIfPending(Context context) {
        if (pending) {
            // Unregisters with the Context passed in here, not the one stored at construction that
            // register used.
            unregister(context);
            pending = false;
        }
    }
}
