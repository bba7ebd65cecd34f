/*
 * Sets a show flag for one team; the primitive boolean means false is sent when unset.
 */
package com.calbetor.android_calbetor.data.api.postObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeamShowRequest {

    @SerializedName("teamGuid")
    @Expose
    public String teamGuid;

    @SerializedName("show")
    @Expose
    public boolean show;

}
