/*
 * Holds a person's name, image, sipid and an integer preference_mask, using the same first_nm,
 * last_nm and image_url keys as ApiMessage.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiPersonSummary {

    @Expose
    @SerializedName("first_nm")
    public String firstName;

    @Expose
    @SerializedName("last_nm")
    public String lastName;

    @Expose
    @SerializedName("image_url")
    public String imageUrl;

    @Expose
    @SerializedName("preference_mask")
    public int preferenceMask;

    @Expose
    @SerializedName("sipid")
    public String sipid;
}
