/*
 * Inner search wrapper whose results list holds LeagueTeam entries, null if the key is absent.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamSearchResults {

    @SerializedName("results")
    @Expose
    public List<LeagueTeam> results;

}
