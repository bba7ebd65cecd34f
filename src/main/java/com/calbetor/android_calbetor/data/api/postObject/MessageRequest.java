/*
 * Body that ties a text message to one team through its teamGuid.
 */
package com.calbetor.android_calbetor.data.api.postObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageRequest {

    @SerializedName("teamGuid")
    @Expose
    public String teamGuid;

    @SerializedName("message")
    @Expose
    public String message;

}
