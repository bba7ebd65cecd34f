/*
 * Wraps a list of team strings so Gson sends them as an array under the teams key.
 */
package com.calbetor.android_calbetor.data.api.postObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamList {

    @SerializedName("teams")
    @Expose
    public List<String> teams;
}
