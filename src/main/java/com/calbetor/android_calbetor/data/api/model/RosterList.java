/*
 * Splits a roster into players and volunteers, both lists of RosterMember and each null if its key
 * is absent.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class  RosterList {

    @SerializedName("players")
    @Expose
    public List<RosterMember> players;
    @SerializedName("volunteers")
    @Expose
    public List<RosterMember> volunteers;
}
