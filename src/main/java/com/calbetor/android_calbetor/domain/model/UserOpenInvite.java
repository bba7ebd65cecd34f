/*
 * Parcelable record of an open invite: its code, the team name and a creation time stored as a
 * long. The code is set through a setter and carried through parcels with the other two fields.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserOpenInvite implements Parcelable {
    private String inviteCode;
    private String teamName;
    /**
     * Kept as a raw long; nothing here converts it or fixes its unit.
     */
    private long createdAt;


    public UserOpenInvite() {
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes code, team name, then time; the Parcel constructor reads them back in this order, so
     * the two must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.inviteCode);
        dest.writeString(this.teamName);
        dest.writeLong(this.createdAt);
    }

    protected UserOpenInvite(Parcel in) {
        this.inviteCode = in.readString();
        this.teamName = in.readString();
        this.createdAt = in.readLong();
    }

    /**
     * Public static CREATOR field through which Android restores instances from a parcel.
     */
    public static final Parcelable.Creator<UserOpenInvite> CREATOR = new Parcelable.Creator<UserOpenInvite>() {
        @Override
        public UserOpenInvite createFromParcel(Parcel source) {
            return new UserOpenInvite(source);
        }

        @Override
        public UserOpenInvite[] newArray(int size) {
            return new UserOpenInvite[size];
        }
    };
}
