/*
 * Links one team id to a list of user ids, written with the snake_case keys team_id and user_ids.
 */
package com.calbetor.android_calbetor.data.api.postObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamUsers {

    @SerializedName("team_id")
    @Expose
    public String teamId;

    @SerializedName("user_ids")
    @Expose
    public List<String> userIds;
}
