/*
 * Holds a user's identity, contact details and notification bit mask, with several getter names
 * for the id, the name and the image URL that all read the same fields. hasNotification tests bits
 * of the mask, toggleNotification flips them, and setPreferenceMask replaces the whole mask. The
 * parcel carries all seven fields in declaration order, including position, which only the parcel
 * constructor sets.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A person with an account. The notification preferences are one bit mask; each notification
 * kind is one bit of it.
 */
public class User implements Parcelable {
    private String sipid;
    private String firstName;
    private String lastName;
    private String profileImageUrl;
    private String email;
    private String position;
    private int preferencesRaw;

    public User() {
    }

    public User(String sipid, String firstName, String lastName, String profileImageUrl, String email,
                int preferencesRaw) {
        this.sipid = sipid;
        this.firstName = firstName;
        this.lastName = lastName;
        this.profileImageUrl = profileImageUrl;
        this.email = email;
        this.preferencesRaw = preferencesRaw;
    }

    public String getSipid() {
        return sipid;
    }

    public void setSipid(String sipid) {
        this.sipid = sipid;
    }

    public String getSipId() {
        return sipid;
    }

    public String getId() {
        return sipid;
    }

    public String getUserId() {
        return sipid;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFullName() {
        // A null part is joined as the text null: first name Ann and last name null give "Ann
        // null". getName returns the same string.
        return firstName + " " + lastName;
    }

    public String getName() {
        return getFullName();
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public String getImageUrl() {
        return profileImageUrl;
    }

    public String getAvatarUrl() {
        return profileImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.profileImageUrl = imageUrl;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPosition() {
        return position;
    }

    public int getPreferencesRaw() {
        return preferencesRaw;
    }

    public void setPreferenceMask(int preferenceMask) {
        this.preferencesRaw = preferenceMask;
    }

    public boolean hasNotification(int notification) {
        // True when any bit of the argument is set in the mask: with mask 5 (binary 101), 4 gives
        // true, 2 gives false and 6 gives true.
        return (preferencesRaw & notification) != 0;
    }

    public void toggleNotification(int notification) {
        // XOR flips each bit given: mask 5 toggled with 4 becomes 1, and toggling 4 again restores
        // 5. Passing 0 changes nothing.
        preferencesRaw ^= notification;
    }

    /**
     * Reads in the order writeToParcel writes. Position, which the other constructor does not
     * take, is set here.
     */
    protected User(Parcel in) {
        this.sipid = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.profileImageUrl = in.readString();
        this.email = in.readString();
        this.position = in.readString();
        this.preferencesRaw = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sipid);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.profileImageUrl);
        dest.writeString(this.email);
        dest.writeString(this.position);
        // The mask goes last as an int, keeping every bit.
        dest.writeInt(this.preferencesRaw);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
