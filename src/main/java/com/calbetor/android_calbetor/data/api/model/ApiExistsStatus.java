/*
 * Same shape as ApiExistsResponse: one exists boolean, false when the key is absent.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiExistsStatus {

    @Expose
    @SerializedName("exists")
    public boolean exists;
}
