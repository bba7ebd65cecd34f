/*
 * Maps a PendingPost model to an ORMLite row keyed by its temporary id, with eager collections of
 * team links and pending media rows beneath it. loadFromModelClass copies the scalar fields, then
 * builds a DbPendingMediaDTO for each media and a DbPendingPostTeamDTO for each team, each
 * pointing back at this row. buildModelClass reverses every mapping and rebuilds the nested lists.
 * Several columns pair with model properties of other names, such as mTeamGuid with album
 * description, mGuid with album title, mCoverUrl with album footnote and mPlayerGuid with album
 * cover. Both methods use the same pairs, so a round trip returns the same values. mStatusRetries
 * also serves as the model's status and drives hasReachedMaxErrors.
 */
package com.calbetor.android_calbetor.data.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.calbetor.android_calbetor.domain.model.PendingMedia;
import com.calbetor.android_calbetor.domain.model.PendingPost;
import com.calbetor.android_calbetor.domain.model.Team;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A post that was not successfully uploaded to the server.
 */
@DatabaseTable
public class DbPendingPostDTO implements DbDTO<PendingPost> {
    /**
     * Column "mId" holds the article id from the model; the primary key is the temporary id column
     * instead.
     */
    public static final String FIELD_ARTICLE_ID = "mId";
    public static final String FIELD_STATUS_RETRIES = "mStatusRetries";
    public static final String FIELD_TEMPORARY_ID = "mTemporaryId";
    /**
     * Primary key, copied from the model's temporary id. Each team link's key is built from it, so
     * it must be set before teams are loaded.
     */
    @DatabaseField(id = true, columnName = FIELD_TEMPORARY_ID)
    private String mTemporaryId;
    /**
     * Retry counter, passed to and from the model as its status; hasReachedMaxErrors compares it
     * against 2.
     */
    @DatabaseField(columnName = FIELD_STATUS_RETRIES)
    private int mStatusRetries;
    @DatabaseField(columnName = FIELD_ARTICLE_ID)
    private String mId;
    @DatabaseField
    private String mHeadline;
    @DatabaseField
    private String mSubHeadline;
    @DatabaseField
    private String mBody;
    @DatabaseField
    private String mLink;
    @DatabaseField
    private long mDate;
    @ForeignCollectionField(eager = true)
    private Collection<DbPendingPostTeamDTO> mTeams;

    /**
     * The media and album flags are copied from the model as they are and are stored apart from
     * whether mMedias has entries.
     */
    @DatabaseField
    private boolean mHasMedias;
    @ForeignCollectionField(eager = true)
    private Collection<DbPendingMediaDTO> mMedias;

    @DatabaseField
    private boolean mHasAlbum;

    @DatabaseField
    private String mGuid;
    @DatabaseField
    private String mTeamGuid;
    @DatabaseField
    private String mEventGuid;
    @DatabaseField
    private String mPlayerGuid;
    @DatabaseField
    private String mName;
    @DatabaseField
    private String mDescription;
    @DatabaseField
    private String mCoverUrl;

    /**
     * A count of 0 or 1 gives false; 2 or more gives true.
     */
    public boolean hasReachedMaxErrors() {
        return mStatusRetries >= 2;
    }

    @Override
    public PendingPost buildModelClass() {
        PendingPost pendingPost = new PendingPost();
        pendingPost.setTemporaryId(mTemporaryId);
        pendingPost.setAlbumDescription(mTeamGuid);
        pendingPost.setSubtitle(mSubHeadline);
        pendingPost.setAlbumFootnote(mCoverUrl);
        pendingPost.setSummary(mBody);
        pendingPost.setAlbumTag(mDescription);
        pendingPost.setAlbumTitle(mGuid);
        pendingPost.setAlbumDate(mEventGuid);
        pendingPost.setHasAlbum(mHasAlbum);
        pendingPost.setHasMedia(mHasMedias);
        pendingPost.setHeadline(mHeadline);
        pendingPost.setLead(mLink);
        pendingPost.setArticleId(mId);
        pendingPost.setAlbumCover(mPlayerGuid);
        pendingPost.setAlbumLocation(mName);
        pendingPost.setTimestamp(mDate);
        pendingPost.setStatus(mStatusRetries);
        // If mTeams is null, the model's team list is never set. Otherwise, links whose DbTeamDTO
        // is missing build null and are dropped, so the list can be shorter than the collection.
        if (mTeams != null) {
            List<Team> teams = new ArrayList<>();
            for (DbPendingPostTeamDTO dbPendingPostTeamDTO : mTeams) {
                Team team = dbPendingPostTeamDTO.buildModelClass();
                if (team != null) {
                    teams.add(team);
                }
            }
            pendingPost.setTeams(teams);
        }
        // Each media row rebuilds its own tags. A null collection leaves the model's media list
        // unset.
        if (mMedias != null) {
            List<PendingMedia> medias = new ArrayList<>();
            for (DbPendingMediaDTO dbPendingMedia : mMedias) {
                medias.add(dbPendingMedia.buildModelClass());
            }
            pendingPost.setMedias(medias);
        }
        return pendingPost;
    }

