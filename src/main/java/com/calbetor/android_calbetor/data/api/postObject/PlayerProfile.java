/*
 * Extends UserProfile with player details such as role, jersey number, phones and Address2; Gson
 * writes the inherited fields into the same flat object.
 */
package com.calbetor.android_calbetor.data.api.postObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayerProfile extends UserProfile {

    /**
     * JSON keys here must not repeat any in UserProfile, because Gson rejects a class with two
     * fields under one name.
     */
    @SerializedName("personId")
    @Expose
    public String personId;

    @SerializedName("role")
    @Expose
    public String role;

    @SerializedName("nickName")
    @Expose
    public String nickName;

    @SerializedName("jerseyNumber")
    @Expose
    public String jerseyNumber;

    @SerializedName("shareEmail")
    @Expose
    public Boolean shareEmail;

    @SerializedName("gender")
    @Expose
    public String gender;

    @SerializedName("phones")
    @Expose
    public List<ContactMethod> phones;

    @SerializedName("address")
    @Expose
    public Address2 address;

    /**
     * JSON keys are case-sensitive, so this number under birthdate and the string under birthDate
     * below are separate keys.
     */
    @SerializedName("birthdate")
    @Expose
    public Long birthdate;

    @SerializedName("birthDate")
    @Expose
    public String birthDate;

    @SerializedName("status")
    @Expose
    public String status;

    @SerializedName("active")
    @Expose
    public Boolean active;

}
