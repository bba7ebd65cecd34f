/*
 * Describes one rendition of an ApiAsset: its name, height and width, type, and links to the full
 * file and a thumbnail.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiAssetSize {
    @Expose
    @SerializedName("name")
    public String name;
    /**
     * Primitive ints, so an absent key reads as 0, not null.
     */
    @Expose
    @SerializedName("height")
    public int height;
    @Expose
    @SerializedName("width")
    public int width;
    @Expose
    @SerializedName("url")
    public String url;
    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("thumbUrl")
    public String thumbUrl;
}
