/*
 * Uploads a local file for a roster player and returns once the upload has been handed to the
 * upload library. The endpoint URL is built from the app's middleware URL, the player id and a
 * caller-given suffix, and the request carries the auth token header. Any exception while building
 * or starting the upload is logged and swallowed, so callers get no result signal.
 */
package com.calbetor.android_calbetor.domain.interactor.player;

import android.text.TextUtils;
import android.util.Log;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.service.uploadservice.lib.UploadNotificationConfig;
import com.calbetor.android_calbetor.data.service.uploadservice.lib.UploadRequest;
import com.calbetor.android_calbetor.data.service.uploadservice.lib.UploadServiceConfig;
import com.calbetor.android_calbetor.domain.interactor.StringHolder;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;

public class PhotoUploaderImpl implements PhotoUploader {

    private StringHolder authProvider;

    public PhotoUploaderImpl(StringHolder authProvider) {
        this.authProvider = authProvider;
    }

    @Override
    public void uploadPhoto(RosterPlayer rPlayer, String suffix, String path, String mimeType) {
        String playerId = rPlayer.getPlayerId();
        String personId = rPlayer.getPersonId();
        // The token is read once per call, so the upload uses whatever value the holder has at
        // that moment.
        String authToken = authProvider.getValue();

        UploadServiceConfig.setLogLevel(UploadServiceConfig.LogLevel.DEBUG);

        try {
            String middlewareUrl = SipApplication.getInstance().getMiddlewareUrl();
            // No separator is added after the middleware URL, so it must end with one. Example:
            // playerId "42", suffix "photo" and personId "7" give the middleware URL followed by
            // "player/42/photo?person_id=7".
            String serverUrl = middlewareUrl + "player" + "/" + playerId + "/" + suffix;

            // A null or empty personId leaves the query string off entirely.
            if (! TextUtils.isEmpty(personId)) {
                serverUrl += "?person_id=" + personId;
            }

            new UploadRequest(SipApplication.getAppContext(), serverUrl)
                    .addHeader("Authentication-Token", authToken)
                    .addHeader("Content-Type", "application/octet-stream")
                    .setFileToUpload(path)
                    .setNotificationConfig(new UploadNotificationConfig())
                    .setMaxRetries(2)
                    .startUpload();
        } catch (Exception e) {
            Log.e("AndroidUploadService", e.getMessage(), e);
        }
    }
}
