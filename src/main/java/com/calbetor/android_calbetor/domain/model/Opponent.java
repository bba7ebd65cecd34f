package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The team name and location details of an opponent.
 *
 */

public class Opponent implements Parcelable {

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClub() {
        return club;
    }

    public void setClub(String club) {
        this.club = club;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    private String name;
    private String club;
    private String city;
    private String state;
    private String country;

    /**
     * Fields start as empty strings, so a new opponent returns no nulls. Setters and the Parcel
     * constructor skip these defaults.
     */
    public Opponent() {
        name = "";
        club = "";
        city = "";
        state = "";
        country = "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Same field order as readFromParcel; changing one without the other shifts every value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(club);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(country);
    }

    public Opponent(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Reads the five strings in write order.
     */
    protected void readFromParcel(Parcel src) {
        name = src.readString();
        club = src.readString();
        city = src.readString();
        state = src.readString();
        country = src.readString();
    }

    public static final Creator CREATOR = new Creator() {
        public Opponent createFromParcel(Parcel in) {
            return new Opponent(in);
        }

        public Opponent[] newArray(int size) {
            return new Opponent[size];
        }
    };
}
