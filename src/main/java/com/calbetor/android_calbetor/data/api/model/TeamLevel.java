/*
 * Team level from Lookups: organisation id, name, sport and its Division list.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamLevel {

    /**
     * The int organisation id defaults to 0 when missing, while divisions stays null.
     */
    @SerializedName("OrganizationId")
    @Expose
    public int organizationId;
    @SerializedName("Name")
    @Expose
    public String name;
    @SerializedName("Sport")
    @Expose
    public String sport;
    @SerializedName("Divisions")
    @Expose
    public List<Division> divisions;

}
