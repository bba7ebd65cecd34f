/*
 * Holds one immutable name and value pair and carries it through a Parcel.
 */
package com.calbetor.android_calbetor.data.service.uploadservice.lib;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A header or a form field of an upload.
 */
public class NameValue implements Parcelable {

    private final String name;
    private final String value;

    public NameValue(String name, String value) {
        // Blank names such as "  " are rejected, and a null value is stored as "", so pairs built
        // by this constructor never return null from getValue.
        if (name == null || name.trim().isEmpty()) {
            throw new IllegalArgumentException("Name must not be empty");
        }
        this.name = name;
        this.value = value == null ? "" : value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    protected NameValue(Parcel in) {
        // Rebuilt in the order writeToParcel writes, without the public constructor's checks.
        name = in.readString();
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NameValue> CREATOR = new Creator<NameValue>() {
        @Override
        public NameValue createFromParcel(Parcel in) {
            return new NameValue(in);
        }

        @Override
        public NameValue[] newArray(int size) {
            return new NameValue[size];
        }
    };
}
