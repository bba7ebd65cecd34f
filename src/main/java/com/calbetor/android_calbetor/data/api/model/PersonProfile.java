/*
 * Holds one person's profile read from JSON: names, picture link, role, number, gender, the team's
 * name, colour and id, and a list of contacts.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PersonProfile {
    @Expose @SerializedName("firstname") public String firstName;
    @Expose @SerializedName("lastname") public String lastName;
    @Expose @SerializedName("image_url") public String imageUrl;
    @Expose @SerializedName("id") public String recordId;
    @Expose @SerializedName("role") public String role;
    @Expose @SerializedName("number") public String number;
    @Expose @SerializedName("gender") public String gender;
    @Expose @SerializedName("teamname") public String teamName;
    @Expose @SerializedName("teamcolor") public String teamColor;
    @Expose @SerializedName("teamid") public String teamId;
    /**
     * The keys personid and person_id are distinct and fill personId and personKey respectively,
     * while id fills recordId.
     */
    @Expose @SerializedName("personid") public String personId;
    @Expose @SerializedName("person_id") public String personKey;
    /**
     * Contacts begin as an empty list, which stays in place when the key is absent.
     */
    @Expose
    @SerializedName("contacts")
    public List<ApiPerson> contacts = new ArrayList<>();
}
