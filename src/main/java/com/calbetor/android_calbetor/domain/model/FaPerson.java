/*
 * Carries one person's identity, name, contact and status values as plain fields with getters and
 * setters, and rebuilds them from a parcel in the order they were written. The only logic is the
 * empty-string fallback on the two name getters and matchesLogin, which compares a given login
 * with the stored one. The login has no getter; it is read only by matchesLogin and the parcel
 * code.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Person belonging to an account. firstName and lastName read as "" when unset; the other getters
 * can return null.
 */
public class FaPerson implements Parcelable {
    private DivisionType type;
    private String accountId;
    private String firstName;
    private String lastName;
    private String fullName;
    private String imageUrl;
    private int personType;
    private String personId;
    private String nickname;
    private String email;
    private String xref;
    /**
     * Defaults to false and crosses the parcel as a single byte, 1 for true.
     */
    private boolean active;
    private String login;

    public FaPerson() {
    }

    public DivisionType getType() {
        return type;
    }

    public void setType(DivisionType type) {
        this.type = type;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getFirstName() {
        return firstName != null ? firstName : "";
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName != null ? lastName : "";
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getPersonType() {
        return personType;
    }

    public void setPersonType(int personType) {
        this.personType = personType;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getXref() {
        return xref;
    }

    public void setXref(String xref) {
        this.xref = xref;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Exact, case-sensitive match. Returns false when either login is null or empty, so two persons
     * with no login never match.
     */
    public boolean matchesLogin(String login) {
        if (!TextUtils.isEmpty(login) && !TextUtils.isEmpty(this.login)) {
            return login.equals(this.login);
        }

        return false;
    }

    public void setLogin(String login) {
        this.login = login;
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
        // The type is written as its ordinal with -1 for null, unlike FaAccount, which writes the
        // constant name; the reader indexes DivisionType.values() with it, so the enum's constant
        // order must be the same on both ends.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.accountId);
        // Names are written raw, so an unset name stays null through the parcel and only the
        // getters turn it into "".
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.fullName);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.personType);
        dest.writeString(this.personId);
        dest.writeString(this.nickname);
        dest.writeString(this.email);
        dest.writeString(this.xref);
        // The write order must match the protected constructor below field by field; a field added
        // on one side only shifts every later read.
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeString(this.login);
    }

    protected FaPerson(Parcel in) {
        int tmpType = in.readInt();
        // -1 maps back to a null type; any other value must be a valid ordinal of DivisionType.
        this.type = tmpType == -1 ? null : DivisionType.values()[tmpType];
        this.accountId = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.fullName = in.readString();
        this.imageUrl = in.readString();
        this.personType = in.readInt();
        this.personId = in.readString();
        this.nickname = in.readString();
        this.email = in.readString();
        this.xref = in.readString();
        this.active = in.readByte() != 0;
        this.login = in.readString();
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
