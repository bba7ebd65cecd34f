/*
 * Gson data holder for a postal address: four string fields, each written under the JSON key named
 * in its annotation.
 */
package com.calbetor.android_calbetor.data.api.postObject;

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

}
