/*
 * Maps a feed post between the domain GenericPost and an ORMLite table row so posts can be kept in
 * the local database. buildModelClass turns the stored columns into a GenericPost, converting the
 * attached team, author and media rows through their own DTOs' buildModelClass. loadFromModelClass
 * goes the other way and fills this row from a model before it is written, creating a fresh child
 * DTO for each nested object. Team and author are stored as foreign rows and media as a foreign
 * collection, so the nested DTOs' conversion methods are part of every round trip.
 */
package com.calbetor.android_calbetor.data.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.domain.model.Media;
import com.calbetor.android_calbetor.domain.model.SimpleTeam;
import com.calbetor.android_calbetor.domain.model.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@DatabaseTable
public class DbGenericPostDTO implements DbDTO<GenericPost> {

    @DatabaseField
    private String mBaseType;
    @DatabaseField
    private String mSubType;
    /**
     * The guid is the primary key: posts with equal guids map to one row, and loadFromModelClass
     * must have set it before the row is stored.
     */
    @DatabaseField(id = true)
    private String mGuid;
    @DatabaseField
    private String mGameGuid;
    @DatabaseField
    private String mTeamGuid;
    @DatabaseField
    private String mPlayerGuid;
    /**
     * Primitive columns such as this one read back as 0 or false when never set, while the String
     * columns stay null.
     */
    @DatabaseField
    private long mTimeStamp;
    @DatabaseField
    private int mHigh5Count;
    @DatabaseField
    private int mCommentCount;
    @DatabaseField
    private boolean mHigh5Me;
    @DatabaseField
    private boolean mCanEdit;
    @DatabaseField
    private boolean mCanDelete;
    /**
     * Only the team's id is kept in this row; foreignAutoCreate inserts the referenced team row
     * when its id is not set, and foreignAutoRefresh loads the full team whenever this post is
     * read, so buildModelClass sees populated team fields.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private DbSimpleTeamDTO mTeam;
    /**
     * Same foreign handling as mTeam, applied to the post's author.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private DbUserDTO mCreatedByUser;
    @DatabaseField
    private String mDateTs;
    @DatabaseField
    private String mHeadline;
    @DatabaseField
    private String mSubheadline;
    @DatabaseField
    private String mBody;
    @DatabaseField
    private String mUrl;
    /**
     * eager = true makes ORMLite load the child media rows together with the post, so
     * buildModelClass can iterate mMedia right after a query without further database calls.
     */
    @ForeignCollectionField(eager = true)
    private Collection<DbMediaDTO> mMedia;

    @Override
    public GenericPost buildModelClass() {
        // mMedia is null on a DTO whose media was never set, and that case yields an empty list
        // rather than null; for example, a post read with two media rows gives a two-element list,
        // and an unset collection gives size 0.
        List<Media> mediaList = new ArrayList<>();
        if (mMedia != null) {
            for (DbMediaDTO e : mMedia) {
                mediaList.add(e.buildModelClass());
            }
        }

        // Team and author stay null in the model when no linked row exists, so GenericPost
        // consumers must allow null for both.
        SimpleTeam simpleTeam = null;
        if (mTeam != null) {
            simpleTeam = mTeam.buildModelClass();
        }
        User user = null;
        if (mCreatedByUser != null) {
            user = mCreatedByUser.buildModelClass();
        }

        return new GenericPost(mBaseType,
                mSubType, mGuid, mGameGuid, mTeamGuid, mPlayerGuid, mTimeStamp, mHigh5Count, mCommentCount,
                mHigh5Me, mCanEdit, mCanDelete, simpleTeam, user, mDateTs,
                mHeadline, mSubheadline, mBody, mUrl, mediaList);
    }

    @Override
    public void loadFromModelClass(final GenericPost genericPost) {
        setBaseType(genericPost.getBaseType());
        setSubType(genericPost.getSubType());
        setGuid(genericPost.getGuid());
        setGameGuid(genericPost.getGameGuid());
        setTeamGuid(genericPost.getTeamGuid());
        setPlayerGuid(genericPost.getPlayerGuid());
        setTimeStamp(genericPost.getTimeStamp());
        setHigh5Count(genericPost.getHigh5Count());
        setCommentCount(genericPost.getCommentCount());
        setHigh5Me(genericPost.getHigh5Me());
        setCanEdit(genericPost.getCanEdit());
        setCanDelete(genericPost.getCanDelete());
        // A new child DTO is built on each call instead of reusing the current mTeam, so the team
        // data comes entirely from the model.
        if (genericPost.getTeam() != null) {
            DbSimpleTeamDTO simpleTeamDTO = new DbSimpleTeamDTO();
            simpleTeamDTO.loadFromModelClass(genericPost.getTeam());
            setTeam(simpleTeamDTO);
        }
        if (genericPost.getCreatedByUser() != null) {
            DbUserDTO userDTO = new DbUserDTO();
            userDTO.loadFromModelClass(genericPost.getCreatedByUser());
            setCreatedByUser(userDTO);
        }
        setDateTs(genericPost.getBody());
        setHeadline(genericPost.getCaption());
        setSubheadline(genericPost.getUrl());
        setBody(genericPost.getImageUrl());
        setUrl(genericPost.getLinkUrl());

        // A null media list leaves mMedia untouched, while an empty list replaces it with an empty
        // one.
        if (genericPost.getMediaList() != null) {
            List<DbMediaDTO> mediaList = new ArrayList<>();
            for (Media m : genericPost.getMediaList()) {
                DbMediaDTO media = new DbMediaDTO();
                media.loadFromModelClass(m);
                mediaList.add(media);
            }
            setMedia(mediaList);
        }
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

    public DbUserDTO getCreatedByUser() {
        return mCreatedByUser;
    }

    public void setCreatedByUser(DbUserDTO createdByUser) {
        mCreatedByUser = createdByUser;
    }

    public String getDateTs() {
        return mDateTs;
    }

    public void setDateTs(String dateTs) {
        mDateTs = dateTs;
    }

    public String getHeadline() {
        return mHeadline;
    }

    public void setHeadline(String headline) {
        mHeadline = headline;
    }

    public String getSubheadline() {
        return mSubheadline;
    }

    public void setSubheadline(String subheadline) {
        mSubheadline = subheadline;
    }

    public String getBody() {
        return mBody;
    }

    public void setBody(String body) {
        mBody = body;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    /**
     * Returns the field itself, so changes made through the returned collection affect this DTO.
     */
    public Collection<DbMediaDTO> getMedia() {
        return mMedia;
    }

    /**
     * Accepts a List although the field is a Collection, so the ArrayList built in
     * loadFromModelClass can be stored directly; rows read through ORMLite get the library's own
     * collection instead.
     */
    public void setMedia(List<DbMediaDTO> media) {
        mMedia = media;
    }
}
