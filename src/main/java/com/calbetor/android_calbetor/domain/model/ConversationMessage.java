/*
 * Holds one chat message, with its conversation, sender names, date, text, image link and a mine
 * flag, and passes it between components as a Parcelable. Besides the plain accessors, it derives
 * a sender name and a team id from the conversation guid and counts a message with no text as
 * empty. writeToParcel and readFromParcel share one field order, with the date carried as
 * milliseconds.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class ConversationMessage implements Parcelable {
    private String conversationGuid;
    private String firstName;
    private String lastName;
    private Date date;
    private String messageGuid;
    private String text;
    private String userSipid;
    private String imageUrl;
    private boolean mine;

    // Constructor
    public ConversationMessage() {
    }

    /**
     * Every field is stored as given, and none is checked for null.
     */
    public ConversationMessage(String conversationGuid, String firstName, String lastName, Date date, String messageGuid, String text, String userSipid, String imageUrl, boolean mine) {
        this.conversationGuid = conversationGuid;
        this.firstName = firstName;
        this.lastName = lastName;
        this.date = date;
        this.messageGuid = messageGuid;
        this.text = text;
        this.userSipid = userSipid;
        this.imageUrl = imageUrl;
        this.mine = mine;
    }

    // Getters and setters
    public String getConversationGuid() {
        return conversationGuid;
    }

    /**
     * Returns the text after the last colon of the conversation guid, or the whole guid when there
     * is no colon. For example "team:Coach" gives "Coach".
     */
    public String getSenderName() {
        // conversationGuid must be non-null, or split throws. String.split drops trailing empty
        // pieces, so "team:" gives "team" rather than an empty name.
        String[] strings = conversationGuid.split(":");
        return strings[strings.length - 1];
    }

    public void setConversationGuid(String conversationGuid) {
        this.conversationGuid = conversationGuid;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getMessageGuid() {
        return messageGuid;
    }

    public void setMessageGuid(String messageGuid) {
        this.messageGuid = messageGuid;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUserSipid() {
        return userSipid;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isMine() {
        return mine;
    }

    public void setMine(boolean mine) {
        this.mine = mine;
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
        parcel.writeString(conversationGuid);
        parcel.writeString(firstName);
        parcel.writeString(lastName);
        // A null date is written as 0, and readFromParcel always builds a Date from the long. A
        // null date therefore comes back as the Date at 0 ms after the epoch.
        if (date != null) {
            parcel.writeLong(date.getTime());
        } else {
            parcel.writeLong(0);
        }

        parcel.writeString(messageGuid);
        parcel.writeString(text);
        parcel.writeString(userSipid);
        parcel.writeString(imageUrl);
        // Mine is written as an int, not a byte. The reader must use readInt to keep the following
        // fields aligned.
        parcel.writeInt(mine ? 1 : 0);
    }

    /**
     * This must read in the same order as writeToParcel.
     */
    private void readFromParcel(Parcel in) {
        conversationGuid = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        long time = in.readLong();
        date = new Date(time);
        messageGuid = in.readString();
        text = in.readString();
        userSipid = in.readString();
        imageUrl = in.readString();
        // Any non-zero int reads as true, while writeToParcel only ever writes 0 or 1.
        mine = Math.abs(in.readInt()) > 0;
    }

    /**
     * Rebuilds messages through the Parcel constructor; newArray returns an array of nulls.
     */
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
     * The conversation guid, kept as the conversationGuid; a team's chat has the team's guid.
     */
    public String getTeamId() {
        return conversationGuid;
    }

    /**
     * A message without text, which is kept as the text.
     */
    public boolean isEmpty() {
        return hasNoAttachment();
    }

    /**
     * A null text and an empty text both count as none.
     */
    public boolean hasNoAttachment() {
        // Only the text is checked, so a message with an image link but no text still counts as
        // empty. A text of a single space is not empty.
        return (this.text == null || this.text.isEmpty());
    }
}
