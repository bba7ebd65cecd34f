/*
 * Request body that carries only an email address under the email key.
 */
package com.calbetor.android_calbetor.data.api.postObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmailRequest {

    @SerializedName("email")
    @Expose
    public String email;

}
