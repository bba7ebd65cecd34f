/*
 * Stores one role belonging to one team as an ORMLite row. The key is the team id followed
 * directly by the role id, so buildId must run only after both are set.
 */
package com.calbetor.android_calbetor.data.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.calbetor.android_calbetor.domain.model.TeamRole;

@DatabaseTable
public class DbTeamRoleDTO implements DbBuiltIdDTO<TeamRole>{

    public static final String FIELD_TEAM_ID = "mTeamId";

    @DatabaseField(id = true)
    private String mId;

    @DatabaseField(columnName = FIELD_TEAM_ID)
    private String mTeamId;

    @DatabaseField
    private String mRoleId;

    @DatabaseField
    private String mName;

    @DatabaseField
    private int mRegistrantType;

    @Override
    public void buildId() {
        // For team "T1" and role "R2" the key is "T1R2"; a null part is concatenated as the text
        // "null".
        this.mId = this.mTeamId + this.mRoleId;
    }

    @Override
    public String getId() {
        // Recomputes the key instead of reading mId, so it matches the stored key only while
        // neither part has changed since buildId.
        return this.mTeamId + this.mRoleId;
    }

    @Override
    public TeamRole buildModelClass() {
        // Round trips keep their values because loadFromModelClass writes the role code into mName
        // and the role name into mRoleId, the same pairing read back here.
        TeamRole teamRole = new TeamRole();
        teamRole.setRoleCode(mName);
        teamRole.setRoleName(mRoleId);
        teamRole.setRank(mRegistrantType);

        return teamRole;
    }

    @Override
    public void loadFromModelClass(TeamRole modelClassObj) {
        this.setName(modelClassObj.getRoleCode());
        this.setRoleId(modelClassObj.getRoleName());
        this.setRegistrantType(modelClassObj.getRank());

        // mTeamId is not set by this method, so setTeamId must be called before loading; otherwise
        // the key starts with "null".
        buildId();
    }


    public String getTeamId() {
        return mTeamId;
    }

    public void setTeamId(String mTeamId) {
        this.mTeamId = mTeamId;
    }

    public String getRoleId() {
        return mRoleId;
    }

    public void setRoleId(String mRoleId) {
        this.mRoleId = mRoleId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public int getRegistrantType() {
        return mRegistrantType;
    }

    public void setRegistrantType(int mRegistrantType) {
        this.mRegistrantType = mRegistrantType;
    }
}
