/*
 * A task of type "snack" with no description and no button labels: all three getters return empty
 * strings rather than resource text, so it needs no application context. Its parcel form is Task's
 * alone, written and read by the inherited methods through these overrides.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskSnack extends Task {
    public TaskSnack() {
        type = "snack";
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getPositiveLabel() {
        return "";
    }

    @Override
    public String getNegativeLabel() {
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public TaskSnack(Parcel parcel) {
        readFromParcel(parcel);
    }

    /**
     * createFromParcel and newArray forward to helper methods that return concrete TaskSnack
     * types.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public TaskSnack createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        public TaskSnack fromParcel(Parcel parcel) {
            return new TaskSnack(parcel);
        }

        @Override
        public TaskSnack[] newArray(int size) {
            return newTypedArray(size);
        }

        public TaskSnack[] newTypedArray(int size) {
            return new TaskSnack[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
    }

    @Override
    protected void readFromParcel(Parcel parcel) {
        super.readFromParcel(parcel);
    }
}
