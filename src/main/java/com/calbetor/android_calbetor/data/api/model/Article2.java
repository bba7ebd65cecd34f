/*
 * Gson-mapped article record whose fields bind to the JSON keys named in each @SerializedName,
 * including a header image, publish time and counts.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Article2 {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("heading")
    @Expose
    public String heading;
    @SerializedName("subheading")
    @Expose
    public String subheading;
    @SerializedName("body")
    @Expose
    public String body;
    @SerializedName("header_image")
    @Expose
    public String headerImage;
    /**
     * Primitive long, so an absent publish_ts key leaves 0 rather than null; the unit is whatever
     * the server sends.
     */
    @SerializedName("publish_ts")
    @Expose
    public long publishTimestamp;
    /**
     * These primitive fields read as 0 or false when their keys are absent.
     */
    @SerializedName("h5count")
    @Expose
    public int h5Count;
    @SerializedName("h5me")
    @Expose
    public boolean h5Me;
    @SerializedName("commentCount")
    @Expose
    public int commentCount;
}
