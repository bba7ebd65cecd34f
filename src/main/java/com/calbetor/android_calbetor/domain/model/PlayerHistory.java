/*
 * Extends a roster player with the team they played for and that team's contacts, plus a record id
 * exposed as the history id. Parcel transfer writes the RosterPlayer part first and then these
 * fields, and the Parcel constructor reads them in the same order.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Adds team and contact details to a roster player.
 */
public class PlayerHistory extends RosterPlayer implements Parcelable {
    private String teamName;
    private String teamColor;
    private String teamId;
    private List<Contact> contacts;
    private String recordId;

    public PlayerHistory() {
    }

    /**
     * Returns recordId; there is no separate history id field.
     */
    public String getHistoryId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamColor() {
        return teamColor;
    }

    public void setTeamColor(String teamColor) {
        this.teamColor = teamColor;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setContacts(List<Contact> contactList) {
        this.contacts = contactList;
    }

    public List<Contact> getContacts() {
        return this.contacts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass must write first, because the Parcel constructor calls super(in) before
        // reading these fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.teamName);
        dest.writeString(this.teamColor);
        dest.writeString(this.teamId);
        dest.writeTypedList(this.contacts);
        dest.writeString(this.recordId);
    }

    protected PlayerHistory(Parcel in) {
        super(in);
        this.teamName = in.readString();
        this.teamColor = in.readString();
        this.teamId = in.readString();
        // Rebuilds the contacts with Contact.CREATOR, matching the writeTypedList call in
        // writeToParcel.
        this.contacts = in.createTypedArrayList(Contact.CREATOR);
        this.recordId = in.readString();
    }

    public static final Parcelable.Creator<PlayerHistory> CREATOR = new Parcelable.Creator<PlayerHistory>() {
        @Override
        public PlayerHistory createFromParcel(Parcel source) {
            return new PlayerHistory(source);
        }

        @Override
        public PlayerHistory[] newArray(int size) {
            return new PlayerHistory[size];
        }
    };

}
