/*
 * Event location given as a name, coordinates or a street address, with an isCustom flag;
 * EventRequest embeds it as a nested object.
 */
package com.calbetor.android_calbetor.data.api.postObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomLocation {


    @SerializedName("isCustom")
    @Expose
    public boolean isCustom;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("details")
    @Expose
    public String details;
    /**
     * Boxed Double, so an unset coordinate stays null and Gson's default settings leave it out
     * instead of sending 0.0.
     */
    @SerializedName("latitude")
    @Expose
    public Double latitude;
    @SerializedName("longitude")
    @Expose
    public Double longitude;
    @SerializedName("street")
    @Expose
    public String street;
    @SerializedName("city")
    @Expose
    public String city;
    @SerializedName("state")
    @Expose
    public String state;
    @SerializedName("country")
    @Expose
    public String country;
    @SerializedName("zip")
    @Expose
    public String zip;

}
