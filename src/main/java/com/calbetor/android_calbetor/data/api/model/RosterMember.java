/*
 * Gson-mapped roster entry: ids linking user, person, league and roster, role, personal and
 * address fields, permission flags and a phone list. JSON keys mix snake case with lower-case
 * names such as firstname, so each @SerializedName must match the server spelling exactly or the
 * field stays at its default.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RosterMember {

    /**
     * Several ids sit side by side here; nothing in this class says which one a request needs.
     */
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("user_id")
    @Expose
    public String userId;
    @SerializedName("person_id")
    @Expose
    public String personId;
    @SerializedName("league_id")
    @Expose
    public String leagueId;
    @SerializedName("role")
    @Expose
    public String role;
    @SerializedName("roleId")
    @Expose
    public String roleId;
    @SerializedName("firstname")
    @Expose
    public String firstName;
    @SerializedName("lastname")
    @Expose
    public String lastName;
    /**
     * The number is kept as a string, so it is neither parsed nor range-checked.
     */
    @SerializedName("number")
    @Expose
    public String number;
    @SerializedName("nickname")
    @Expose
    public String nickname;
    @SerializedName("gender")
    @Expose
    public String gender;
    @SerializedName("image_url")
    @Expose
    public String imageUrl;
    @SerializedName("roster_id")
    @Expose
    public String rosterId;
    /**
     * Every boolean in this class defaults to false when its key is missing, so an absent can_edit
     * or can_delete reads as no permission.
     */
    @SerializedName("sip_user")
    @Expose
    public boolean sipUser;
    @SerializedName("invited_user")
    @Expose
    public boolean invitedUser;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("city")
    @Expose
    public String city;
    @SerializedName("state")
    @Expose
    public String state;
    @SerializedName("street")
    @Expose
    public String street;
    @SerializedName("zip")
    @Expose
    public String zip;
    @SerializedName("can_edit")
    @Expose
    public boolean canEdit;
    @SerializedName("can_delete")
    @Expose
    public boolean canDelete;
    @SerializedName("share_email")
    @Expose
    public boolean shareEmail;
    /**
     * Date of birth stays an unparsed string in whatever format the server sends.
     */
    @SerializedName("dob")
    @Expose
    public String dob;
    /**
     * Null when the phones key is absent, so iterating needs a null check.
     */
    @SerializedName("phones")
    @Expose
    public List<PhoneNumber> phones;
}
