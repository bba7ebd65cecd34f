package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A response carrying a token or an error
 */
public class ApiTokenResponse {

    // The JSON fields we care about
    @SerializedName("token")
    @Expose
    public String token;

    /**
     * Null when absent; token and error are read independently of each other.
     */
    @SerializedName("error")
    @Expose
    public String error;
}
