/*
 * Its fields are set only by the constructor or from a parcel and read only through getters;
 * getOrganizationId is an alias of getId. The parcel holds id, name and type, then the divisions
 * as a typed list. Each division is written through its own Parcelable code and rebuilt with
 * TeamLevelDivision.CREATOR.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * An organization offering team levels. Its type is the sport it serves; its divisions hold the
 * age and gender rules.
 */
public class TeamLevelOrganization implements Parcelable {
    private int id;
    private String name;
    private String type;
    private List<TeamLevelDivision> divisions;

    public TeamLevelOrganization(int id, String name, String type, List<TeamLevelDivision> divisions) {
        this.id = id;
        this.name = name;
        this.type = type;
        // Stores the list as given, without copying, and getDivisions returns that same list, so
        // later changes by the caller show here.
        this.divisions = divisions;
    }

    public int getId() {
        return id;
    }

    public int getOrganizationId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public List<TeamLevelDivision> getDivisions() {
        return divisions;
    }

    protected TeamLevelOrganization(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.type = in.readString();
        // Rebuilds the divisions as a new list in the order they were written; a null list written
        // by writeTypedList comes back as null.
        this.divisions = in.createTypedArrayList(TeamLevelDivision.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeTypedList(this.divisions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TeamLevelOrganization> CREATOR = new Parcelable.Creator<TeamLevelOrganization>() {
        @Override
        public TeamLevelOrganization createFromParcel(Parcel source) {
            return new TeamLevelOrganization(source);
        }

        @Override
        public TeamLevelOrganization[] newArray(int size) {
            return new TeamLevelOrganization[size];
        }
    };
}
