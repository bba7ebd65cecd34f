/*
 * Holds one feed entry's identity, text, timing, ordering and flag fields plus optional team, user
 * and message objects, and moves them between Android components as a Parcelable. An item can be
 * built empty, from explicit values, by copying another item, or from a Parcel through CREATOR,
 * which calls readFromParcel. writeToParcel and readFromParcel must visit the fields in the same
 * order and with the same types, because a Parcel carries no field names.
 */
package com.calbetor.android_calbetor.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseFeedItem implements Parcelable {
    /**
     * Protected so subclasses can read it; there is no setter here, so it is assigned only by the
     * constructors and readFromParcel.
     */
    protected String mBaseType;
    private String mSubType;
    private String mGuid;
    private String mTitle;
    private String mTeamGuid;
    private String mSummary;
    private long mTimestamp;
    private int mPriority;
    private int mSortOrder;
    private boolean mActive;
    /**
     * This flag and mPinned default to false. Because the rights accessors read these two fields,
     * an item made by the no-argument constructor starts with neither edit nor delete right.
     */
    private boolean mVisible = false;
    private SimpleTeam mTeam;
    private User mUser;
    private boolean mPinned = false;

    /**
     * The long constructor does not take this, so it stays null there until setMessage or a parcel
     * read fills it.
     */
    private ConversationMessage mMessage;

    // Constructor
    public BaseFeedItem() {}

    // Parcelable
    public BaseFeedItem(Parcel in) {
        readFromParcel(in);
    }

    // Copy
    public BaseFeedItem(BaseFeedItem item) {
        // The copy is shallow: team, user and message are shared with the source item, so a change
        // made to one of them through either item shows in both.
        mBaseType = item.getBaseType();
        mSubType = item.getSubType();
        mGuid = item.getGuid();
        mTitle = item.getTitle();
        mTeamGuid = item.getTeamGuid();
        mSummary = item.getSummary();
        mTimestamp = item.getTimestamp();
        mPriority = item.getPriority();
        mSortOrder = item.getSortOrder();
        mActive = item.isActive();
        mVisible = item.isVisible();
        mPinned = item.isPinned();
        mTeam = item.getTeam();
        mUser = item.getUser();
        mMessage = item.getMessage();
    }

    /**
     * teamId is stored in mTeamGuid and is read back by getTeamGuid; the message is not a
     * parameter.
     */
    public BaseFeedItem(String baseType, String subType, String guid, String title, String teamId, String summary, long timestamp, int priority, int sortOrder, boolean active, boolean visible, boolean pinned, SimpleTeam team, User user) {
        mBaseType = baseType;
        mSubType = subType;
        mGuid = guid;
        mTitle = title;
        mTeamGuid = teamId;
        mSummary = summary;
        mTimestamp = timestamp;
        mPriority = priority;
        mSortOrder = sortOrder;
        mActive = active;
        mVisible = visible;
        mPinned = pinned;
        mTeam = team;
        mUser = user;
    }

    public String getBaseType() {
        return mBaseType;
    }

    public User getUser() {
        return mUser;
    }

    public void setUser(User user) {
        mUser = user;
    }

    public String getSubType() {
        return mSubType;
    }

    public void setSubType(String subType) {
        mSubType = subType;
    }

    public String getGuid() {
        return mGuid;
    }

    public void setGuid(String guid) {
        mGuid = guid;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Deprecated
    public String getTeamGuid() {
        return mTeamGuid;
    }

    public void setTeamGuid(String teamGuid) {
        mTeamGuid = teamGuid;
    }

    public String getSummary() {
        return mSummary;
    }

    public void setSummary(String summary) {
        mSummary = summary;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(long mTimestamp) {
        this.mTimestamp = mTimestamp;
    }

    public int getPriority() {
        return mPriority;
    }

    public void setPriority(int priority) {
        mPriority = priority;
    }

    public int getSortOrder() {
        return mSortOrder;
    }

    public void setSortOrder(int sortOrder) {
        mSortOrder = sortOrder;
    }

    public boolean isActive() {
        return mActive;
    }

    public void setActive(boolean active) {
        mActive = active;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    /**
     * The edit right is kept as visible and the delete right as pinned, the same columns
     * DbGenericPostDTO passes into them. The item is the user's own when it may be edited, and the
     * user administers it when it may be deleted.
     */
    public boolean isCanEdit() {
        return isVisible();
    }

    public void setCanEdit(boolean canEdit) {
        setVisible(canEdit);
    }

    public boolean isCanDelete() {
        return isPinned();
    }

    public void setCanDelete(boolean canDelete) {
        setPinned(canDelete);
    }

    public boolean isMine() {
        return isCanEdit();
    }

    public boolean isAdmin() {
        return isCanDelete();
    }

    /**
     * The associated player is kept as the summary, the column DbFeedDTO stores it in.
     */
    public String getAssociatedPlayerId() {
        return getSummary();
    }

    public void setAssociatedPlayerId(String playerId) {
        setSummary(playerId);
    }

    public SimpleTeam getTeam() {
        return mTeam;
    }

    public void setTeam(SimpleTeam team) {
        mTeam = team;
    }

    public boolean isPinned() {
        return mPinned;
    }

    public void setPinned(boolean pinned) {
        this.mPinned = pinned;
    }

    public ConversationMessage getMessage() {
        return mMessage;
    }

    public void setMessage(ConversationMessage message) {
        mMessage = message;
    }

    @Override
    public int describeContents() {
        // Zero declares no special contents, such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here is the wire format: six strings, then the timestamp, priority and sort
        // order, then the three flags as one byte each, then the three nested Parcelables, each of
        // which may be null.
        parcel.writeString(mBaseType);
        parcel.writeString(mSubType);
        parcel.writeString(mGuid);
        parcel.writeString(mTitle);
        parcel.writeString(mTeamGuid);
        parcel.writeString(mSummary);
        parcel.writeLong(mTimestamp);
        parcel.writeInt(mPriority);
        parcel.writeInt(mSortOrder);
        // A boolean is written as a byte of 1 or 0, and readFromParcel turns any non-zero byte
        // back into true.
        parcel.writeByte((byte) (mActive ? 1 : 0));
        parcel.writeByte((byte) (mVisible ? 1 : 0));
        parcel.writeByte((byte) (mPinned ? 1 : 0));
        // The flags argument is passed on unchanged to each nested object.
        parcel.writeParcelable(mTeam, i);
        parcel.writeParcelable(mUser, i);
        parcel.writeParcelable(mMessage, i);
    }

    /**
     * This must read in exactly the order writeToParcel writes. A new field has to be added at the
     * same position in both methods, or every later field is read misaligned.
     */
    protected void readFromParcel(Parcel in) {
        mBaseType = in.readString();
        mSubType = in.readString();
        mGuid = in.readString();
        mTitle = in.readString();
        mTeamGuid = in.readString();
        mSummary = in.readString();
        mTimestamp = in.readLong();
        mPriority = in.readInt();
        mSortOrder = in.readInt();
        mActive = in.readByte() != 0;
        mVisible = in.readByte() != 0;
        mPinned = in.readByte() != 0;
        // Each nested object is read with a class loader so the Parcel can resolve its concrete
        // class; a null written by writeParcelable reads back as null.
        mTeam = in.readParcelable(Team.class.getClassLoader());
        mUser = in.readParcelable(User.class.getClassLoader());
        mMessage = in.readParcelable(ConversationMessage.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild items through the Parcel constructor; newArray only allocates
     * an array of nulls.
     */
    public static final Creator<BaseFeedItem> CREATOR = new Creator<BaseFeedItem>() {
        @Override
        public BaseFeedItem createFromParcel(Parcel in) {
            return new BaseFeedItem(in);
        }

        @Override
        public BaseFeedItem[] newArray(int size) {
            return new BaseFeedItem[size];
        }
    };

    @Override
    public String toString() {
        // The output includes only the team, the ids and the types, not the text, timing or flags.
        return "BaseFeedItem{" +
                "mTeam=" + mTeam +
                ", mGuid='" + mGuid + '\'' +
                ", mBaseType='" + mBaseType + '\'' +
                ", mSubType='" + mSubType + '\'' +
                ", mTeamGuid='" + mTeamGuid + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        // Only BaseFeedItem instances, including subclasses, can be equal; any other object, and
        // null, gives false.
        if (obj instanceof BaseFeedItem) {
            BaseFeedItem item = (BaseFeedItem) obj;
            return (item.getGuid() == null || getGuid() == null) || item.getGuid().equals(getGuid());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash uses only the guid, and is 0 when the guid is null.
        return getGuid() == null ? 0 : getGuid().hashCode();
    }

    /**
     * True when a team object is attached; a team guid on its own does not count.
     */
    public boolean hasTeam() {
        return mTeam != null;
    }
}
