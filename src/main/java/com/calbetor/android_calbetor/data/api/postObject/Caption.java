/*
 * Single-field request body that Gson writes as an object with a caption key.
 */
package com.calbetor.android_calbetor.data.api.postObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Caption {

    @SerializedName("caption")
    @Expose
    public String caption;

}
