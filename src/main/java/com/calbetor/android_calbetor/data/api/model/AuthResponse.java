/*
 * Gson-mapped login reply: a success flag plus a nested message object carrying the token, sipid
 * and result strings.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthResponse {

    @SerializedName("success")
    @Expose
    public boolean success;
    @SerializedName("message")
    @Expose
    public AuthMessage message;

    /**
     * Non-static inner class, so building one by hand needs an enclosing AuthResponse instance.
     */
    public class AuthMessage
    {
        @SerializedName("token")
        @Expose
        public String token;
        @SerializedName("sipid")
        @Expose
        public String sipid;
        @SerializedName("result")
        @Expose
        public String result;
    }

}
