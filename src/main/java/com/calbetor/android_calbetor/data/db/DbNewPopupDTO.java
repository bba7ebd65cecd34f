/*
 * Persists an in-app popup as an ORMLite row keyed by its id and converts it to and from the
 * domain SipPopupNew. loadFromModelClass fills all nine columns from the model's getters, and
 * buildModelClass rebuilds the model by passing those columns positionally to the SipPopupNew
 * constructor.
 */
package com.calbetor.android_calbetor.data.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.calbetor.android_calbetor.domain.model.SipPopupNew;

@DatabaseTable
public class DbNewPopupDTO implements DbDTO<SipPopupNew> {

    // id, title, headline, image url, cta text, cta deep link,
    // android version, active ts, description
    @DatabaseField(id = true)
    private String mId;
    @DatabaseField
    private String mTitle;
    @DatabaseField
    private String mHeadline;
    @DatabaseField
    private String mImageUrl;
    @DatabaseField
    private String mCtaText;
    @DatabaseField
    private String mCtaDeepLink;
    @DatabaseField
    private String mAndroidVersion;
    /**
     * Stored as a primitive long, so a row never given a value reads back as 0 rather than null.
     */
    @DatabaseField
    private long mActiveTs;
    @DatabaseField
    private String mDescription;

    @Override
    public SipPopupNew buildModelClass() {
        // Arguments are positional, so their order must follow the SipPopupNew constructor's
        // parameters; most are Strings, so a swap would compile unnoticed.
        return new SipPopupNew(mId, mTitle, mHeadline, mImageUrl, mCtaText,
                mCtaDeepLink, mAndroidVersion, mActiveTs, mDescription);
    }

    @Override
    public void loadFromModelClass(final SipPopupNew model) {
        setTitle(model.getTitle());
        setHeadline(model.getHeadline());
        setCtaDeepLink(model.getCtaDeepLink());
        setAndroidVersion(model.getAndroidVersion());
        setActiveTs(model.getActiveTs());
        setCtaText(model.getCtaText());
        setId(model.getId());
        setImageUrl(model.getImageUrl());
        setDescription(model.getDescription());
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getHeadline() {
        return mHeadline;
    }

    public void setHeadline(String headline) {
        mHeadline = headline;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public String getCtaText() {
        return mCtaText;
    }

    public void setCtaText(String ctaText) {
        mCtaText = ctaText;
    }

    public String getCtaDeepLink() {
        return mCtaDeepLink;
    }

    public void setCtaDeepLink(String ctaDeepLink) {
        mCtaDeepLink = ctaDeepLink;
    }

    public String getAndroidVersion() {
        return mAndroidVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        mAndroidVersion = androidVersion;
    }

    public long getActiveTs() {
        return mActiveTs;
    }

    public void setActiveTs(long activeTs) {
        mActiveTs = activeTs;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }
}
