/*
 * Settings for a new team: name, sport, type, time zone, country and zip, genders, colors, league,
 * and optional parent organization and division ids.
 */
package com.calbetor.android_calbetor.data.api.postObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeamCreateRequest {

    @SerializedName("teamName")
    @Expose
    public String teamName;

    @SerializedName("sport")
    @Expose
    public String sport;

    @SerializedName("teamType")
    @Expose
    public String teamType;

    /**
     * Integer rather than int, so these ids can stay null when absent, and Gson omits them by
     * default.
     */
    @SerializedName("parentOrganizationId")
    @Expose
    public Integer parentOrganizationId;

    @SerializedName("divisionId")
    @Expose
    public Integer divisionId;

    @SerializedName("timeZone")
    @Expose
    public String timeZone;

    @SerializedName("country")
    @Expose
    public String country;

    @SerializedName("zipCode")
    @Expose
    public String zipCode;

    @SerializedName("genders")
    @Expose
    public String genders;

    /**
     * Colors are free-form strings, and no format is checked here.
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

}
