/*
 * Carries an opponent's five string fields between Android components as a Parcelable:
 * writeToParcel writes them out and readFromParcel reads them back in the same order.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The team id and name of an opponent, and the contact details given for a new one.
 *
 */

public class Opponent implements Parcelable {

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    private String teamId;
    private String teamName;
    private String contactName;
    private String contactEmail;
    private String contactPhone;

    /**
     * Every field starts as an empty string rather than null, so each getter on a fresh Opponent
     * returns "".
     */
    public Opponent() {
        teamId = "";
        teamName = "";
        contactName = "";
        contactEmail = "";
        contactPhone = "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(teamId);
        dest.writeString(teamName);
        dest.writeString(contactName);
        dest.writeString(contactEmail);
        dest.writeString(contactPhone);
    }

    /**
     * No defaults are set here; each field gets whatever string the Parcel holds, which is null
     * when a null was written.
     */
    public Opponent(Parcel in) {
        readFromParcel(in);
    }

    /**
     * The order must match writeToParcel exactly: team id and team name, then contact name, email
     * and phone.
     */
    protected void readFromParcel(Parcel src) {
        teamId = src.readString();
        teamName = src.readString();
        contactName = src.readString();
        contactEmail = src.readString();
        contactPhone = src.readString();
    }

    /**
     * Raw Creator; createFromParcel goes through the Parcel constructor.
     */
    public static final Creator CREATOR = new Creator() {
        public Opponent createFromParcel(Parcel in) {
            return new Opponent(in);
        }

        public Opponent[] newArray(int size) {
            return new Opponent[size];
        }
    };
}
