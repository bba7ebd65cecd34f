/*
 * Wraps the TeamDetails reply of TeamService's create and update standalone-team calls.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.SerializedName;

public class StandaloneTeamResponse {

    @SerializedName("team")
    public TeamDetails team;

}
