/*
 * Describes a team level division (id, name, age range, gender, level, player limit, open flag,
 * sort order), set only through its constructors, and can travel between Android components as a
 * Parcelable. The gender checks compare the stored code case-insensitively against "M" and "F".
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TeamLevelDivision implements Parcelable {
    private int divisionId;
    private String name;
    private String description;
    private int minAge;
    private int maxAge;
    private String gender;
    private String levelName;
    private int playerLimit;
    private boolean open;
    private int sortOrder;

    public TeamLevelDivision(int divisionId, String name, String description, int minAge, int maxAge, String gender, String levelName, int playerLimit, boolean open, int sortOrder) {
        this.divisionId = divisionId;
        this.name = name;
        this.description = description;
        this.minAge = minAge;
        this.maxAge = maxAge;
        this.gender = gender;
        this.levelName = levelName;
        this.playerLimit = playerLimit;
        this.open = open;
        this.sortOrder = sortOrder;
    }

    public int getDivisionId() {
        return divisionId;
    }

    /**
     * Alias of getDivisionId; both return the same field.
     */
    public int getId() {
        return divisionId;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back; adding or reordering
     * a field means changing both together, or later values shift into the wrong fields. The
     * boolean travels as one byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.divisionId);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeInt(this.minAge);
        dest.writeInt(this.maxAge);
        dest.writeString(this.gender);
        dest.writeString(this.levelName);
        dest.writeInt(this.playerLimit);
        dest.writeByte(this.open ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sortOrder);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; any nonzero byte restores open as true.
     */
    protected TeamLevelDivision(Parcel in) {
        this.divisionId = in.readInt();
        this.name = in.readString();
        this.description = in.readString();
        this.minAge = in.readInt();
        this.maxAge = in.readInt();
        this.gender = in.readString();
        this.levelName = in.readString();
        this.playerLimit = in.readInt();
        this.open = in.readByte() != 0;
        this.sortOrder = in.readInt();
    }

    /**
     * Lets Android rebuild instances and arrays from a parcel; the system looks up this public
     * static field by name.
     */
    public static final Creator<TeamLevelDivision> CREATOR = new Creator<TeamLevelDivision>() {
        @Override
        public TeamLevelDivision createFromParcel(Parcel source) {
            return new TeamLevelDivision(source);
        }

        @Override
        public TeamLevelDivision[] newArray(int size) {
            return new TeamLevelDivision[size];
        }
    };

    /**
     * True when the gender is neither "F" nor "M".
     */
    public boolean isOther() {
        return (!"F".equals(gender.toUpperCase())) && (!"M".equals(gender.toUpperCase()));
    }

    /**
     * Uppercases first, so "m" and "M" both count as male; a null gender throws
     * NullPointerException here and in the other two checks.
     */
    public boolean isMale() {
        return "M".equals(gender.toUpperCase());
    }

    public boolean isFemale() {
        return "F".equals(gender.toUpperCase());
    }
}
