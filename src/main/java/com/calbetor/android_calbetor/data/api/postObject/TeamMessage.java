/*
 * Message to chosen recipients of one team, with a subject and body; sendSms and sendEmail are
 * primitive flags, so both always reach the JSON as true or false.
 */
package com.calbetor.android_calbetor.data.api.postObject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamMessage {

    @SerializedName("teamGuid")
    @Expose
    public String teamGuid;

    @SerializedName("sendSms")
    @Expose
    public boolean sendSms;

    @SerializedName("sendEmail")
    @Expose
    public boolean sendEmail;

    @SerializedName("recipients")
    @Expose
    public List<String> recipients;

    @SerializedName("message")
    @Expose
    public String message;

    @SerializedName("subject")
    @Expose
    public String subject;
}
