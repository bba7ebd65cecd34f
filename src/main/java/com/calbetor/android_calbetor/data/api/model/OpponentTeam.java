/*
 * Opponent id and name pair; TeamService.getEventOpponents returns a list of these.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OpponentTeam {

    @SerializedName("teamId")
    @Expose
    public String teamId;
    @SerializedName("teamName")
    @Expose
    public String teamName;
}
