/*
 * Holds one team as Gson reads it, including its league and division names and its player roster.
 */
package com.calbetor.android_calbetor.data.api.service;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamInfo {
    @SerializedName("teamId")
    public String teamId;
    
    @SerializedName("teamName")
    public String teamName;
    
    @SerializedName("teamGender")
    public String teamGender;
    
    @SerializedName("teamLogo")
    public String teamLogo;
    
    @SerializedName("leagueName")
    public String leagueName;
    
    @SerializedName("ngb")
    public String ngb;
    
    @SerializedName("division")
    public String division;
    
    /**
     * Gson fills each element as a PlayerInfo, and the list stays null if the reply has no roster
     * key.
     */
    @SerializedName("roster")
    public List<PlayerInfo> roster;
}
