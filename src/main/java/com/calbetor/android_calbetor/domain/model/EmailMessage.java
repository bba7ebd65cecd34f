/*
 * Holds a message with SMS and email delivery flags, sender names, subject, body, timestamp,
 * recipient strings and attached roster players. Date and time text are produced on demand from
 * the timestamp through DateUtils. Players are added one at a time into a list created on first
 * use. writeToParcel and the Parcel constructor share one field order, so the object can move
 * between components.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbetor.android_calbetor.helper.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Email-style message with flags, recipients and roster players, passable as a Parcelable.
 */
public class EmailMessage implements Parcelable {
    /**
     * Both flags start false and are read and set independently.
     */
    private boolean sendSms;
    private boolean sendEmail;
    private String senderFirstName;
    private String messageId;
    private String teamId;
    private String subject;
    private String body;
    private String senderLastName;
    private long timestamp;
    /**
     * The recipients and players lists stay null until they are set or added to, so their getters
     * can return null.
     */
    private List<String> recipients;
    private List<RosterPlayer> players;

    public EmailMessage() {
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getSenderFirstName() {
        return senderFirstName;
    }

    public void setSenderFirstName(String senderFirstName) {
        this.senderFirstName = senderFirstName;
    }

    public String getSenderLastName() {
        return senderLastName;
    }

    public void setSenderLastName(String senderLastName) {
        this.senderLastName = senderLastName;
    }

    /**
     * The timestamp has a setter but no getter here; only the formatting methods and the parcel
     * code read it.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isSendSms() {
        return sendSms;
    }

    public void setSendSms(boolean sendSms) {
        this.sendSms = sendSms;
    }

    public boolean isSendEmail() {
        return sendEmail;
    }

    public void setSendEmail(boolean sendEmail) {
        this.sendEmail = sendEmail;
    }

    public List<String> getRecipients() {
        return recipients;
    }

    public void setRecipients(List<String> recipients) {
        this.recipients = recipients;
    }

    /**
     * Both format methods pass the raw timestamp to DateUtils, so a timestamp that was never set
     * is formatted as 0.
     */
    public String getFormattedDate() {
        return DateUtils.formatRelativeDate(timestamp);
    }

    public String getFormattedTime() {
        return DateUtils.formatShortDateAtTime(timestamp);
    }

    /**
     * The list is created on first use, so getPlayers stays null until a player is added; a null
     * player is added as given.
     */
    public void addPlayer(RosterPlayer player) {
        if (players == null) {
            players = new ArrayList<>();
        }
        players.add(player);
    }

    public List<RosterPlayer> getPlayers() {
        return players;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags go first as bytes, then the strings and the timestamp, then the recipients as
        // a string list and the players as a typed list. A null list reads back as null.
        dest.writeByte(this.sendSms ? (byte) 1 : (byte) 0);
        dest.writeByte(this.sendEmail ? (byte) 1 : (byte) 0);
        dest.writeString(this.messageId);
        dest.writeString(this.teamId);
        dest.writeString(this.subject);
        dest.writeString(this.body);
        dest.writeLong(this.timestamp);
        dest.writeString(this.senderFirstName);
        dest.writeString(this.senderLastName);
        dest.writeStringList(this.recipients);
        dest.writeTypedList(this.players);
    }

    /**
     * Protected, so code outside this package builds instances through CREATOR, while subclasses
     * can reach it through super.
     */
    protected EmailMessage(Parcel in) {
        this.sendSms = in.readByte() != 0;
        this.sendEmail = in.readByte() != 0;
        this.messageId = in.readString();
        this.teamId = in.readString();
        this.subject = in.readString();
        this.body = in.readString();
        this.timestamp = in.readLong();
        this.senderFirstName = in.readString();
        this.senderLastName = in.readString();
        this.recipients = in.createStringArrayList();
        this.players = in.createTypedArrayList(RosterPlayer.CREATOR);
    }

    public static final Parcelable.Creator<EmailMessage> CREATOR = new Parcelable.Creator<EmailMessage>() {
        @Override
        public EmailMessage createFromParcel(Parcel source) {
            return new EmailMessage(source);
        }

        @Override
        public EmailMessage[] newArray(int size) {
            return new EmailMessage[size];
        }
    };

    /**
     * True both for a list that was never created and for one that is empty.
     */
    public boolean hasNoPlayers() {
        return (this.players == null || this.players.isEmpty());
    }
}
