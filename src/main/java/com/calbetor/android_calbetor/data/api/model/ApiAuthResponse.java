package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * An authentication response holding an internal value and a token message
 */
public class ApiAuthResponse {

    // The JSON fields we care about
    @SerializedName("message")
    AuthMessage message;
    @SerializedName("internal")
    String internalValue;

    /**
     * Get the authentication message
     */
    public AuthMessage getMessage() {
        // Null when the message key is absent, so check it before calling getToken.
        return message;
    }

    /**
     * Get the internal value
     */
    public String getInternalValue() {
        return internalValue;
    }

    /**
     * The nested message object
     */
    public static class AuthMessage {

        @SerializedName("token")
        String token;

        @SerializedName("sipid")
        String sipid;

        /**
         * Get the auth token
         */
        public String getToken() {
            return token;
        }

        /**
         * Get the sipid
         */
        public String getSipid() {
            return sipid;
        }
    }
}
