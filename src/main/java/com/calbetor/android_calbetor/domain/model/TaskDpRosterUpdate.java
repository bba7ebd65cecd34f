/*
 * Only sets its type. It is parceled through Task's writeToParcel and readFromParcel, and its own
 * CREATOR restores it as this class rather than as a plain Task.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Digital pass roster update task, type "dp_roster_update". Its card builds its own text, so it
 * adds no fields.
 */
public class TaskDpRosterUpdate extends Task {
    public TaskDpRosterUpdate() {
        type = "dp_roster_update";
    }

    public TaskDpRosterUpdate(Parcel parcel) {
        // Reads only the Task fields, the same ones the inherited writeToParcel writes.
        readFromParcel(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public TaskDpRosterUpdate createFromParcel(Parcel parcel) {
            return new TaskDpRosterUpdate(parcel);
        }

        @Override
        public TaskDpRosterUpdate[] newArray(int size) {
            return new TaskDpRosterUpdate[size];
        }
    };
}
