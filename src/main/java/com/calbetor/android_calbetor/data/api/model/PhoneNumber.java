/*
 * One phone entry, as held in RosterMember.phones.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneNumber {

    /**
     * The int type code defaults to 0 and share to false when their keys are absent.
     */
    @SerializedName("type")
    @Expose
    public int type;
    @SerializedName("value")
    @Expose
    public String value;
    @SerializedName("share")
    @Expose
    public boolean share;
}
