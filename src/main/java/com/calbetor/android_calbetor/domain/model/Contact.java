/*
 * Holds a contact's address fields, communication fields and a list of Phone entries, and moves
 * them between components as a Parcelable. A contact is filled by setters, from a Parcel through
 * CREATOR, or from a TeamMemberInvite, which fills four of the fields. getValidPhones and
 * hasMultipleContactTypes derive their answers from the phone list and the city.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Contact implements Parcelable {
    private String id;
    private String email;
    private String phone;
    private String gender;
    private String city;
    private String state;
    private String zip;
    private String country;
    private String fax;
    private String website;
    /**
     * This may be null, and the helpers below treat null and empty alike.
     */
    private List<Phone> phones;

    public Contact() {
    }

    /**
     * Gender, state, zip, country, fax, website and phones stay null after this constructor.
     */
    public Contact(TeamMemberInvite invite) {
        id = invite.getMobile();
        email = invite.getFirstName();
        phone = invite.getLastName();
        city = invite.getAddress();
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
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

    public String getZip() {
        return zip;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public List<Phone> getPhones() {
        return phones;
    }

    public void setPhones(List<Phone> phones) {
        this.phones = phones;
    }

    /**
     * Builds a fresh list that holds only the mobile phones and skips null entries. The result is
     * never null; it is empty when phones is null or has no mobile entry.
     */
    public List<Phone> getValidPhones() {
        List<Phone> phonesList = new ArrayList<>();
        if (this.phones != null) {
            for (Phone phone : this.phones) {
                if (phone != null) {
                    if (phone.isMobile()) {
                        phonesList.add(phone);
                    }
                }
            }
        }

        return phonesList;
    }

    // Parcelable
    public Contact(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order matches readFromParcel, with the phone list written last as a typed list; a
        // null list reads back as null.
        parcel.writeString(id);
        parcel.writeString(email);
        parcel.writeString(phone);
        parcel.writeString(gender);
        parcel.writeString(city);
        parcel.writeString(state);
        parcel.writeString(zip);
        parcel.writeString(country);
        parcel.writeString(fax);
        parcel.writeString(website);
        parcel.writeTypedList(phones);
    }

    protected void readFromParcel(Parcel in) {
        id = in.readString();
        email = in.readString();
        phone = in.readString();
        gender = in.readString();
        city = in.readString();
        state = in.readString();
        zip = in.readString();
        country = in.readString();
        fax = in.readString();
        website = in.readString();
        // Phone.CREATOR rebuilds each element, which must mirror the writeTypedList call in
        // writeToParcel.
        phones = in.createTypedArrayList(Phone.CREATOR);
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    /**
     * Counts up to three kinds: a non-empty city, a non-empty phone list and a mobile phone. It
     * returns true when at least two hold. For example, a contact whose only data is one mobile
     * phone scores 2, from the phone list plus the primary phone, so it returns true even without
     * a city.
     */
    public boolean hasMultipleContactTypes() {
        int contactTypes = 0;

        if (hasCity()) contactTypes++;
        if (hasPhones()) contactTypes++;
        if (hasPrimaryPhone()) contactTypes++;

        return contactTypes > 1;
    }

    private boolean hasPhones() {
        return this.phones != null && !this.phones.isEmpty();
    }

    private boolean hasCity() {
        return this.city != null && !this.city.isEmpty();
    }

    /**
     * Returns true at the first mobile phone found, and false when the list is null or empty.
     */
    private boolean hasPrimaryPhone() {
        if (!hasPhones()) {
            return false;
        }

        for (Phone phone : this.phones) {
            if (phone.isMobile())
                return true;
        }

        return false;
    }
}
