/*
 * Wraps one score, read as a string from a capitalised Score key.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiScore {
    @SerializedName("Score")
    @Expose
    public String score;
}
