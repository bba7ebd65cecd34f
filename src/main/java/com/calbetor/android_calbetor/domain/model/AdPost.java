package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Feed item for an advertisement. Both constructors set baseType to "advertisement".
 */
public class AdPost extends BaseFeedItem implements Parcelable {
    private String title2;
    private String url;

    public AdPost(String title2, String url){
        this.title2 = title2;
        this.url = url;
        mBaseType = "advertisement";
    }

    public AdPost(){
        mBaseType = "advertisement";
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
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

    /**
     * Rebuilds the object from a parcel written by writeToParcel below.
     */
    public AdPost(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title2);
        dest.writeString(url);
        super.writeToParcel(dest, flags);
    }

    @Override
    protected void readFromParcel(Parcel in) {
        title2 = in.readString();
        url = in.readString();
        super.readFromParcel(in);
    }

    @Override
    public boolean equals(Object o) {
        if( o instanceof  AdPost){
            AdPost compare = (AdPost)o;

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
