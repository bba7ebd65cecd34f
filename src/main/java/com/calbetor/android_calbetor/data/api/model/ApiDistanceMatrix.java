/*
 * Top level of a distance response: an array of ApiDistanceRow, which stays null when the rows key
 * is missing.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiDistanceMatrix {

    @Expose
    @SerializedName("rows")
    public ApiDistanceRow[] rows;
}