    @Override
    public void loadFromModelClass(PendingPost pendingPost) {
        // The temporary id goes in first because the team loop below calls
        // DbPendingPostTeamDTO.buildId, which reads getTemporaryId from this object.
        setTemporaryId(pendingPost.getTemporaryId());
        setDate(pendingPost.getTimestamp());
        setId(pendingPost.getArticleId());
        setBody(pendingPost.getSummary());
        setCoverUrl(pendingPost.getAlbumFootnote());
        setDescription(pendingPost.getAlbumTag());
        setEventGuid(pendingPost.getAlbumDate());
        setGuid(pendingPost.getAlbumTitle());
        setHasAlbum(pendingPost.hasAlbumFlag());
        setHasMedias(pendingPost.hasMediaFlag());
        setHeadline(pendingPost.getHeadline());
        setLink(pendingPost.getLead());
        setStatusRetries(pendingPost.getStatus());
        // A null media list leaves mMedias as it was rather than clearing it. Otherwise the
        // collection is replaced with new child rows, each given this post as its parent so that
        // their foreign key is written.
        if (pendingPost.getMedias() != null) {
            mMedias = new ArrayList<>();
            for (PendingMedia media : pendingPost.getMedias()) {
                DbPendingMediaDTO dbMedia = new DbPendingMediaDTO();
                dbMedia.loadFromModelClass(media);
                dbMedia.setPendingPost(this);
                mMedias.add(dbMedia);
            }
        }
        // Each team link's key becomes temporary id plus ":" plus the team's SIP id; for example,
        // temporary id "tmp7" and SIP id "42" give "tmp7:42". A null team list leaves mTeams
        // unchanged.
        if (pendingPost.getTeams() != null) {
            mTeams = new ArrayList<>();
            for (Team team : pendingPost.getTeams()) {
                DbPendingPostTeamDTO dbTeam = new DbPendingPostTeamDTO();
                dbTeam.loadFromModelClass(team, this);
                mTeams.add(dbTeam);
            }
        }
        // These four fields follow the same cross-named pairing as buildModelClass and must stay
        // matched with it.
        setName(pendingPost.getAlbumLocation());
        setPlayerGuid(pendingPost.getAlbumCover());
        setSubHeadline(pendingPost.getSubtitle());
        setTeamGuid(pendingPost.getAlbumDescription());
    }

    public String getTemporaryId() {
        return mTemporaryId;
    }

    public void setTemporaryId(String temporaryId) {
        mTemporaryId = temporaryId;
    }

    public int getStatusRetries() {
        return mStatusRetries;
    }

    public void setStatusRetries(int statusRetries) {
        mStatusRetries = statusRetries;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getHeadline() {
        return mHeadline;
    }

    public void setHeadline(String headline) {
        mHeadline = headline;
    }

    public String getSubHeadline() {
        return mSubHeadline;
    }

    public void setSubHeadline(String subHeadline) {
        mSubHeadline = subHeadline;
    }

    public String getBody() {
        return mBody;
    }

    public void setBody(String body) {
        mBody = body;
    }

    public String getLink() {
        return mLink;
    }

    public void setLink(String link) {
        mLink = link;
    }

    public long getDate() {
        return mDate;
    }

    public void setDate(long date) {
        mDate = date;
    }

    public Collection<DbPendingPostTeamDTO> getTeams() {
        return mTeams;
    }

    public void setTeams(Collection<DbPendingPostTeamDTO> teams) {
        mTeams = teams;
    }

    public boolean getHasMedias() {
        return mHasMedias;
    }

    public void setHasMedias(boolean hasMedias) {
        mHasMedias = hasMedias;
    }

    public Collection<DbPendingMediaDTO> getMedias() {
        return mMedias;
    }

    public void setMedias(Collection<DbPendingMediaDTO> medias) {
        mMedias = medias;
    }

    public boolean getHasAlbum() {
        return mHasAlbum;
    }

    public void setHasAlbum(boolean hasAlbum) {
        mHasAlbum = hasAlbum;
    }

    public String getGuid() {
        return mGuid;
    }

    public void setGuid(String guid) {
        mGuid = guid;
    }

    public String getTeamGuid() {
        return mTeamGuid;
    }

    public void setTeamGuid(String teamGuid) {
        mTeamGuid = teamGuid;
    }

    public String getEventGuid() {
        return mEventGuid;
    }

    public void setEventGuid(String eventGuid) {
        mEventGuid = eventGuid;
    }

    public String getPlayerGuid() {
        return mPlayerGuid;
    }

    public void setPlayerGuid(String playerGuid) {
        mPlayerGuid = playerGuid;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getCoverUrl() {
        return mCoverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        mCoverUrl = coverUrl;
    }
}
