/*
 * Parcelable place record holding an id, name, details, address parts, a title, coordinates and a
 * verified flag, with plain getters and setters. getFullAddress joins the non-empty address parts
 * into one display line, and readFromParcel reads the fields back in the same order writeToParcel
 * writes them.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Location implements Parcelable {

    private String id;
    private String name;
    private String details;
    private String street;
    private String city;
    private String state;
    private String number;
    private String district;
    private String title;
    /**
     * Both coordinates stay 0.0 until set, so by these fields alone an unset location cannot be
     * told apart from a point at zero degrees.
     */
    private double latitude;
    private double longitude;
    private boolean verified;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public String getFullAddress() {
        // Appends number, street, district, city and state in that order, skipping null or empty
        // parts, each with its own separator. With number "12", street "Oak Road", district
        // "Centro", city "Riverton" and state "RS", the result is "12, Oak Road Centro, Riverton
        // RS". Without a state the line ends in a trailing space, and with no parts it is "".
        String complete = "";
        if (number != null && !number.isEmpty()) {
            complete += number + ", ";
        }
        if (street != null && !street.isEmpty()) {
            complete += street + " ";
        }
        if (district != null && !district.isEmpty()) {
            complete += district + ", ";
        }
        if (city != null && !city.isEmpty()) {
            complete += city + " ";
        }
        if (state != null && !state.isEmpty()) {
            complete += state;
        }

        return complete;
    }

    public Location() {
    }

    public Location(Parcel in) {
        // Used by CREATOR; fills every field through readFromParcel.
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(details);
        dest.writeString(street);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(number);
        dest.writeString(district);
        dest.writeString(title);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeByte((byte) (verified ? 1 : 0));
    }

    /**
     * A field read out of turn takes the next field's bytes, so a new field must go at the same
     * spot here and in writeToParcel.
     */
    protected void readFromParcel(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.details = in.readString();
        this.street = in.readString();
        this.city = in.readString();
        this.state = in.readString();
        this.number = in.readString();
        this.district = in.readString();
        this.title = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.verified = in.readByte() != 0;
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };


}
