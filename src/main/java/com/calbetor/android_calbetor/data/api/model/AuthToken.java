/*
 * Pairs an email with a token; AccountService.exchangeToken returns it inside a Retrofit Response.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthToken {
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("token")
    @Expose
    public String token;
}
