/*
 * One rendition of an asset: a named size with a URL, pixel dimensions, a type string and a
 * thumbnail URL, read by Asset's URL lookups. It is a Parcelable whose readFromParcel mirrors
 * writeToParcel's field order. Its String fields other than type start as empty strings.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AssetSize implements Parcelable {

    public static final Creator CREATOR = new Creator() {

        @Override
        public AssetSize createFromParcel(Parcel source) {
            return new AssetSize(source);
        }

        @Override
        public AssetSize[] newArray(int size) {
            return new AssetSize[size];
        }
    };
    /**
     * Defaults to "" so the name.equals checks in Asset do not throw for sizes built with the
     * no-argument constructor.
     */
    private String name = "";

    private String url = "";
    /**
     * Plain ints, so a size built without dimensions reports 0 for both.
     */
    private int width;
    private int height;
    private String type;
    /**
     * Holds the thumbnail URL. The constructor's thumbUrl argument, getThumbUrl and setThumbUrl
     * all go through this field, and Asset.getFirstThumbUrl reads it.
     */
    private String credit = "";


    public AssetSize() {

    }

    public AssetSize(Parcel in) {
        readFromParcel(in);
    }

    public AssetSize(String name, String url, int width, int height, String type, String thumbUrl) {
        this.name = name;
        this.url = url;
        this.width = width;
        this.height = height;
        this.type = type;
        this.credit = thumbUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getThumbUrl() {
        return credit;
    }

    public void setThumbUrl(String thumbUrl) {
        this.credit = thumbUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(url);
        // The two ints sit between the name/url strings and the type/credit strings, and the read
        // side must keep this exact layout.
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(type);
        dest.writeString(credit);
    }

    protected void readFromParcel(Parcel in) {
        name = in.readString();
        url = in.readString();
        width = in.readInt();
        height = in.readInt();
        type = in.readString();
        credit = in.readString();
    }

    @Override
    public String toString() {
        return "AssetSize{" +
                "mName='" + name + '\'' +
                ", mUrl='" + url + '\'' +
                ", mType='" + type + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
