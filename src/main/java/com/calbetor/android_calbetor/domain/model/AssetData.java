/*
 * Minimal Parcelable holding an asset's id, name and tag list. The Parcel constructor calls
 * readFromParcel, which reads id, then name, then tags, in the order writeToParcel writes them.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AssetData implements Parcelable {
    public static final Creator CREATOR = new Creator() {

        @Override
        public AssetData createFromParcel(Parcel source) {
            return new AssetData(source);
        }

        @Override
        public AssetData[] newArray(int size) {
            return new AssetData[size];
        }
    };

    private String id;
    private String name;
    private List<Tag> tags;


    public AssetData() {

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

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public AssetData(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeList(tags);
    }

    protected void readFromParcel(Parcel in) {
        id = in.readString();
        name = in.readString();
        // Rebuilt as a new list on every read, with Tag's class loader used to restore each entry.
        tags = new ArrayList<>();
        in.readList(tags, Tag.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
