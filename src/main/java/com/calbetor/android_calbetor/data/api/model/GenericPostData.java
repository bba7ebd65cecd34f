/*
 * Carries the payload of a feed item whose type is generic: headline, body, link, media list and
 * call-to-action text, read by Gson from the keys in the annotations and read back only through
 * getters. Every field is Expose-marked, so a Gson built to keep only exposed fields still fills
 * all of them.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GenericPostData implements ApiEventContract {

    @Expose
    @SerializedName("cta_desc")
    private String ctaDescription;

    @Expose
    @SerializedName("cta")
    private String cta;

    @Expose
    @SerializedName("publisher")
    private String publisher;

    @Expose
    @SerializedName("publisher_icon")
    private String publisherIcon;

    /**
     * Starts as an empty list, so when the media key is absent getMedia returns an empty list
     * rather than null; a media array in the JSON replaces it.
     */
    @Expose
    @SerializedName("media")
    private List<MediaItem> media = new ArrayList<>();

    @Expose
    @SerializedName("modifier")
    private String modifier;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("body")
    private String body;

    @Expose
    @SerializedName("subheadline")
    private String subheadline;

    @Expose
    @SerializedName("headline")
    private String headline;

    /**
     * The timestamp arrives as a string and stays one; nothing here turns it into a number or a
     * date.
     */
    @Expose
    @SerializedName("date_ts")
    private String dateTs;


    public String getDateTs() {
        return this.dateTs;
    }

    public String getHeadline() {
        return this.headline;
    }

    public String getSubheadline() {
        return this.subheadline;
    }

    public String getBody() {
        return this.body;
    }

    public String getUrl() {
        return this.url;
    }

    public String getModifier() {
        return this.modifier;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<MediaItem> getMedia() {
        return this.media;
    }

    public String getPublisherIcon() {
        return this.publisherIcon;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getCta() {
        return cta;
    }

    public String getCtaDescription() {
        return ctaDescription;
    }


    /**
     * One media entry of the post: an asset, a link and a type string, each kept as Gson read it.
     */
    public class MediaItem {

        @Expose
        @SerializedName("asset")
        private ApiAsset asset;

        @Expose
        @SerializedName("url")
        private String url;

        @Expose
        @SerializedName("type")
        private String type;

        public String getType() {
            return this.type;
        }

        public String getUrl() {
            return this.url;
        }

        public ApiAsset getAsset() {
            return this.asset;
        }
    }

}
