/*
 * A team name plus one contact's name, phone and email, all plain strings that Gson leaves out
 * when null under its default settings.
 */
package com.calbetor.android_calbetor.data.api.postObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeamContact {

    @SerializedName("teamName")
    @Expose
    public String teamName;

    @SerializedName("contactName")
    @Expose
    public String contactName;

    @SerializedName("contactPhone")
    @Expose
    public String contactPhone;

    @SerializedName("contactEmail")
    @Expose
    public String contactEmail;


}
