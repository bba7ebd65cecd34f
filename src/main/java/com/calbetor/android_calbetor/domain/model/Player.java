/*
 * Describes a player with a name, an image, a type, a favorite flag and the ids of the most recent
 * photo, and supports Parcel transfer and sorting by first name. equals and hashCode both rest on
 * playerId, so two instances with the same id match in lists and hash sets.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Player implements Parcelable, Comparable {
    private String playerId;
    private boolean hasPlayerCard;
    private String leagueIdOfMostRecentPhoto;
    private String personIdOfMostRecentPhoto;
    private String firstName;
    private String lastName;
    private String type;
    private String imageUrl;
    private boolean favorite;

    @Override
    public int compareTo(Object o) {
        return compareByFirstName((Player) o);
    }

    /**
     * favorite starts false; the lastname parameter fills lastName.
     */
    public Player(String playerId, boolean hasPlayerCard, String leagueIdOfMostRecentPhoto, String personIdOfMostRecentPhoto, String firstName,
                  String lastname, String imageUrl, String type) {
        this.playerId = playerId;
        this.hasPlayerCard = hasPlayerCard;
        this.leagueIdOfMostRecentPhoto = leagueIdOfMostRecentPhoto;
        this.personIdOfMostRecentPhoto = personIdOfMostRecentPhoto;
        this.firstName = firstName;
        this.lastName = lastname;
        this.imageUrl = imageUrl;
        this.type = type;
    }

    public Player() {
    }

    /**
     * Copies only the name, and the user's position as the image URL. playerId stays null, and
     * equals reads the argument's id.
     */
    public Player(User user) {
        this.firstName = user.getFirstName();
        this.lastName = user.getLastName();
        this.imageUrl = user.getPosition();
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public boolean hasPlayerCard() {
        return hasPlayerCard;
    }

    public void setHasPlayerCard(boolean hasPlayerCard) {
        this.hasPlayerCard = hasPlayerCard;
    }

    public String getLeagueIdOfMostRecentPhoto() {
        return leagueIdOfMostRecentPhoto;
    }

    public String getPersonIdOfMostRecentPhoto() {
        return personIdOfMostRecentPhoto;
    }

    public void setPersonIdOfMostRecentPhoto(String personIdOfMostRecentPhoto) {
        this.personIdOfMostRecentPhoto = personIdOfMostRecentPhoto;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getFullName() {
        // A missing part prints as "null", so first name "Ana" with no last name gives "Ana null".
        return firstName + " " + lastName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
     * favorite flag.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(playerId);
        dest.writeByte(this.hasPlayerCard ? (byte) 1 : (byte) 0);
        dest.writeString(this.leagueIdOfMostRecentPhoto);
        dest.writeString(this.personIdOfMostRecentPhoto);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.imageUrl);
        dest.writeString(this.type);
        dest.writeByte(favorite ? (byte) 1 : (byte) 0);
    }

    protected void readFromParcel(Parcel parcel) {
        playerId = parcel.readString();
        hasPlayerCard = parcel.readByte() != 0;
        leagueIdOfMostRecentPhoto = parcel.readString();
        personIdOfMostRecentPhoto = parcel.readString();
        firstName = parcel.readString();
        lastName = parcel.readString();
        imageUrl = parcel.readString();
        type = parcel.readString();
        favorite = parcel.readByte() != 0;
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
     * Orders by first name only. If either first name is null, the String comparison throws and
     * the catch returns 0. So a null first name ties with everything: null against "Ben" gives 0
     * in either order.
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
        // Players with equal ids share a hash, and every player without an id hashes to 0.
        return playerId == null ? 0 : playerId.hashCode();
    }

}
