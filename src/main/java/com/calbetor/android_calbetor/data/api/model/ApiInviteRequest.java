/*
 * Bundles an ApiRecipient with a status string, an invite key and a token, each read or written
 * under its own JSON key.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiInviteRequest {

    @Expose
    @SerializedName("recipient")
    public ApiRecipient recipient;

    @Expose
    @SerializedName("status")
    public String status;

    @Expose
    @SerializedName("inviteIdKey")
    public String inviteIdKey;

    @Expose
    @SerializedName("token")
    public String token;
}
