/*
 * Maps one team from JSON: identity and names, status flags, league, division and season details,
 * colors, logo and banner links, location, roster, news, open invites and a team photo asset. It
 * nests other model types, so one parse also fills a RosterList, an ApiAsset, InviteResponse
 * entries and Article2 entries.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ApiTeam {

    /**
     * Holds untyped Object entries, so Gson fills it with generic maps, lists and primitives
     * rather than a model type.
     */
    @Expose
    @SerializedName("AccountMembers")
    public List<Object> accountMembers = new ArrayList<>();
    @Expose
    @SerializedName("status")
    public String status;
    @Expose
    @SerializedName("team_active")
    public boolean teamActive;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("sipid")
    public String sipid;
    @Expose
    @SerializedName("ssid")
    public String ssid;
    /**
     * An int kept as read; this class does not interpret it.
     */
    @Expose
    @SerializedName("privileges")
    public int privileges;
    @Expose
    @SerializedName("teamType")
    public String teamType;
    @Expose
    @SerializedName("is_standalone")
    public boolean isStandalone;
    @Expose
    @SerializedName("roster")
    public RosterList roster;
    @Expose
    @SerializedName("session_active")
    public boolean sessionActive;
    /**
     * divisionId and organizationId are ints, while teamId and sipid are strings.
     */
    @Expose
    @SerializedName("divisionId")
    public int divisionId;
    @Expose
    @SerializedName("organizationId")
    public int organizationId;
    @Expose
    @SerializedName("league")
    public String league;
    @Expose
    @SerializedName("timeZoneId")
    public String timeZoneId;
    @Expose
    @SerializedName("team_rgb_1")
    public String teamRgb1;
    @Expose
    @SerializedName("team_rgb_2")
    public String teamRgb2;
    @Expose
    @SerializedName("short_name")
    public String shortName;
    @Expose
    @SerializedName("manager_nm")
    public String managerName;
    @Expose
    @SerializedName("large_logo_url")
    public String largeLogoUrl;
    @Expose
    @SerializedName("medium_logo_url")
    public String mediumLogoUrl;
    @Expose
    @SerializedName("small_logo_url")
    public String smallLogoUrl;
    @Expose
    @SerializedName("city")
    public String city;
    @Expose
    @SerializedName("country")
    public String country;
    @Expose
    @SerializedName("zip")
    public String zip;
    /**
     * isFavorite and unreadCount are primitives that read false and 0 when their keys are absent.
     */
    @Expose
    @SerializedName("isFavorite")
    public boolean isFavorite;
    @Expose
    @SerializedName("unreadCount")
    public int unreadCount;
    @Expose
    @SerializedName("team_photo_asset")
    public ApiAsset teamPhotoAsset;
    /**
     * openInvites has no initializer and stays null when absent, whereas accountMembers and news
     * start as empty lists.
     */
    @Expose
    @SerializedName("openinvites")
    public List<InviteResponse> openInvites;
    @Expose
    @SerializedName("news")
    public List<Article2> news = new ArrayList<>();
    @Expose
    @SerializedName("division")
    public String division;
    @Expose
    @SerializedName("season")
    public String season;
    /**
     * season_starts and season_ends are longs that read 0 when missing; this class sets no unit
     * for them.
     */
    @Expose
    @SerializedName("season_starts")
    public long seasonStarts;
    @Expose
    @SerializedName("season_ends")
    public long seasonEnds;
    @Expose
    @SerializedName("banner_large")
    public String bannerLarge;
    @Expose
    @SerializedName("banner_small")
    public String bannerSmall;
    @Expose
    @SerializedName("teamId")
    public String teamId;
    @Expose
    @SerializedName("sessionGroupGender")
    public String sessionGroupGender;
    @Expose
    @SerializedName("sport")
    public String sport;
    /**
     * hasDigitalPass is false unless the JSON sets it.
     */
    @Expose
    @SerializedName("has_digitalpass")
    public boolean hasDigitalPass;
    @Expose
    @SerializedName("squadlocker_status")
    public String squadlockerStatus;
    @Expose
    @SerializedName("squadlocker_url")
    public String squadlockerUrl;

}
