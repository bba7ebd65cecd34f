/*
 * Two permission flags, video capture and video library, each false when its key is absent.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiVideoPermissions {
    @SerializedName("video_capture")
    @Expose
    public boolean videoCapture;
    @SerializedName("video_library")
    @Expose
    public boolean videoLibrary;
}
