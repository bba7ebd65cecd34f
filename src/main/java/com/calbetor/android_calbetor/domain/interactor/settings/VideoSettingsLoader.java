/*
 * Subscribes to ConfigApi.getFeatureFlags on each loadVideoSettings call. Any result, including a
 * null one, writes both "video_capture" and "video_library" before onSuccess, while an error
 * writes neither flag and only reports its localized message.
 */
package com.calbetor.android_calbetor.domain.interactor.settings;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.api.model.ApiVideoPermissions;
import com.calbetor.android_calbetor.data.service2.ConfigApi;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;
import com.calbetor.common.swrve.storage.FlagWriter;

/**
 * Fetches the feature flags and stores the video capture and library flags through the writer.
 */
public class VideoSettingsLoader implements VideoSettings {

    private ConfigApi apiProvider;
    private FlagWriter swrveWriter;
    /**
     * The writer decides where the flags end up; VideoSettings.SwrveWriterBridge, for example,
     * puts them in the application data store.
     */
    public VideoSettingsLoader(ConfigApi apiProvider, FlagWriter swrveWriter) {
        this.apiProvider = apiProvider;
        this.swrveWriter = swrveWriter;
    }

    @Override
    public void loadVideoSettings(VideoSettingsCallback callback) {
        apiProvider.getFeatureFlags().subscribe(new ResultSubscriber<ApiVideoPermissions>() {
            @Override
            protected void onAnyResult(ApiVideoPermissions response) {
                if (response != null) {
                    swrveWriter.writeBoolean(SipApplication.getAppContext(), "video_capture", response.videoCapture);
                    swrveWriter.writeBoolean(SipApplication.getAppContext(), "video_library", response.videoLibrary);
                } else {
                    // A null response enables both video features.
                    swrveWriter.writeBoolean(SipApplication.getAppContext(), "video_capture", true);
                    swrveWriter.writeBoolean(SipApplication.getAppContext(), "video_library", true);
                }
                // The callback is optional; with null the flags are still written and no one is
                // notified.
                if (callback != null)
                    callback.onSuccess();
            }

            @Override
            protected void onAnyError(Throwable e) {
                // getLocalizedMessage can return null for an exception without a message, so
                // onError may receive null.
                if (callback != null)
                    callback.onError(e.getLocalizedMessage());
            }
        });
    }
}
