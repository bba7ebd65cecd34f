/*
 * Persists one feed item, a generic post, an event, a native ad or an ad post, as an ORMLite row.
 * Fields shared by every kind sit in this row, while the kind-specific data sits in one foreign
 * DTO chosen by the item's base type. loadFromModelClass builds new child DTOs from a
 * BaseFeedItem. buildModelClass rebuilds the model from the payload that is present and then
 * overlays the shared fields through loadBaseFeedItemInto, so those two methods must read and
 * write the same columns in matching pairs.
 */
package com.calbetor.android_calbetor.data.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.calbetor.android_calbetor.domain.model.AdPost;
import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.domain.model.NativeAd;

@DatabaseTable
public class DbFeedDTO implements DbDTO<BaseFeedItem> {

    public static final String FIELD_KEY = "id";
    public static final String FIELD_COMMENT_COUNT = "mCommentCount";
    public static final String FIELD_HIGH5_COUNT = "mHigh5Count";
    public static final String FIELD_HIGH5_ME = "mHigh5Me";
    public static final String FIELD_TEAM_ID = "mTeamGuid";
    public static final String FIELD_PLAYER_ID = "player_id";
    public static final String FIELD_TIME_STAMP = "time_stamp";
    public static final String FIELD_GENERIC_POST_ID = "mGenericPost_id";
    public static final String FIELD_HIDDEN = "is_hidden";
    public static final String FIELD_AUTO_INCREMENTAL = "auto_incremental";

    /**
     * The item's guid, held in the column named id; it is unique but not the primary key, so
     * inserting a second row with the same guid fails instead of replacing the first.
     */
    @DatabaseField(columnName = FIELD_KEY, unique = true)
    private String mGuid;

    /**
     * The actual primary key. ORMLite assigns it on insert when the field is 0 and writes it back
     * into the object, while allowGeneratedIdInsert makes it keep a nonzero value set beforehand.
     */
    @DatabaseField(columnName = FIELD_AUTO_INCREMENTAL, generatedId = true, allowGeneratedIdInsert = true)
    private long mAutoIncremental;

    @DatabaseField
    private String mGameGuid;

    @DatabaseField(columnName = FIELD_TEAM_ID)
    private String mTeamGuid;

    @DatabaseField(columnName = FIELD_PLAYER_ID)
    private String mPlayerGuid;

    @DatabaseField(columnName = FIELD_TIME_STAMP)
    private long mTimeStamp;

    @DatabaseField(columnName = FIELD_HIGH5_COUNT)
    private int mHigh5Count;

    @DatabaseField(columnName = FIELD_COMMENT_COUNT)
    private int mCommentCount;

    @DatabaseField(columnName = FIELD_HIGH5_ME)
    private boolean mHigh5Me;

    /**
     * Each foreign field stores only the child's id. foreignAutoCreate inserts the child, if its
     * own id is unset, when this row is created, and foreignAutoRefresh loads the full child
     * whenever this row is read; the same holds for the foreign fields below.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private DbSimpleTeamDTO mTeam;

    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private DbUserDTO mCreatedByUser;

    @DatabaseField(columnName = FIELD_GENERIC_POST_ID, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private DbGenericPostDTO mGenericPost;

    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private DbEventDTO mEvent;

    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private DbNativeAdDTO mNativeAd;

    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private DbAdPostDTO mAdPost;

    /**
     * Chooses the payload in loadFromModelClass, where the recognised values are generic, event,
     * advertisement_native and advertisement.
     */
    @DatabaseField
    private String mBaseType;

    @DatabaseField
    private String mSubType;

    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private DbMessageDTO mLastMessage;

    @DatabaseField(columnName = FIELD_HIDDEN)
    private boolean mIsHidden;

    /**
     * Defaults to false, so a row that never went through loadFromModelClass grants neither edit
     * nor delete.
     */
    @DatabaseField
    private boolean mCanEdit = false;

    @DatabaseField
    private boolean mCanDelete = false;

    /**
     * Neither conversion method reads or writes this column; it changes only through setType.
     */
    @DatabaseField
    private String mType;

