/*
 * Gson-mapped event resource with an id, names and a nested Address2;
 * TeamService.getEventResources returns a list of these.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventResource {

    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("resource_name")
    @Expose
    public String resourceName;
    /**
     * Null when the address key is absent.
     */
    @SerializedName("address")
    @Expose
    public Address2 address;
}
