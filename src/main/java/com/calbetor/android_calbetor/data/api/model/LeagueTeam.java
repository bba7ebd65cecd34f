/*
 * One team hit in a search: TeamSearchResponse wraps TeamSearchResults, whose results list holds
 * these.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeagueTeam {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("shortName")
    @Expose
    public String shortName;
    /**
     * False when is_linked is absent.
     */
    @SerializedName("is_linked")
    @Expose
    public boolean isLinked;
}