    /**
     * Checks the four payloads in a fixed order and the last non-null one wins, so a row holding
     * both an event and an ad post yields the AdPost; with no payload it returns null.
     */
    @Override
    public BaseFeedItem buildModelClass() {
        BaseFeedItem model = null;
        if (mGenericPost != null) {
            GenericPost genericModel = mGenericPost.buildModelClass();
            // The overlay runs after the payload model is built, so shared values such as the guid
            // replace whatever the payload's own buildModelClass set.
            loadBaseFeedItemInto(genericModel);
            model = genericModel;
        }

        if (mEvent != null) {
            Event eventModel = mEvent.buildModelClass();
            loadBaseFeedItemInto(eventModel);
            model = eventModel;
        }

        if (mNativeAd != null) {
            NativeAd nativeAd = mNativeAd.buildModelClass();
            loadBaseFeedItemInto(nativeAd);
            model = nativeAd;
        }

        if (mAdPost != null) {
            AdPost adPostModel = mAdPost.buildModelClass();
            loadBaseFeedItemInto(adPostModel);
            model = adPostModel;
        }

        return model;
    }

    /**
     * Copies the shared fields and creates new child DTOs for user, team, last message and
     * payload; existing children are never updated in place. Several columns hold a differently
     * named model property: sort order goes to mCommentCount, active to mHigh5Me, title to
     * mGameGuid and priority to mHigh5Count, and loadBaseFeedItemInto reads each one back the same
     * way.
     */
    @Override
    public void loadFromModelClass(BaseFeedItem model) {

        setBaseType(model.getBaseType());
        setCanDelete(model.isCanDelete());
        setCanEdit(model.isCanEdit());
        setCommentCount(model.getSortOrder());
        setHigh5Me(model.isActive());
        // User and team are converted only when present; a null leaves any earlier child reference
        // in place.
        if (model.getUser() != null) {
            DbUserDTO dbCreatedByUser = new DbUserDTO();
            dbCreatedByUser.loadFromModelClass(model.getUser());
            setCreatedByUser(dbCreatedByUser);
        }
        setGuid(model.getGuid());
        setGameGuid(model.getTitle());
        setPlayerGuid(model.getSummary());
        setHigh5Count(model.getPriority());
        setSubType(model.getSubType());
        if (model.getTeam() != null) {
            DbSimpleTeamDTO dbTeam = new DbSimpleTeamDTO();
            dbTeam.loadFromModelClass(model.getTeam());
            setTeam(dbTeam);
        }
        // An empty message is not stored, so after a reload the model keeps its default message.
        if (model.getMessage() != null && !model.getMessage().isEmpty()) {
            DbMessageDTO lastMessage = new DbMessageDTO();
            lastMessage.loadFromModelClass(model.getMessage());
            setLastMessage(lastMessage);
        }
        setTeamGuid(model.getTeamGuid());
        setTimeStamp(model.getTimestamp());

        // A switch on a String throws NullPointerException when the base type is null, and the
        // model must be the subclass that matches its base type or the cast fails. Any other base
        // type sets no payload, so buildModelClass later returns null for that row.
        switch (model.getBaseType()) {
            case "generic":
                GenericPost genericPost = (GenericPost) model;
                DbGenericPostDTO dbGenericPost = new DbGenericPostDTO();
                dbGenericPost.loadFromModelClass(genericPost);
                setGenericPost(dbGenericPost);
                break;

            case "event":
                Event event = (Event) model;
                DbEventDTO dbEvent = new DbEventDTO();
                dbEvent.loadFromModelClass(event);
                setEvent(dbEvent);
                break;

            case "advertisement_native":
                NativeAd nativeAd = (NativeAd) model;

                DbNativeAdDTO dbNativeAd = new DbNativeAdDTO();
                dbNativeAd.loadFromModelClass(nativeAd);
                setNativeAd(dbNativeAd);

                break;

            case "advertisement":
                AdPost adPost = (AdPost) model;

                DbAdPostDTO dbAdPost = new DbAdPostDTO();
                dbAdPost.loadFromModelClass(adPost);
                setAdPost(dbAdPost);

                break;
        }
    }

    /**
     * Copies the shared row fields onto a payload model that is already built; team and message
     * are set only when their child rows exist, and otherwise the payload's own values stay.
     */
    private void loadBaseFeedItemInto(BaseFeedItem model) {
        model.setGuid(getGuid());
        if (getTeam() != null) {
            model.setTeam(getTeam().buildModelClass());
        }
        if (getLastMessage() != null) {
            model.setMessage(getLastMessage().buildModelClass());
        }
        model.setTeamGuid(getTeamGuid());
        model.setTitle(getGameGuid());
        model.setAssociatedPlayerId(getPlayerGuid());
        model.setTimestamp(getTimeStamp());
        model.setPriority(getHigh5Count());
        model.setSortOrder(getCommentCount());
        model.setSubType(getSubType());
        model.setActive(getHigh5Me());
        model.setCanEdit(getCanEdit());
        model.setCanDelete(getCanDelete());
    }

