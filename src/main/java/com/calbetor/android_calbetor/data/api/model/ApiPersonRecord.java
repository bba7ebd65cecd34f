/*
 * Maps one person entry as held in ApiPeopleRequest: source and account, names in split and full
 * form, image, person type and id, several identifier strings and a list of emails.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiPersonRecord {
    @Expose
    @SerializedName("source")
    public String source;
    @Expose
    @SerializedName("accountId")
    public String accountId;
    @Expose
    @SerializedName("firstName")
    public String firstName;
    @Expose
    @SerializedName("lastName")
    public String lastName;
    @Expose
    @SerializedName("fullName")
    public String fullName;
    @Expose
    @SerializedName("imageUrl")
    public String imageUrl;
    /**
     * An int, so an absent personType reads 0; emails has no initializer and stays null when
     * absent.
     */
    @Expose
    @SerializedName("personType")
    public int personType;
    @Expose
    @SerializedName("personId")
    public String personId;
    @Expose
    @SerializedName("ssuid")
    public String ssuid;
    @Expose
    @SerializedName("login")
    public String login;
    @Expose
    @SerializedName("xref")
    public String xref;
    @Expose
    @SerializedName("emails")
    public List<String> emails;

}
