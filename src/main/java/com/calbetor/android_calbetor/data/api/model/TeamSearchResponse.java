/*
 * Outer search reply; the hits sit one level deeper, at results.results.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeamSearchResponse {

    @SerializedName("results")
    @Expose
    public TeamSearchResults results;
}
