/*
 * Links one team to one pending post by holding a DbTeamDTO and the owning DbPendingPostDTO, keyed
 * by a string built from the post's temporary id and the team's SIP id.
 */
package com.calbetor.android_calbetor.data.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.calbetor.android_calbetor.domain.model.Team;

/**
 * A team associated with a pending post.
 */
@DatabaseTable
public class DbPendingPostTeamDTO implements DbBuiltIdDTO<Team> {
    /**
     * Composite key from buildId, so the same team under two different posts gets two separate
     * rows.
     */
    @DatabaseField(id = true)
    private String mId;
    /**
     * foreignAutoRefresh makes ORMLite load the full team row when this link is read, which
     * buildModelClass needs in order to build a Team.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private DbTeamDTO mTeam;
    @DatabaseField(foreign = true)
    private DbPendingPostDTO mPendingPost;

    @Override
    public Team buildModelClass() {
        // Returns null when no team is linked; DbPendingPostDTO drops such nulls from its list.
        return mTeam != null ? mTeam.buildModelClass() : null;
    }

    /**
     * Sets only the team: mPendingPost and mId stay unset, and buildId needs mPendingPost to be
     * present.
     */
    @Override
    public void loadFromModelClass(Team dtoModelClass) {
        mTeam = new DbTeamDTO();
        mTeam.loadFromModelClass(dtoModelClass);
    }

    public void loadFromModelClass(Team dtoModelClass, DbPendingPostDTO dbPendingPost) {
        mTeam = new DbTeamDTO();
        mTeam.loadFromModelClass(dtoModelClass);
        mPendingPost = dbPendingPost;
        buildId();
    }

    @Override
    public void buildId() {
        mId = mPendingPost.getTemporaryId() + ":" + mTeam.getSipId();
    }

    @Override
    public String getId() {
        return null;
    }
}
