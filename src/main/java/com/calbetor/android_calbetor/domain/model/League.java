package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * League with an id, name, short name and linked flag. The strings start as "", so a new instance
 * has no nulls until a setter or a parcel read supplies one.
 */
public class League implements Parcelable {
    private String id = "";
    private String name = "";
    private String shortName = "";
    private boolean linked = false;

    public League() {
    }

    public League(Parcel in) {
        readFromParcel(in);
    }

    public static final Creator<League> CREATOR = new Creator<League>() {
        @Override
        public League createFromParcel(Parcel in) {
            return new League(in);
        }

        @Override
        public League[] newArray(int size) {
            return new League[size];
        }
    };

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

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public boolean isLinked() {
        return linked;
    }

    public void setLinked(boolean linked) {
        this.linked = linked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(shortName);
        dest.writeByte((byte) (linked ? 1 : 0));
    }

    /**
     * Must read in the same order writeToParcel writes: id, name, shortName, then linked.
     */
    protected void readFromParcel(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.shortName = in.readString();
        this.linked = in.readByte() != 0;
    }
}
