/*
 * Identity summary of one person: id, first and last name, email and account source.
 * RecipientWrapper nests it under a recipient key, and Gson omits null fields by default.
 */
package com.calbetor.android_calbetor.data.api.postObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PersonInfo {

    @SerializedName("personId")
    @Expose
    public String personId;

    @SerializedName("firstName")
    @Expose
    public String firstName;

    @SerializedName("lastName")
    @Expose
    public String lastName;

    @SerializedName("email")
    @Expose
    public String email;

    @SerializedName("accountSource")
    @Expose
    public String accountSource;


}
