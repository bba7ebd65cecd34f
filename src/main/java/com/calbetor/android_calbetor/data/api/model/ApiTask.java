/*
 * Maps one task entry, a broad record with timing, type, team, event and user links, names, notes,
 * action-card button texts, roster totals and store fields. Gson fills whichever keys are present
 * and leaves the rest at their defaults.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiTask {

    @Expose
    @SerializedName("task_id")
    public String taskId;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("start_ts")
    public String startTs;
    @Expose
    @SerializedName("end_ts")
    public String endTs;
    /**
     * status is a nullable Boolean here while eventStatus is a string, so the task's own status
     * has three states: true, false and absent.
     */
    @Expose
    @SerializedName("status")
    public Boolean status;
    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("team_id")
    public String teamId;
    @Expose
    @SerializedName("event_id")
    public String eventId;
    @Expose
    @SerializedName("name")
    public String name;
    /**
     * Two key spellings map to separate fields: first_name and last_name fill firstName and
     * lastName, while firstname and lastname fill the Alt fields, so callers must check both.
     */
    @Expose
    @SerializedName("first_name")
    public String firstName;
    @Expose
    @SerializedName("last_name")
    public String lastName;
    @Expose
    @SerializedName("notes")
    public String notes;
    @Expose
    @SerializedName("user_id")
    public String userId;
    @Expose
    @SerializedName("event_status")
    public String eventStatus;
    @Expose
    @SerializedName("confirm_button_text")
    public String confirmButtonText;
    @Expose
    @SerializedName("dismiss_button_text")
    public String dismissButtonText;
    @Expose
    @SerializedName("confirm_button_cta")
    public String confirmButtonCta;
    @Expose
    @SerializedName("player_id")
    public String playerId;
    @Expose
    @SerializedName("gender")
    public String gender;
    // Serialized under the field's own key
    @Expose
    @SerializedName("r")
    public String rawValue;
    /**
     * related is boxed and stays null when the key is missing.
     */
    @Expose
    @SerializedName("related")
    public Boolean related;
    @Expose
    @SerializedName("taskType")
    public String taskType;
    /**
     * Primitive, so hideActionCard is false and the roster totals below are 0 whenever their keys
     * are missing.
     */
    @Expose
    @SerializedName("hide_action_card")
    public boolean hideActionCard;
    @Expose
    @SerializedName("firstname")
    public String firstNameAlt;
    @Expose
    @SerializedName("lastname")
    public String lastNameAlt;
    @Expose
    @SerializedName("image_url")
    public String imageUrl;
    @Expose
    @SerializedName("teamGuid")
    public String teamGuid;
    @Expose
    @SerializedName("rosterTotal")
    public int rosterTotal;
    @Expose
    @SerializedName("rosterInviteTotal")
    public int rosterInviteTotal;
    @Expose
    @SerializedName("storeStatus")
    public String storeStatus;
    @Expose
    @SerializedName("url")
    public String url;
}
