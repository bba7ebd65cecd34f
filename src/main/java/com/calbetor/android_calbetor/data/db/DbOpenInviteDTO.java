/*
 * Stores a pending team invite as an ORMLite row linked to a team row, converting it to and from
 * the domain OpenInvite. The model conversions cover only the invite's own columns; the team link
 * is set separately through setTeamDTO, so a caller must attach the team before the row is written
 * for the invite to be found by team.
 */
package com.calbetor.android_calbetor.data.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.calbetor.android_calbetor.domain.model.OpenInvite;

@DatabaseTable
public class DbOpenInviteDTO implements DbDTO<OpenInvite> {

    public static final String FIELD_ID = "mId";
    /**
     * ORMLite names a foreign column after its field plus _id by default, which is this value, so
     * queries can select a team's invites through this constant.
     */
    public static final String FIELD_TEAM_ID = "mTeam_id";
    @DatabaseField(columnName = DbOpenInviteDTO.FIELD_ID, id = true)
    private String mId;
    @DatabaseField
    private String mEmail;
    @DatabaseField
    private String mFirstName;
    @DatabaseField
    private String mLastName;
    @DatabaseField
    private boolean mAdult;
    @DatabaseField
    private String mRoleId;
    @DatabaseField
    private String mRoleName;
    /**
     * Only the team id lives in this row, and foreignAutoRefresh loads the full team when the
     * invite is read; without foreignAutoCreate the team row is not inserted along with the
     * invite.
     */
    @DatabaseField(columnName = DbOpenInviteDTO.FIELD_TEAM_ID, foreign = true, foreignAutoRefresh = true)
    private DbTeamDTO mTeam;

    @Override
    public OpenInvite buildModelClass() {
        OpenInvite invite = new OpenInvite();
        invite.setId(mId);
        invite.setAdult(mAdult);
        invite.setEmailAddress(mEmail);
        invite.setFirstName(mFirstName);
        invite.setLastName(mLastName);
        invite.setEmail(mRoleId);
        invite.setPlayerName(mRoleName);
        return invite;
    }

    @Override
    public void loadFromModelClass(final OpenInvite invite) {
        mAdult = invite.isAdult();
        mEmail = invite.getEmailAddress();
        mFirstName = invite.getFirstName();
        mLastName = invite.getLastName();
        mRoleId = invite.getEmail();
        mRoleName = invite.getPlayerName();
        mId = invite.getId();
    }

    public void setTeamDTO(DbTeamDTO team) {
        mTeam = team;
    }
}
