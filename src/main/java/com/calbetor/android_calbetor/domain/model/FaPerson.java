package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Person belonging to an account. lastName and email read as "" when unset; the other getters can
 * return null.
 */
public class FaPerson implements Parcelable {
    private DivisionType type;
    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    private String mobilePhone;
    private int jerseyNumber;
    private String position;
    private String nickname;
    private String photoUrl;
    private String bio;
    private boolean active;
    private String code;

    public FaPerson() {
    }

    public DivisionType getType() {
        return type;
    }

    public void setType(DivisionType type) {
        this.type = type;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        // Never returns null, so callers can concatenate or compare without a check.
        return lastName != null ? lastName : "";
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email != null ? email : "";
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public int getJerseyNumber() {
        return jerseyNumber;
    }

    public void setJerseyNumber(int jerseyNumber) {
        this.jerseyNumber = jerseyNumber;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Exact, case-sensitive match. Returns false when either code is null or empty, so two persons
     * with no code never match.
     */
    public boolean matchesCode(String code) {
        if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(this.code)) {
            return code.equals(this.code);
        }

        return false;
    }

    public void setCode(String code) {
        this.code = code;
    }


    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // type is stored by ordinal, with -1 standing for null. Reordering the DivisionType
        // constants changes which type is read back.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.email);
        dest.writeString(this.phone);
        dest.writeString(this.mobilePhone);
        dest.writeInt(this.jerseyNumber);
        dest.writeString(this.position);
        dest.writeString(this.nickname);
        dest.writeString(this.photoUrl);
        dest.writeString(this.bio);
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them. A written ordinal must be -1 or
     * a valid index into DivisionType.values().
     */
    protected FaPerson(Parcel in) {
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : DivisionType.values()[tmpType];
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.email = in.readString();
        this.phone = in.readString();
        this.mobilePhone = in.readString();
        this.jerseyNumber = in.readInt();
        this.position = in.readString();
        this.nickname = in.readString();
        this.photoUrl = in.readString();
        this.bio = in.readString();
        this.active = in.readByte() != 0;
        this.code = in.readString();
    }

    public static final Creator<FaPerson> CREATOR = new Creator<FaPerson>() {
        @Override
        public FaPerson createFromParcel(Parcel source) {
            return new FaPerson(source);
        }

        @Override
        public FaPerson[] newArray(int size) {
            return new FaPerson[size];
        }
    };
}
