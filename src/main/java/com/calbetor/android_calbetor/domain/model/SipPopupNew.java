/*
 * Immutable popup description, built once through the constructor and read through getters, some
 * of which are aliases: getSubtitle returns the headline, getButtonText the CTA text, and
 * getTarget and getType both return the CTA deep link. Two popups with the same non-null id are
 * equal and hash alike, so collections treat them as one popup. It travels in a Parcel using one
 * field order shared by the Parcel constructor and writeToParcel.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A news popup. The CTA deep link is also its target and its type: "ratetheapp", "messages",
 * "invite/family" or a path opened under the app's own scheme.
 */
public class SipPopupNew implements Parcelable {
    private String id;
    private String title;
    private String headline;
    private String imageUrl;
    private String ctaText;
    private String ctaDeepLink;
    private String androidVersion;
    /**
     * Kept as a long and parceled with writeLong and readLong; writing it into an int slot would
     * break the field order.
     */
    private long activeTs;
    private String description;

    public SipPopupNew(String id, String title, String headline, String imageUrl, String ctaText,
                       String ctaDeepLink, String androidVersion, long activeTs, String description) {
        this.id = id;
        this.title = title;
        this.headline = headline;
        this.imageUrl = imageUrl;
        this.ctaText = ctaText;
        this.ctaDeepLink = ctaDeepLink;
        this.androidVersion = androidVersion;
        this.activeTs = activeTs;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getHeadline() {
        return headline;
    }

    public String getSubtitle() {
        return headline;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCtaText() {
        return ctaText;
    }

    public String getButtonText() {
        return ctaText;
    }

    public String getCtaDeepLink() {
        return ctaDeepLink;
    }

    public String getTarget() {
        return ctaDeepLink;
    }

    /**
     * Returns the same value as getTarget and getCtaDeepLink, so a type check compares the raw
     * deep link text.
     */
    public String getType() {
        return ctaDeepLink;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public long getActiveTs() {
        return activeTs;
    }

    public String getDescription() {
        return description;
    }

    // Popups are the same popup when their ids match; the seen list is checked this way.
    @Override
    public boolean equals(Object o) {
        // A null id only matches the same instance; e.g. two popups with id "a" but different
        // titles are equal.
        return o == this || o instanceof SipPopupNew && id != null && id.equals(((SipPopupNew) o).id);
    }

    @Override
    public int hashCode() {
        // Matches equals: the hash depends on the id alone, and a null id hashes to 0.
        return id == null ? 0 : id.hashCode();
    }

    /**
     * Reads in exactly the order writeToParcel writes, with the timestamp as a long between the
     * Android version and the description.
     */
    protected SipPopupNew(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.headline = in.readString();
        this.imageUrl = in.readString();
        this.ctaText = in.readString();
        this.ctaDeepLink = in.readString();
        this.androidVersion = in.readString();
        this.activeTs = in.readLong();
        this.description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.headline);
        dest.writeString(this.imageUrl);
        dest.writeString(this.ctaText);
        dest.writeString(this.ctaDeepLink);
        dest.writeString(this.androidVersion);
        dest.writeLong(this.activeTs);
        dest.writeString(this.description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild a popup from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<SipPopupNew> CREATOR = new Parcelable.Creator<SipPopupNew>() {
        @Override
        public SipPopupNew createFromParcel(Parcel source) {
            return new SipPopupNew(source);
        }

        @Override
        public SipPopupNew[] newArray(int size) {
            return new SipPopupNew[size];
        }
    };
}
