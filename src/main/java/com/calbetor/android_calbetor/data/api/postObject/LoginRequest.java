/*
 * Login body with email, password and a userdata string; the Java field userData maps to the
 * lowercase key userdata.
 */
package com.calbetor.android_calbetor.data.api.postObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @SerializedName("email")
    @Expose
    public String email;

    @SerializedName("password")
    @Expose
    public String password;

    @SerializedName("userdata")
    @Expose
    public String userData;

}