    public String getBaseType() {
        return mBaseType;
    }

    public void setBaseType(String baseType) {
        mBaseType = baseType;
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

    public String getGameGuid() {
        return mGameGuid;
    }

    public void setGameGuid(String gameGuid) {
        mGameGuid = gameGuid;
    }

    public String getTeamGuid() {
        return mTeamGuid;
    }

    public void setTeamGuid(String teamGuid) {
        mTeamGuid = teamGuid;
    }

    public String getPlayerGuid() {
        return mPlayerGuid;
    }

    public void setPlayerGuid(String playerGuid) {
        mPlayerGuid = playerGuid;
    }

    public long getTimeStamp() {
        return mTimeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        mTimeStamp = timeStamp;
    }

    public int getHigh5Count() {
        return mHigh5Count;
    }

    public void setHigh5Count(int high5Count) {
        mHigh5Count = high5Count;
    }

    public int getCommentCount() {
        return mCommentCount;
    }

    public void setCommentCount(int commentCount) {
        mCommentCount = commentCount;
    }

    public boolean getHigh5Me() {
        return mHigh5Me;
    }

    public void setHigh5Me(boolean high5Me) {
        mHigh5Me = high5Me;
    }

    public boolean getCanEdit() {
        return mCanEdit;
    }

    public void setCanEdit(boolean canEdit) {
        mCanEdit = canEdit;
    }

    public boolean getCanDelete() {
        return mCanDelete;
    }

    public void setCanDelete(boolean canDelete) {
        mCanDelete = canDelete;
    }

    public DbSimpleTeamDTO getTeam() {
        return mTeam;
    }

    public void setTeam(DbSimpleTeamDTO team) {
        mTeam = team;
    }

    /**
     * True whenever a generic payload is attached, even when buildModelClass would return another
     * kind because a later payload is also set.
     */
    public boolean isGenericPost() {
        return mGenericPost != null;
    }

    public DbUserDTO getCreatedByUser() {
        return mCreatedByUser;
    }

    public void setCreatedByUser(DbUserDTO createdByUser) {
        mCreatedByUser = createdByUser;
    }

    public DbGenericPostDTO getGenericPost() {
        return mGenericPost;
    }

    public void setGenericPost(DbGenericPostDTO genericPost) {
        mGenericPost = genericPost;
    }

    public DbEventDTO getEvent() {
        return mEvent;
    }

    public void setEvent(DbEventDTO event) {
        mEvent = event;
    }

    public void setNativeAd(DbNativeAdDTO nativeAd) {
        mNativeAd = nativeAd;
    }

    public DbNativeAdDTO getNativeAd() {
        return mNativeAd;
    }

    public void setAdPost(DbAdPostDTO adPost) {
        mAdPost = adPost;
    }

    public DbAdPostDTO getAdPost() {
        return mAdPost;
    }

    public DbMessageDTO getLastMessage() {
        return mLastMessage;
    }

    public void setLastMessage(DbMessageDTO lastMessage) {
        mLastMessage = lastMessage;
    }

    /**
     * Shows only the base type and the guid, so printing a row never touches its child objects.
     */
    @Override
    public String toString() {
        return "DbFeedDTO{" +
                "mBaseType='" + mBaseType + '\'' +
                ", mGuid='" + mGuid + '\'' +
                '}';
    }

    public String getType()
    {
        return mType;
    }

    public void setType(String type)
    {
        mType = type;
    }

    /**
     * Reads the is_hidden column; neither conversion method sets or reads it, so it changes only
     * through setHidden.
     */
    public boolean isHidden()
    {
        return mIsHidden;
    }

    public void setHidden(boolean isHidden)
    {
        mIsHidden = isHidden;
    }

    /**
     * Returns 0 until ORMLite assigns the key on insert.
     */
    public long getAutoIncremental()
    {
        return mAutoIncremental;
    }

    public void setAutoIncremental(long autoIncremental)
    {
        mAutoIncremental = autoIncremental;
    }
}
