package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * League with a name, logo URL, code and active flag. The strings start as "", so a new instance
 * has no nulls until a setter or a parcel read supplies one.
 */
public class League implements Parcelable {
    private String name = "";
    private String logoUrl = "";
    private String code = "";
    private boolean active = false;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(logoUrl);
        dest.writeString(code);
        dest.writeByte((byte) (active ? 1 : 0));
    }

    /**
     * Must read in the same order writeToParcel writes: name, logoUrl, code, then active.
     */
    protected void readFromParcel(Parcel in) {
        this.name = in.readString();
        this.logoUrl = in.readString();
        this.code = in.readString();
        this.active = in.readByte() != 0;
    }
}
