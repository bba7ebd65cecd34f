/*
 * Maps a JSON object with one exists flag; a missing key reads false.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiExistsResponse {
    @SerializedName("exists")
    @Expose
    public boolean exists;
}
