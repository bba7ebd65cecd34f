/*
 * Carries a native advertisement through the feed as a BaseFeedItem. Its base type
 * "advertisement_native" is set by the no-argument constructor, which the full constructor also
 * runs. Alongside plain getters and setters it offers alias getters for the same fields, and it
 * derives its tracking values from the base guid and the headline. Parcelling writes the ad's own
 * ten strings first and then lets BaseFeedItem write its part; readFromParcel reads in that same
 * order.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Feed item for a native advertisement, base type "advertisement_native". The url is the CTA URL
 * template; the guid is the tracking label and the headline the tracking attribute.
 */
public class NativeAd extends BaseFeedItem implements Parcelable {
    private String headline;
    private String subheadline;
    private String body;
    private String url;
    private String publisherIcon;
    private String publisher;
    private String cta;
    private String ctaDescription;
    private String imageUrl;
    private String videoUrl;

    public NativeAd() {
        mBaseType = "advertisement_native";
    }

    public NativeAd(String headline, String subheadline, String body, String url, String publisherIcon,
                    String publisher, String cta, String ctaDescription, String imageUrl, String videoUrl) {
        // Runs the no-argument constructor, so a fully built ad has the same base type as an empty
        // one.
        this();
        this.headline = headline;
        this.subheadline = subheadline;
        this.body = body;
        this.url = url;
        this.publisherIcon = publisherIcon;
        this.publisher = publisher;
        this.cta = cta;
        this.ctaDescription = ctaDescription;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getSubheadline() {
        return subheadline;
    }

    public void setSubheadline(String subheadline) {
        this.subheadline = subheadline;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns the same field as getUrl, so the two never differ.
     */
    public String getUrlTemplate() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPublisherIcon() {
        return publisherIcon;
    }

    public String getPublisherIconUrl() {
        return publisherIcon;
    }

    public void setPublisherIcon(String publisherIcon) {
        this.publisherIcon = publisherIcon;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getPublisherName() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getCta() {
        return cta;
    }

    public String getCtaText() {
        return cta;
    }

    public void setCta(String cta) {
        this.cta = cta;
    }

    public String getCtaDesc() {
        return ctaDescription;
    }

    public String getCtaDescription() {
        return ctaDescription;
    }

    public void setCtaDescription(String ctaDescription) {
        this.ctaDescription = ctaDescription;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Reads the guid from BaseFeedItem, so it is whatever setGuid last stored, for feed entries
     * the value FeedItemMapper sets.
     */
    public String getTrackingLabel() {
        return getGuid();
    }

    /**
     * Reads the headline field, so it changes whenever setHeadline does.
     */
    public String getTrackingAttribute() {
        return headline;
    }

    /**
     * Fields come only from readFromParcel, which also reads the BaseFeedItem part, so this must
     * stay paired with writeToParcel.
     */
    public NativeAd(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(headline);
        dest.writeString(subheadline);
        dest.writeString(body);
        dest.writeString(url);
        dest.writeString(publisherIcon);
        dest.writeString(publisher);
        dest.writeString(cta);
        dest.writeString(ctaDescription);
        dest.writeString(imageUrl);
        dest.writeString(videoUrl);
        // The base part is written after the ad's fields, and readFromParcel calls super at the
        // same point, so the two orders match.
        super.writeToParcel(dest, flags);
    }

    @Override
    protected void readFromParcel(Parcel in) {
        headline = in.readString();
        subheadline = in.readString();
        body = in.readString();
        url = in.readString();
        publisherIcon = in.readString();
        publisher = in.readString();
        cta = in.readString();
        ctaDescription = in.readString();
        imageUrl = in.readString();
        videoUrl = in.readString();
        // Read after the ten ad strings to mirror writeToParcel; moving only one of the two super
        // calls would misalign every field.
        super.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds ads through the Parcel constructor, which reads everything via readFromParcel.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public NativeAd createFromParcel(Parcel source) {
            return new NativeAd(source);
        }

        @Override
        public NativeAd[] newArray(int size) {
            return new NativeAd[size];
        }
    };
}
