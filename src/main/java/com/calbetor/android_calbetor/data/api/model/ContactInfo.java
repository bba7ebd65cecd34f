/*
 * Gson-mapped contact entry with primary and SMS flags, a numeric type code and a value string.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactInfo {

    @SerializedName("isPrimary")
    @Expose
    public boolean isPrimary;
    @SerializedName("isSmsEnabled")
    @Expose
    public boolean isSmsEnabled;
    /**
     * Plain int, so a missing key reads as 0; the meaning of each code is not defined here.
     */
    @SerializedName("type")
    @Expose
    public int type;
    @SerializedName("value")
    @Expose
    public String value;
}
