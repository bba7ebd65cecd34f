/*
 * Body that pairs a user email with a token, a device authenticity token, a channel id and a
 * bundle string, all sent as plain strings.
 */
package com.calbetor.android_calbetor.data.api.postObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceRegistration {

    @SerializedName("email")
    @Expose
    public String email;

    @SerializedName("token")
    @Expose
    public String token;

    @SerializedName("device_authenticity_token")
    @Expose
    public String deviceAuthenticityToken;

    @SerializedName("apps_channel_id")
    @Expose
    public String appsChannelId;

    @SerializedName("bundle")
    @Expose
    public String bundle;

}
