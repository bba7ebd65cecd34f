/*
 * Maps one message in a conversation: its text, timestamp, its own and its conversation's guids,
 * the sender's name and image, and a mine flag.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiMessage {

    @Expose
    @SerializedName("message_txt")
    public String messageTxt;

    /**
     * A primitive long, unlike the string timestamps elsewhere in this package; a missing key
     * reads 0.
     */
    @Expose
    @SerializedName("message_ts")
    public long messageTs;

    @Expose
    @SerializedName("message_guid")
    public String messageGuid;

    @Expose
    @SerializedName("conversation_guid")
    public String conversationGuid;

    @Expose
    @SerializedName("first_nm")
    public String firstName;

    @Expose
    @SerializedName("last_nm")
    public String lastName;

    @Expose
    @SerializedName("image_url")
    public String imageUrl;

    @Expose
    @SerializedName("mine")
    public Boolean mine;
}
