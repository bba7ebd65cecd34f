/*
 * Holds one account, its type, number and name and the persons on it, and carries them across a
 * parcel. Persons start as an empty list that addPerson appends to; getPersons hands out that same
 * list, so changes the caller makes show here.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FaAccount implements Parcelable {
    private DivisionType accountType;
    private String accountNumber;
    private String accountName;
    private List<FaPerson> persons;


    public FaAccount() {
        persons = new ArrayList<>();
    }

    public void setAccountType(DivisionType accountType) {
        this.accountType = accountType;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public List<FaPerson> getPersons() {
        return persons;
    }

    public void addPerson(FaPerson person) {
        persons.add(person);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The type travels as its constant name and is read back with DivisionType.valueOf, so it
        // must be set before parcelling, as name() cannot be called on null.
        dest.writeString(accountType.name());
        dest.writeString(accountNumber);
        dest.writeString(accountName);
        dest.writeList(persons);
    }

    public FaAccount(Parcel in) {
        accountType = DivisionType.valueOf(in.readString());
        accountNumber = in.readString();
        accountName = in.readString();

        persons = new ArrayList<>();

        // readList appends into the fresh list, using FaPerson's class loader to rebuild each
        // person.
        in.readList(persons, FaPerson.class.getClassLoader());
    }

    public static final Creator<FaAccount> CREATOR = new Creator<FaAccount>() {
        @Override
        public FaAccount createFromParcel(Parcel in) {
            return new FaAccount(in);
        }

        @Override
        public FaAccount[] newArray(int size) {
            return new FaAccount[size];
        }
    };
}
