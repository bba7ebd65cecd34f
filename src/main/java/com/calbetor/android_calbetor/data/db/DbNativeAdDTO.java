/*
 * Caches a native advertisement as an ORMLite row and converts it to and from the domain NativeAd.
 * loadFromModelClass copies all eleven model values, guid included, into the columns through the
 * setters. buildModelClass hands the text and link columns back to the NativeAd constructor in a
 * fixed positional order, so the database row and the model stay in step only while both methods
 * track that constructor and getter set.
 */
package com.calbetor.android_calbetor.data.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.calbetor.android_calbetor.domain.model.NativeAd;

@DatabaseTable
public class DbNativeAdDTO implements DbDTO<NativeAd> {

    // guid, headline, subheadline, body, url, image url, publisher_icon,
    // publisher, cta, cta desc, video url
    @DatabaseField
    private String mHeadline;
    @DatabaseField
    private String mSubheadline;
    @DatabaseField
    private String mBody;
    @DatabaseField
    private String mUrl;
    @DatabaseField
    private String mPublisherIcon;
    @DatabaseField
    private String mPublisher;
    @DatabaseField
    private String mCta;
    @DatabaseField
    private String mCtaDesc;
    @DatabaseField
    private String mImageUrl;
    @DatabaseField
    private String mVideoUrl;
    /**
     * The guid is the primary key, so loadFromModelClass must have set it before the row is
     * written; ads with equal guids map to one row.
     */
    @DatabaseField(id = true)
    private String mGuid;

    @Override
    public NativeAd buildModelClass() {
        // Every argument is a String passed by position, so this order must track the NativeAd
        // constructor exactly; a swapped pair, such as headline and subheadline, would compile and
        // silently exchange the values.
        return new NativeAd(mHeadline, mSubheadline, mBody, mUrl, mPublisherIcon, mPublisher,
                mCta, mCtaDesc, mImageUrl, mVideoUrl);
    }

    @Override
    public void loadFromModelClass(final NativeAd nativeAd) {
        setHeadline(nativeAd.getHeadline());
        setSubheadline(nativeAd.getSubheadline());
        setBody(nativeAd.getBody());
        setUrl(nativeAd.getUrl());
        setPublisherIcon(nativeAd.getPublisherIcon());
        setPublisher(nativeAd.getPublisher());
        setCta(nativeAd.getCta());
        setCtaDesc(nativeAd.getCtaDesc());
        setImageUrl(nativeAd.getImageUrl());
        setVideoUrl(nativeAd.getVideoUrl());
        setGuid(nativeAd.getGuid());
    }

    public String getHeadline() {
        return mHeadline;
    }

    public void setHeadline(String headline) {
        mHeadline = headline;
    }

    public String getSubheadline() {
        return mSubheadline;
    }

    public void setSubheadline(String subheadline) {
        mSubheadline = subheadline;
    }

    public String getBody() {
        return mBody;
    }

    public void setBody(String body) {
        mBody = body;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getPublisherIcon() {
        return mPublisherIcon;
    }

    public void setPublisherIcon(String publisherIcon) {
        mPublisherIcon = publisherIcon;
    }

    public String getPublisher() {
        return mPublisher;
    }

    public void setPublisher(String publisher) {
        mPublisher = publisher;
    }

    public String getCta() {
        return mCta;
    }

    public void setCta(String cta) {
        mCta = cta;
    }

    public String getCtaDesc() {
        return mCtaDesc;
    }

    public void setCtaDesc(String ctaDesc) {
        mCtaDesc = ctaDesc;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        mVideoUrl = videoUrl;
    }

    public String getGuid() {
        return mGuid;
    }

    public void setGuid(String guid) {
        mGuid = guid;
    }
}
