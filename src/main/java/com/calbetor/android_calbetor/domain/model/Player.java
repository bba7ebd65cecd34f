package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Orders players by first name only. equals uses playerId, so two players can compare as 0 without
 * being equal.
 */
public class Player implements Parcelable, Comparable {
    private String playerId;
    private boolean active;
    private String photoUrl;
    private String thumbUrl;
    private String firstName;
    private String lastName;
    private String jerseyNumber;
    private String position;
    private boolean selected;

    @Override
    public int compareTo(Object o) {
        // Passing anything other than a Player throws ClassCastException.
        return compareByFirstName((Player) o);
    }

    public Player(String playerId, boolean active, String photoUrl, String thumbUrl, String firstName,
                  String lastname, String position, String jerseyNumber) {
        this.playerId = playerId;
        this.active = active;
        this.photoUrl = photoUrl;
        this.thumbUrl = thumbUrl;
        this.firstName = firstName;
        this.lastName = lastname;
        this.position = position;
        this.jerseyNumber = jerseyNumber;
    }

    public Player() {
    }

    /**
     * Copies only the name and position. playerId stays null, and equals reads the argument's id.
     */
    public Player(User user) {
        this.firstName = user.getFirstName();
        this.lastName = user.getLastName();
        this.position = user.getPosition();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstname) {
        this.firstName = firstname;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String mPosition) {
        this.position = mPosition;
    }

    /**
     * A null part becomes the text "null", e.g. "Ann null".
     */
    public String getFullName() {
        return firstName + " " + lastName;
    }

    public String getJerseyNumber() {
        return jerseyNumber;
    }

    public void setJerseyNumber(String mJerseyNumber) {
        this.jerseyNumber = mJerseyNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Player(Parcel parcel) {
        readFromParcel(parcel);
    }

    /**
     * The read order in readFromParcel must match this write order, including the trailing
     * selected flag.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(playerId);
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeString(this.photoUrl);
        dest.writeString(this.thumbUrl);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.position);
        dest.writeString(this.jerseyNumber);
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
    }

    protected void readFromParcel(Parcel parcel) {
        playerId = parcel.readString();
        active = parcel.readByte() != 0;
        photoUrl = parcel.readString();
        thumbUrl = parcel.readString();
        firstName = parcel.readString();
        lastName = parcel.readString();
        position = parcel.readString();
        jerseyNumber = parcel.readString();
        selected = parcel.readByte() != 0;
    }

    public static final Creator CREATOR = new Creator() {
        public Player createFromParcel(Parcel in) {
            return new Player(in);
        }

        public Player[] newArray(int size) {
            return new Player[size];
        }
    };

    /**
     * Case-sensitive, so "Zoe" sorts before "adam". Any comparison with a null first name ends at
     * 0, because compareTo(null) throws and the catch returns 0.
     */
    public int compareByFirstName(Player o) {
        try {
            if (this.firstName != null)
                return this.firstName.compareTo(o.getFirstName());
            else if (o.getFirstName() != null)
                return o.getFirstName().compareTo(this.firstName);
            else
                return 0;
        } catch (NullPointerException e) {
            return 0;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Player) {
            Player contactedObj = (Player) o;
            // A null playerId falls back to identity, as do non-Player objects.
            if (contactedObj.getPlayerId() == null || this.playerId == null)
                return this == o;
            return contactedObj.getPlayerId().equals(this.playerId);
        } else {
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        return playerId == null ? 0 : playerId.hashCode();
    }

}
