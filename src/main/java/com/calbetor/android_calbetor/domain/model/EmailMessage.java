package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbetor.android_calbetor.helper.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Email-style message with flags, attachments and roster players, passable as a Parcelable.
 */
public class EmailMessage implements Parcelable {
    private boolean starred;
    private boolean important;
    private String folder;
    private String subject;
    private String sender;
    private String body;
    private String recipient;
    private String label;
    private long timestamp;
    private List<String> attachments;
    private List<RosterPlayer> players;

    public EmailMessage() {
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String subject) {
        this.body = subject;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isStarred() {
        return starred;
    }

    public void setStarred(boolean starred) {
        this.starred = starred;
    }

    public boolean isImportant() {
        return important;
    }

    public void setImportant(boolean important) {
        this.important = important;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    /**
     * Both date helpers take the raw timestamp field. It stays 0 until setTimestamp is called.
     */
    public String getFormattedDate() {
        return DateUtils.formatRelativeDate(timestamp);
    }

    public String getFormattedTime() {
        return DateUtils.formatShortDateAtTime(timestamp);
    }

    /**
     * Creates the player list on first use, so players stays null until a player is added.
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
        dest.writeByte(this.starred ? (byte) 1 : (byte) 0);
        dest.writeByte(this.important ? (byte) 1 : (byte) 0);
        dest.writeString(this.subject);
        dest.writeString(this.sender);
        dest.writeString(this.body);
        dest.writeString(this.recipient);
        dest.writeLong(this.timestamp);
        dest.writeString(this.folder);
        dest.writeString(this.label);
        // Null lists are written as null, and createStringArrayList and createTypedArrayList then
        // return null. A list that was never set comes back null, not empty.
        dest.writeStringList(this.attachments);
        dest.writeTypedList(this.players);
    }

    protected EmailMessage(Parcel in) {
        this.starred = in.readByte() != 0;
        this.important = in.readByte() != 0;
        this.subject = in.readString();
        this.sender = in.readString();
        this.body = in.readString();
        this.recipient = in.readString();
        this.timestamp = in.readLong();
        this.folder = in.readString();
        this.label = in.readString();
        this.attachments = in.createStringArrayList();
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
     * A null list and an empty list both count as having no players.
     */
    public boolean hasNoPlayers() {
        return (this.players == null || this.players.isEmpty());
    }
}
