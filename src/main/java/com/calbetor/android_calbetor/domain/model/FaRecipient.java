/*
 * A value object naming who an invite goes to, passed between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel handle the same seven fields in the same order. The
 * DivisionType is sent as its constant name, so a null source survives the round trip.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A family member an invite is sent to. A recipient without an account id has no account yet.
 */
public class FaRecipient implements Parcelable {
    private DivisionType accountSource;
    private String accountId;
    private String email;
    private String firstName;
    private String lastName;
    /**
     * A primitive, so it is never null; it is parcelled with writeInt and has no getter here.
     */
    private int personType;
    private String personId;

    public FaRecipient(DivisionType accountSource, String accountId, String email, String firstName,
                       String lastName, int personType, String personId) {
        this.accountSource = accountSource;
        this.accountId = accountId;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.personType = personType;
        this.personId = personId;
    }

    public DivisionType getAccountSource() {
        return accountSource;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPersonId() {
        return personId;
    }

    /**
     * The account source is written by its constant's name, or null.
     */
    protected FaRecipient(Parcel in) {
        // Read first because writeToParcel writes it first; valueOf needs the exact constant name,
        // which name() supplies on the writing side.
        String source = in.readString();
        this.accountSource = source == null ? null : DivisionType.valueOf(source);
        this.accountId = in.readString();
        this.email = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        // readInt pairs with writeInt in writeToParcel, so this read must stay at the same
        // position among the strings.
        this.personType = in.readInt();
        this.personId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing name() keeps the parcel to plain strings, and a null source is written as a null
        // string.
        dest.writeString(this.accountSource == null ? null : this.accountSource.name());
        dest.writeString(this.accountId);
        dest.writeString(this.email);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeInt(this.personType);
        dest.writeString(this.personId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FaRecipient> CREATOR = new Parcelable.Creator<FaRecipient>() {
        @Override
        public FaRecipient createFromParcel(Parcel source) {
            return new FaRecipient(source);
        }

        @Override
        public FaRecipient[] newArray(int size) {
            return new FaRecipient[size];
        }
    };
}
