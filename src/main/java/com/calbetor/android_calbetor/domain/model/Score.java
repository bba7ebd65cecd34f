/*
 * Immutable wrapper around one int score that can travel in a Parcel. The value is written and
 * read as a single int, so the Parcel constructor and writeToParcel must stay in step.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One side's score of a game.
 */
public class Score implements Parcelable {
    /**
     * Any int is accepted; nothing limits it to non-negative values.
     */
    private int value;

    public Score(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    protected Score(Parcel in) {
        this.value = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Score> CREATOR = new Parcelable.Creator<Score>() {
        @Override
        public Score createFromParcel(Parcel source) {
            return new Score(source);
        }

        @Override
        public Score[] newArray(int size) {
            return new Score[size];
        }
    };
}
