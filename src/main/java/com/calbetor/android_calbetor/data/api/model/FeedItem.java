/*
 * Holds one feed entry read from JSON, with each key named in the annotations mapped onto a public
 * field. The type string decides how data is read, and the other fields carry counts, flags, the
 * author and the latest message.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedItem {

    /**
     * teams and data have no Expose mark, so a Gson that keeps only exposed fields leaves them
     * unset; FeedItemDeserializer fills both by hand.
     */
    @SerializedName("teams")
    public List<String> teams;

    @SerializedName("data")
    public ApiEventContract data;

    @Expose
    @SerializedName("ts")
    public long timestamp;

    @Expose
    @SerializedName("type")
    public String type = "";

    @Expose
    @SerializedName("h5count")
    public int h5Count;

    @Expose
    @SerializedName("h5me")
    public boolean h5Me;

    @Expose
    @SerializedName("commentCount")
    public int commentCount;

    @Expose
    @SerializedName("guid")
    public String guid;

    @Expose
    @SerializedName("canEdit")
    public boolean canEdit;

    @Expose
    @SerializedName("canDeletet")
    public boolean canDelete;

    @Expose
    @SerializedName("subtype")
    public String subtype;

    @Expose
    @SerializedName("lastMsg")
    public ApiMessage lastMessage;

    @Expose
    @SerializedName("user")
    public ApiPersonSummary user;

}
