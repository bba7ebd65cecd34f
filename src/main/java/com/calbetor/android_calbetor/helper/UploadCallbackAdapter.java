/*
 * Listener that passes upload-service events on to one UploadCallback, but only for the upload
 * whose id was set. Each event is forwarded only when its id equals uploadId and a callback is
 * present. Until setUploadId is called, uploadId is null and no event matches.
 */
package com.calbetor.android_calbetor.helper;

import com.calbetor.android_calbetor.data.service.uploadservice.lib.ServerResponse;
import com.calbetor.android_calbetor.data.service.uploadservice.lib.UploadInfo;
import com.calbetor.android_calbetor.data.service.uploadservice.lib.UploadListener;

public class UploadCallbackAdapter extends UploadListener {
  private String uploadId;
  private UploadCallback callback;

  public  void setUploadId(String id) {
    this.uploadId = id;
  }

  public void setCallback(UploadCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onProgress(UploadInfo uploadInfo) {
    if (uploadInfo.getUploadId().equals(uploadId) && callback != null)
      callback.onProgress(uploadInfo.getProgressPercent());
  }

  @Override
  public void onCompleted(UploadInfo uploadInfo, ServerResponse serverResponse) {
    // Passes on the HTTP status code and the raw response body bytes.
    if (uploadInfo.getUploadId().equals(uploadId) && callback != null)
      callback.onCompleted(serverResponse.getHttpCode(), serverResponse.getBody());
  }

  @Override
  public void onStart(UploadInfo uploadInfo) {
    if (uploadInfo.getUploadId().equals(uploadId) && callback != null)
      callback.onStart();
  }

  @Override
  public void onError(UploadInfo uploadInfo, Exception exception) {
    if (uploadInfo.getUploadId().equals(uploadId) && callback != null)
      callback.onError(exception);
  }

  /**
   * Callback for a single upload; progress arrives as the percentage reported by the upload
   * service.
   */
  public interface UploadCallback {
    void onStart();
    void onProgress(int progress);
    void onCompleted(int statusCode, byte[] responseByte);
    void onError(Exception exception);
  }
}
