/*
 * Role entry as returned by TeamService.getRoles, with capitalised JSON keys.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Role {

    @SerializedName("Id")
    @Expose
    public String id;
    @SerializedName("Name")
    @Expose
    public String name;
    /**
     * Boxed Integer, so a missing RegistrantType stays null instead of 0.
     */
    @SerializedName("RegistrantType")
    @Expose
    public Integer registrantType;

}
