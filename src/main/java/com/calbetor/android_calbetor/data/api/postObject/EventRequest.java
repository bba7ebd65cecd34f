/*
 * Describes one event for the API: names and guids, a start timestamp and duration, an optional
 * CustomLocation, a RepeatRule and a recipient list, plus home, away and opponent team fields.
 * Nested objects are written inline as JSON objects within the same body.
 */
package com.calbetor.android_calbetor.data.api.postObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventRequest {
    @SerializedName("eventName")
    @Expose
    public String eventName;

    @SerializedName("eventGuid")
    @Expose
    public String eventGuid;

    @SerializedName("teamGuid")
    @Expose
    public String teamGuid;

    @SerializedName("type")
    @Expose
    public String type;

    /**
     * Primitive long, so it is always sent, as 0 when never set; this class does not fix the unit.
     */
    @SerializedName("startTS")
    @Expose
    public long startTs;

    @SerializedName("durationMinutes")
    @Expose
    public int durationMinutes;

    @SerializedName("customResourceName")
    @Expose
    public String customResourceName;

    @SerializedName("customLocation")
    @Expose
    public CustomLocation customLocation;

    @SerializedName("description")
    @Expose
    public String description;

    @SerializedName("resourceId")
    @Expose
    public String resourceId;

    /**
     * Boxed Boolean, so null omits the key under Gson's default null handling, unlike isPrivate,
     * which always goes out as true or false.
     */
    @SerializedName("sendNotification")
    @Expose
    public Boolean sendNotification;

    @SerializedName("recipients")
    @Expose
    public List<String> recipients;

    @SerializedName("repeats")
    @Expose
    public RepeatRule repeats;

    @SerializedName("homeTeamGuid")
    @Expose
    public String homeTeamGuid;

    @SerializedName("homeTeamName")
    @Expose
    public String homeTeamName;

    @SerializedName("awayTeamGuid")
    @Expose
    public String awayTeamGuid;

    @SerializedName("awayTeamName")
    @Expose
    public String awayTeamName;

    @SerializedName("opponentId")
    @Expose
    public String opponentId;

    @SerializedName("isPrivate")
    @Expose
    public boolean isPrivate;



}
