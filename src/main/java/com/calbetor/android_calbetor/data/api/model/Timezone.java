/*
 * Timezone entry from Lookups with an id, name and display text, all strings under capitalised
 * JSON keys.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Timezone {

    @SerializedName("Id")
    @Expose
    public String id;
    @SerializedName("Name")
    @Expose
    public String name;
    @SerializedName("Display")
    @Expose
    public String display;

}
