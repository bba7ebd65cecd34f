/*
 * Callbacks for one upload, kept by upload id and posted to the main thread by UploadTask; a
 * completed, failed or cancelled report removes the registration.
 */
package com.calbetor.android_calbetor.data.service.uploadservice.lib;

/**
 * Told on the main thread how one upload goes, set on its request with setDelegate.
 */
public interface UploadDelegate {

    void onProgress(UploadInfo uploadInfo);

    void onError(UploadInfo uploadInfo, Exception exception);

    void onCompleted(UploadInfo uploadInfo, ServerResponse serverResponse);

    void onCancelled(UploadInfo uploadInfo);
}
