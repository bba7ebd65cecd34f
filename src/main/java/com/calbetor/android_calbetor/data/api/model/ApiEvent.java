/*
 * Maps one calendar event from JSON through Gson: its timing, place, the two teams with names,
 * logos, ids and colors, scores, flags and the tasks attached to it. It implements the empty
 * ApiEventContract, so it can be passed wherever that type is expected. Every time value stays a
 * raw string, so parsing is left to the caller.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ApiEvent implements ApiEventContract {

    @Expose
    @SerializedName("team_id")
    public String teamId;
    /**
     * Start and end appear in three forms each (start_ts, start_utc and start_local, with their
     * end counterparts); all are strings and none is derived from another here.
     */
    @Expose
    @SerializedName("start_ts")
    public String startTs;
    @Expose
    @SerializedName("end_ts")
    public String endTs;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("description")
    public String description;
    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("location")
    public String location;
    @Expose
    @SerializedName("address")
    public String address;
    @Expose
    @SerializedName("city")
    public String city;
    @Expose
    @SerializedName("state")
    public String state;
    @Expose
    @SerializedName("home_team")
    public String homeTeam;
    @Expose
    @SerializedName("away_team")
    public String awayTeam;
    @Expose
    @SerializedName("custom_team_name")
    public String customTeamName;
    @Expose
    @SerializedName("home_team_logo")
    public String homeTeamLogo;
    @Expose
    @SerializedName("away_team_logo")
    public String awayTeamLogo;
    @Expose
    @SerializedName("sipid")
    public String sipid;
    @Expose
    @SerializedName("ss")
    public String ss;
    @Expose
    @SerializedName("start_utc")
    public String startUtc;
    @Expose
    @SerializedName("start_local")
    public String startLocal;
    @Expose
    @SerializedName("end_utc")
    public String endUtc;
    @Expose
    @SerializedName("end_local")
    public String endLocal;
    @Expose
    @SerializedName("status")
    public String status;
    @Expose
    @SerializedName("country")
    public String country;
    @Expose
    @SerializedName("resource_id")
    public String resourceId;
    /**
     * Coordinates arrive as strings, not numbers, and must be parsed before use.
     */
    @Expose
    @SerializedName("lat")
    public String lat;
    @Expose
    @SerializedName("lon")
    public String lon;
    @Expose
    @SerializedName("isPrivate")
    public boolean isPrivate;
    @Expose
    @SerializedName("home_team_id")
    public String homeTeamId;
    @Expose
    @SerializedName("away_team_id")
    public String awayTeamId;
    @Expose
    @SerializedName("home_rgb_1")
    public String homeRgb1;
    @Expose
    @SerializedName("home_rgb_2")
    public String homeRgb2;
    @Expose
    @SerializedName("away_rgb_1")
    public String awayRgb1;
    @Expose
    @SerializedName("away_rgb_2")
    public String awayRgb2;
    @Expose
    @SerializedName("can_delete")
    public boolean canDelete;

    /**
     * Starts empty, so an event with no task key still yields a usable list of ApiTask.
     */
    @Expose
    @SerializedName("task")
    public List<ApiTask> task = new ArrayList<>();

    /**
     * Defaults to true, so attendance is tracked unless the JSON sends false; leagueAdminOnly
     * defaults to false.
     */
    @Expose
    @SerializedName("track_attendance")
    public boolean trackAttendance = true;
    @Expose
    @SerializedName("league_admin_only")
    public boolean leagueAdminOnly = false;

    @SerializedName("home_score")
    public ApiScore homeScore;
    @SerializedName("away_score")
    public ApiScore awayScore;
}
