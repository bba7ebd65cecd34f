/*
 * Stores one conversation message as an ORMLite row and converts it to and from the domain
 * ConversationMessage. loadFromModelClass copies each model value into the matching column through
 * the setters, and buildModelClass passes the same nine values back to the ConversationMessage
 * constructor. The public column-name constants let query code sort or filter messages by date or
 * id without repeating strings.
 */
package com.calbetor.android_calbetor.data.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.calbetor.android_calbetor.domain.model.ConversationMessage;

import java.util.Date;

@DatabaseTable
public class DbMessageDTO implements DbDTO<ConversationMessage> {

    /**
     * These strings equal the field names, which is also ORMLite's default column naming; the
     * explicit columnName attributes below tie the columns to these constants, so queries such as
     * ordering a conversation by FIELD_MESSAGE_DATE keep working.
     */
    public static final String FIELD_MESSAGE_GUID = "mMessageGuid";
    public static final String FIELD_MESSAGE_DATE = "mDate";

    @DatabaseField
    private String mConversationGuid;
    @DatabaseField
    private String mFirstName;
    @DatabaseField
    private String mLastName;
    @DatabaseField(columnName = DbMessageDTO.FIELD_MESSAGE_DATE)
    private Date mDate;
    /**
     * The message guid is the primary key, so messages with the same guid map to one row.
     */
    @DatabaseField(id = true, columnName = DbMessageDTO.FIELD_MESSAGE_GUID)
    private String mMessageGuid;
    @DatabaseField
    private String mText;
    @DatabaseField
    private String mUserSipid;
    @DatabaseField
    private String mImageUrl;
    @DatabaseField
    private boolean mMine; // is your msg or not

    @Override
    public ConversationMessage buildModelClass() {
        // Arguments are positional and most are Strings, so their order must follow the
        // ConversationMessage constructor's parameters; a swap would compile silently.
        return new ConversationMessage(mConversationGuid, mFirstName, mLastName, mDate, mMessageGuid, mText, mUserSipid, mImageUrl, mMine);
    }

    @Override
    public void loadFromModelClass(ConversationMessage message) {
        // All nine fields are overwritten, nulls included, so one DTO can be reused for another
        // message with no leftover values.
        setmConversationGuid(message.getConversationGuid());
        setmFirstName(message.getFirstName());
        setmLastName(message.getLastName());
        setmDate(message.getDate());
        setmMessageGuid(message.getMessageGuid());
        setmText(message.getText());
        setmUserSipid(message.getUserSipid());
        setmImageUrl(message.getImageUrl());
        setmMine(message.isMine());
    }

    public String getmConversationGuid() {
        return mConversationGuid;
    }

    public void setmConversationGuid(String mConversationGuid) {
        this.mConversationGuid = mConversationGuid;
    }

    public String getmFirstName() {
        return mFirstName;
    }

    public void setmFirstName(String mFirstName) {
        this.mFirstName = mFirstName;
    }

    public String getmLastName() {
        return mLastName;
    }

    public void setmLastName(String mLastName) {
        this.mLastName = mLastName;
    }

    public Date getmDate() {
        return mDate;
    }

    public void setmDate(Date mDate) {
        this.mDate = mDate;
    }

    public String getmMessageGuid() {
        return mMessageGuid;
    }

    public void setmMessageGuid(String mMessageGuid) {
        this.mMessageGuid = mMessageGuid;
    }

    public String getmText() {
        return mText;
    }

    public void setmText(String mText) {
        this.mText = mText;
    }

    public String getmUserSipid() {
        return mUserSipid;
    }

    public void setmUserSipid(String mUserSipid) {
        this.mUserSipid = mUserSipid;
    }

    public String getmImageUrl() {
        return mImageUrl;
    }

    public void setmImageUrl(String mImageUrl) {
        this.mImageUrl = mImageUrl;
    }

    public boolean ismMine() {
        return mMine;
    }

    public void setmMine(boolean mMine) {
        this.mMine = mMine;
    }
}
