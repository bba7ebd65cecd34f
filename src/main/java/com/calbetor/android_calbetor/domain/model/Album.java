/*
 * Plain holder for a photo album's descriptive strings plus its list of Asset objects, passed
 * between Android components as a Parcelable. The Parcel constructor delegates to readFromParcel,
 * which must read fields in exactly the order writeToParcel writes them. The assets list has no
 * accessor and travels only through the Parcel.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Album implements Parcelable {

    public static final Creator CREATOR = new Creator() {
        @Override
        public Album createFromParcel(Parcel source) {
            return new Album(source);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };

    private String id;
    private String name;
    private String coverUrl;
    private String date;
    private String description;
    private String ownerGuid;
    private String type;
    /**
     * Only set by readFromParcel; none of the shown getters or setters touch it.
     */
    private List<Asset> assets;

    public Album() {

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOwnerGuid() {
        return ownerGuid;
    }

    public void setOwnerGuid(String ownerGuid) {
        this.ownerGuid = ownerGuid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Album(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.coverUrl);
        dest.writeString(this.date);
        // type is written before ownerGuid and description, unlike the field declaration order,
        // and readFromParcel mirrors this sequence; reordering either side alone would shift every
        // later string into the wrong field.
        dest.writeString(this.type);
        dest.writeString(this.ownerGuid);
        dest.writeString(this.description);
        dest.writeList(this.assets);
    }

    protected void readFromParcel(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.coverUrl = in.readString();
        this.date = in.readString();
        this.type = in.readString();
        this.ownerGuid = in.readString();
        this.description = in.readString();
        // A fresh list is created on each read, and readList restores the Asset entries using
        // Asset's class loader.
        this.assets = new ArrayList<>();
        in.readList(this.assets, Asset.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
