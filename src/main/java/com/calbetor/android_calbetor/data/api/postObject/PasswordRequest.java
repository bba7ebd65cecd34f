/*
 * Body holding a single password string under the password key.
 */
package com.calbetor.android_calbetor.data.api.postObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PasswordRequest {


    @SerializedName("password")
    @Expose
    public String password;

}
