/*
 * Names the person an ApiInviteRequest is addressed to, by first and last name, email, person id
 * and account source.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiRecipient {
    @Expose
    @SerializedName("firstName")
    public String firstName;
    @Expose
    @SerializedName("lastName")
    public String lastName;
    @Expose
    @SerializedName("email")
    public String email;
    @Expose
    @SerializedName("personId")
    public String personId;
    @Expose
    @SerializedName("accountSource")
    public String accountSource;
}
