/*
 * One media entry of a post: a type string matched against the four type constants, a url, and an
 * optional Asset that is parceled along with it. equals matches two entries by url, and also
 * accepts an Asset, compared by preferred url.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Media implements Parcelable {
    public static final String MEDIA_TYPE_THUMB = "thumbnail";
    public static final String MEDIA_TYPE_PHOTO = "photo";
    public static final String MEDIA_TYPE_VIDEO = "video";
    public static final String MEDIA_TYPE_BACKGROUND = "background";
    private String mMediaType;
    private String mUrl;
    private Asset mAsset;

    public Media(String mediaType, String url, Asset asset) {
        mMediaType = mediaType;
        this.mUrl = url;
        this.mAsset = asset;
    }

    /**
     * Leaves mAsset null. Code that needs an asset, such as GenericPost's video thumbnail lookup,
     * passes over such an entry.
     */
    public Media(String mediaType, String url) {
        mMediaType = mediaType;
        this.mUrl = url;
    }

    public boolean isPicture() {
        // Calls equals on the constant, so a null type gives false rather than an exception.
        return MEDIA_TYPE_PHOTO.equals(mMediaType);
    }

    public boolean isVideo() {
        return MEDIA_TYPE_VIDEO.equals(mMediaType);
    }

    public boolean hasSameVideoUrl(String url) {
        // url must be non-null, since equals is called on it; a null mUrl gives false.
        return (url.equals(mUrl));
    }

    public Asset getmAsset() {
        return mAsset;
    }

    public void setmAsset(Asset mAsset) {
        this.mAsset = mAsset;
    }

    public String getmMediaType() {
        return mMediaType;
    }

    public void setmMediaType(String mMediaType) {
        this.mMediaType = mMediaType;
    }

    public String getmUrl() {
        return mUrl;
    }

    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    @Override
    public String toString() {
        // Leaves out mUrl.
        return "Media{" +
                "mMediaType='" + mMediaType + '\'' +
                ", mAsset=" + mAsset +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Media(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mMediaType);
        dest.writeString(mUrl);
        // The asset is written as a parcelable together with its class name and read back with
        // Asset's class loader; null is allowed on both sides.
        dest.writeParcelable(mAsset, flags);
    }

    protected void readFromParcel(Parcel in) {
        mMediaType = in.readString();
        mUrl = in.readString();
        mAsset = in.readParcelable(Asset.class.getClassLoader());
    }

    public static final Parcelable.Creator<Media> CREATOR
            = new Parcelable.Creator<Media>() {
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        public Media[] newArray(int size) {
            return new Media[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        // Two entries are equal only when both urls are non-null and equal; if either url is null
        // the result is false.
        if(o instanceof Media) {
            final Media other = (Media) o;
            // compare based on url when both have one
            if(mUrl != null && other.getmUrl() != null) {
                return mUrl.equals(other.getmUrl());
            }
        }

        // An Asset argument is compared by preferred url against this entry's asset. Without an
        // asset of its own, the entry never equals an Asset.
        if(o instanceof Asset) {
            final Asset other = (Asset) o;
            if(mAsset != null && other != null) {
                return mAsset.getPreferredUrl().equals(other.getPreferredUrl());
            }
        }
        return false;
    }
}
