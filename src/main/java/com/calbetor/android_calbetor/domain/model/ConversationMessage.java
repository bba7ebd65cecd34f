package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Message with sender, content and a date, passable as a Parcelable.
 */
public class ConversationMessage implements Parcelable {
    private String sender;
    private String subject;
    private String body;
    private Date date;
    private String link;
    private String attachment;
    private String preview;
    private String label;
    private boolean read;

    // Constructor
    public ConversationMessage() {
    }

    public ConversationMessage(String sender, String subject, String body, Date date, String link, String attachment, String preview, String label, boolean read) {
        this.sender = sender;
        this.subject = subject;
        this.body = body;
        this.date = date;
        this.link = link;
        this.attachment = attachment;
        this.preview = preview;
        this.label = label;
        this.read = read;
    }

    // Getters and setters
    public String getSender() {
        return sender;
    }

    /**
     * Returns the text after the last colon, or the whole sender when there is no colon. For
     * example "team:Coach" gives "Coach".
     */
    public String getSenderName() {
        String[] strings = sender.split(":");
        return strings[strings.length - 1];
    }

    public void setSender(String sender) {
        this.sender = sender;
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

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getPreview() {
        return preview;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    // Parcelable
    public ConversationMessage(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(sender);
        parcel.writeString(subject);
        parcel.writeString(body);
        // A null date is written as 0. Reading it back gives new Date(0), not null.
        if (date != null) {
            parcel.writeLong(date.getTime());
        } else {
            parcel.writeLong(0);
        }

        parcel.writeString(link);
        parcel.writeString(attachment);
        parcel.writeString(preview);
        parcel.writeString(label);
        // Read is written as an int, not a byte. The reader must use readInt to keep the following
        // fields aligned.
        parcel.writeInt(read ? 1 : 0);
    }

    private void readFromParcel(Parcel in) {
        sender = in.readString();
        subject = in.readString();
        body = in.readString();
        long time = in.readLong();
        date = new Date(time);
        link = in.readString();
        attachment = in.readString();
        preview = in.readString();
        label = in.readString();
        // Any non-zero value, negative included, reads as true.
        read = Math.abs(in.readInt()) > 0;
    }

    public static final Creator<ConversationMessage> CREATOR = new Creator<ConversationMessage>() {
        @Override
        public ConversationMessage createFromParcel(Parcel in) {
            return new ConversationMessage(in);
        }

        @Override
        public ConversationMessage[] newArray(int size) {
            return new ConversationMessage[size];
        }
    };

    /**
     * The conversation guid, kept as the sender; a team's chat has the team's guid.
     */
    public String getTeamId() {
        return sender;
    }

    /**
     * A message without text, which is kept as the attachment.
     */
    public boolean isEmpty() {
        return hasNoAttachment();
    }

    /**
     * A null attachment and an empty attachment both count as none.
     */
    public boolean hasNoAttachment() {
        return (this.attachment == null || this.attachment.isEmpty());
    }
}
