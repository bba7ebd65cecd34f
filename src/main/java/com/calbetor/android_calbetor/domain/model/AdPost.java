/*
 * Feed entry for an advertisement that adds two URL strings to the shared BaseFeedItem state. Both
 * field constructors tag it with the base type "advertisement". It round-trips through a Parcel by
 * writing its own fields before the superclass's.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AdPost extends BaseFeedItem implements Parcelable {
    private String postUrl;
    private String url;

    /**
     * Only the two field constructors set mBaseType; the Parcel constructor below leaves it to
     * readFromParcel.
     */
    public AdPost(String postUrl, String url){
        this.postUrl = postUrl;
        this.url = url;
        mBaseType = "advertisement";
    }

    public AdPost(){
        mBaseType = "advertisement";
    }

    public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public AdPost createFromParcel(Parcel source) {
            return new AdPost(source);
        }

        @Override
        public AdPost[] newArray(int size) {
            return new AdPost[size];
        }
    };

    public AdPost(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Own fields go first and the superclass's last, and readFromParcel reads in the same
        // order, so a new field must be added at the same position in both methods.
        dest.writeString(postUrl);
        dest.writeString(url);
        super.writeToParcel(dest, flags);
    }

    @Override
    protected void readFromParcel(Parcel in) {
        postUrl = in.readString();
        url = in.readString();
        super.readFromParcel(in);
    }

    @Override
    public boolean equals(Object o) {
        if( o instanceof  AdPost){
            AdPost compare = (AdPost)o;

            // Equality is decided by guid alone, and when either guid is null any two ads compare
            // equal.
            if( compare.getGuid() == null || this.getGuid() == null || compare.getGuid().equals(this.getGuid()) ){
                return true;
            }
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
