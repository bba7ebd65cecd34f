/*
 * Holds one roster player as Gson reads it, with each field's @SerializedName giving the JSON key
 * it is filled from.
 */
package com.calbetor.android_calbetor.data.api.service;

import com.google.gson.annotations.SerializedName;

public class PlayerInfo {
    @SerializedName("playerId")
    public String playerId;

    @SerializedName("firstName")
    public String firstName;

    @SerializedName("lastName")
    public String lastName;

    @SerializedName("middleName")
    public String middleName;

    @SerializedName("displayName")
    public String displayName;

    /**
     * The JSON key jersey fills jerseyNumber, so renaming the field keeps the mapping but changing
     * the annotation breaks it.
     */
    @SerializedName("jersey")
    public String jerseyNumber;

    @SerializedName("role")
    public String role;

    @SerializedName("dob")
    public String dob; // Date of birth

    @SerializedName("gender")
    public String gender;

    /**
     * A primitive, so a reply without eligible leaves it false, the same as an explicit false.
     */
    @SerializedName("eligible")
    public boolean eligible;

    /**
     * Filled from the snake_case key image_url, unlike the camelCase keys used elsewhere in this
     * class.
     */
    @SerializedName("image_url")
    public String imageUrl;
    
    @SerializedName("expiration")
    public String expiration;
    
    @SerializedName("ineligibilityReason")
    public String ineligibilityReason; // If not eligible, the reason why
}
