/*
 * Body carrying a new password, its confirmation and a token; confirmPassword is sent under the
 * all-lowercase key confirmpassword.
 */
package com.calbetor.android_calbetor.data.api.postObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PasswordReset {


    @SerializedName("password")
    @Expose
    public String password;

    @SerializedName("confirmpassword")
    @Expose
    public String confirmPassword;

    @SerializedName("token")
    @Expose
    public String token;
}
