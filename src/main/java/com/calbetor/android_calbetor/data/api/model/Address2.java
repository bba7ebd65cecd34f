/*
 * Gson-mapped postal address with coordinates; each field takes the JSON key named in its
 * @SerializedName, and EventResource nests it under the address key.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Address2 {

    @SerializedName("street")
    @Expose
    public String street;
    @SerializedName("city")
    @Expose
    public String city;
    @SerializedName("state")
    @Expose
    public String state;
    @SerializedName("zip")
    @Expose
    public String zip;
    @SerializedName("country")
    @Expose
    public String country;
    /**
     * Latitude and longitude arrive as strings and are never parsed here, so any numeric use needs
     * a parse; a missing key leaves them null.
     */
    @SerializedName("latitude")
    @Expose
    public String latitude;
    @SerializedName("longitude")
    @Expose
    public String longitude;

}
