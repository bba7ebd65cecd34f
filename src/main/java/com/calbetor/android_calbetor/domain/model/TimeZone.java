/*
 * Holds three strings that are set once, by the constructor or from a parcel, and exposed only
 * through getters. The parcel constructor reads id, name and label in the order writeToParcel
 * writes them, so both sides must change together.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A time zone the backend offers for a team: its id, name and the label shown in pickers.
 */
public class TimeZone implements Parcelable {
    /**
     * Shares its simple name with java.util.TimeZone, so code that uses both must qualify one of
     * them.
     */
    private String id;
    private String name;
    private String label;

    public TimeZone(String id, String name, String label) {
        this.id = id;
        this.name = name;
        this.label = label;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    protected TimeZone(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.label = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.label);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TimeZone> CREATOR = new Parcelable.Creator<TimeZone>() {
        @Override
        public TimeZone createFromParcel(Parcel source) {
            return new TimeZone(source);
        }

        @Override
        public TimeZone[] newArray(int size) {
            return new TimeZone[size];
        }
    };
}
