/*
 * Gson-mapped standalone team details, returned directly by getStandaloneTeam and wrapped by
 * StandaloneTeamResponse.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeamDetails {

    @SerializedName("sport")
    @Expose
    public String sport;
    @SerializedName("teamType")
    @Expose
    public String teamType;
    @SerializedName("country")
    @Expose
    public String country;
    @SerializedName("zipCode")
    @Expose
    public String zipCode;
    /**
     * Colours stay raw strings; nothing here parses or validates them.
     */
    @SerializedName("backgroundColor")
    @Expose
    public String backgroundColor;
    @SerializedName("highlightColor")
    @Expose
    public String highlightColor;
    @SerializedName("leagueName")
    @Expose
    public String leagueName;
    /**
     * Every field in this class is a string and is null when its key is absent.
     */
    @SerializedName("teamId")
    @Expose
    public String teamId;
    @SerializedName("name")
    @Expose
    public String name;
}
