/*
 * Gson-mapped invite reply with an invited flag and a list of Person entries.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InviteResponse {

    /**
     * Boxed Boolean, so an absent key stays null, distinct from false; people is likewise null
     * until filled.
     */
    @SerializedName("invited_user")
    @Expose
    public Boolean invitedUser;
    @SerializedName("people")
    @Expose
    public List<Person> people = null;
}
