/*
 * Gson-mapped news entry; AccountService.getNews returns a list of these.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsItem {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("headline")
    @Expose
    public String headline;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("image_url")
    @Expose
    public String imageUrl;
    /**
     * The call-to-action label and deep-link string are stored as sent; nothing here parses or
     * checks the link.
     */
    @SerializedName("cta_text")
    @Expose
    public String ctaText;
    @SerializedName("cta_deep_link")
    @Expose
    public String ctaDeepLink;
    @SerializedName("android_version")
    @Expose
    public String androidVersion;
    /**
     * Primitive long, so 0 when active_ts is absent; android_version likewise stays an unparsed
     * string.
     */
    @SerializedName("active_ts")
    @Expose
    public long activeTimestamp;
}
