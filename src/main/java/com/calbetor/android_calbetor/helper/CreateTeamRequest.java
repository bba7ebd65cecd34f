/*
 * Holds one form's values in one of two shapes, chosen by which constructor runs. There are no
 * setters, so the values are fixed once built. Getters cover the creation fields and the fields
 * both forms share.
 */
package com.calbetor.android_calbetor.helper;

import com.calbetor.android_calbetor.domain.model.Team;

/**
 * What the team forms collect: the create-team flow fills the creation fields, the team settings
 * screen the editable ones. Fields a form does not collect stay null (false for active).
 * Organization and division ids are -1 when none was chosen.
 */
public class CreateTeamRequest {

    private String teamName;
    private String sport;
    private String timeZone;
    private String country;
    private String zipCode;
    private String primaryColor;
    private String secondaryColor;
    private String gender;
    private String leagueName;
    /**
     * Boxed, so null stands for a settings request that never set it; unboxing these without a
     * check throws.
     */
    private Integer organizationId;
    private Integer divisionId;
    /**
     * Shared by both forms, like the name, colors, gender and league.
     */
    private Team.AgeGroup ageGroup;

    // Collected by the team settings form; no request body has keys for these yet.
    private boolean active;
    private String banner;
    private String video;
    private String coach;
    private String teamLevel;
    private String division;

    /**
     * Team creation.
     */
    public CreateTeamRequest(String teamName, String sport, String timeZone, String country, String zipCode,
                             String primaryColor, String secondaryColor, String gender, String leagueName,
                             Integer organizationId, Integer divisionId, Team.AgeGroup ageGroup) {
        // Every creation value is stored as given, with no validation or trimming, so null
        // arguments stay null.
        this.teamName = teamName;
        this.sport = sport;
        this.timeZone = timeZone;
        this.country = country;
        this.zipCode = zipCode;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.gender = gender;
        this.leagueName = leagueName;
        this.organizationId = organizationId;
        this.divisionId = divisionId;
        this.ageGroup = ageGroup;
    }

    /**
     * Team settings.
     */
    public CreateTeamRequest(boolean active, String teamName, String banner, String video, String coach,
                             String primaryColor, String secondaryColor, String gender, String leagueName,
                             String teamLevel, String division, Team.AgeGroup ageGroup) {
        // Leaves sport, timeZone, country, zipCode, organizationId and divisionId null, so their
        // getters return null for a settings request.
        this.active = active;
        this.teamName = teamName;
        this.banner = banner;
        this.video = video;
        this.coach = coach;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.gender = gender;
        this.leagueName = leagueName;
        this.teamLevel = teamLevel;
        // The String division of the settings form is a different field from the Integer
        // divisionId of creation, and this constructor sets only the former.
        this.division = division;
        this.ageGroup = ageGroup;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getSport() {
        return sport;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getCountry() {
        return country;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public String getSecondaryColor() {
        return secondaryColor;
    }

    public String getGender() {
        return gender;
    }

    public String getLeagueName() {
        return leagueName;
    }

    /**
     * Returns the boxed value as stored, so a comparison with -1 needs equals, or unboxing after a
     * null check.
     */
    public Integer getOrganizationId() {
        return organizationId;
    }

    public Integer getDivisionId() {
        return divisionId;
    }

    /**
     * The age group travels as the Team enum, so only values Team.AgeGroup defines can be carried.
     */
    public Team.AgeGroup getAgeGroup() {
        return ageGroup;
    }
}
