/*
 * Parcelable team role made of two strings and an integer rank, filled through setters after the
 * no-argument constructor. getId and getName read the same two fields as getRoleName and
 * getRoleCode.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TeamRole implements Parcelable {
    private String roleName;
    private String roleCode;
    private int rank;

    /**
     * TeamRoleMapper keeps the role's id as roleName and its name as roleCode.
     */
    public String getId() {
        return roleName;
    }

    /**
     * Returns roleCode, the same value as getRoleCode.
     */
    public String getName() {
        return roleCode;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is roleName, roleCode, rank; the Parcel constructor must read in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.roleName);
        dest.writeString(this.roleCode);
        dest.writeInt(this.rank);
    }

    /**
     * Needed because the class declares a Parcel constructor; without this one, callers could not
     * create an empty role to fill through setters.
     */
    public TeamRole() {
    }

    protected TeamRole(Parcel in) {
        this.roleName = in.readString();
        this.roleCode = in.readString();
        this.rank = in.readInt();
    }

    public static final Creator<TeamRole> CREATOR = new Creator<TeamRole>() {
        @Override
        public TeamRole createFromParcel(Parcel source) {return new TeamRole(source);}

        @Override
        public TeamRole[] newArray(int size) { return new TeamRole[size]; }
    };
}
