/*
 * Maps a JSON object holding one createTeam flag; a missing key leaves it false.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiCreateTeamResponse {
    @SerializedName("createTeam")
    @Expose
    public boolean createTeam;
}
