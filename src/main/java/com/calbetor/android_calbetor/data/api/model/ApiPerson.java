/*
 * Maps a person's id, name, gender, email, city, state and phone, plus a list of ContactInfo under
 * phone_numbers.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiPerson {

    @Expose
    @SerializedName("id")
    public String id;
    /**
     * Keys here are firstname and lastname, while ApiPersonRecord uses firstName and lastName, so
     * neither type reads the other's name keys.
     */
    @Expose
    @SerializedName("firstname")
    public String firstName;
    @Expose
    @SerializedName("lastname")
    public String lastName;
    @Expose
    @SerializedName("gender")
    public String gender;
    @Expose
    @SerializedName("email")
    public String email;
    @Expose
    @SerializedName("phone")
    public String phone;
    @Expose
    @SerializedName("city")
    public String city;
    @Expose
    @SerializedName("state")
    public String state;
    @Expose
    @SerializedName("phone_numbers")
    public List<ContactInfo> phoneNumbers;
}
