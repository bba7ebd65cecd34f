/*
 * Maps one team message with its guid, team guid, subject, body, send time, sender names and
 * recipient list.
 */
package com.calbetor.android_calbetor.data.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ApiTeamMessage {
    @Expose
    @SerializedName("message_guid")
    public String messageGuid;
    @Expose
    @SerializedName("team_guid")
    public String teamGuid;
    @Expose
    @SerializedName("subject_txt")
    public String subjectTxt;
    @Expose
    @SerializedName("body_txt")
    public String bodyTxt;
    /**
     * A long that reads 0 when the key is missing.
     */
    @Expose
    @SerializedName("sent_ts")
    public long sentTs;
    @Expose
    @SerializedName("sender_first_nm")
    public String senderFirstName;
    @Expose
    @SerializedName("sender_last_nm")
    public String senderLastName;
    /**
     * Recipients are plain strings and the list starts empty, so an absent key gives no entries.
     */
    @Expose
    @SerializedName("recipients")
    public List<String> recipients = new ArrayList<>();
}
