/*
 * Registration body with a sipid value, a token and a bundle string; the Java field sipId maps to
 * that lowercase key.
 */
package com.calbetor.android_calbetor.data.api.postObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SipRegistration {

    @SerializedName("sipid")
    @Expose
    public String sipId;

    @SerializedName("token")
    @Expose
    public String token;

    @SerializedName("bundle")
    @Expose
    public String bundle;

}
