/*
 * Converts a roster player between the domain RosterPlayer and an ORMLite table row, with its
 * phones kept as an eager child collection and its team as a foreign row. loadFromModelClass
 * copies the model's fields and rebuilds the phone DTOs. buildModelClass does the reverse. buildId
 * derives the primary key from the team, the role and the player id. loadFromModelClass sets
 * neither the team nor the key, so a caller must call setTeam and then buildId before saving.
 */
package com.calbetor.android_calbetor.data.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.calbetor.android_calbetor.domain.model.Phone;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The table holds one row per player per team and role, because the key built in buildId combines
 * all three.
 */
@DatabaseTable
public class DbRosterPlayerDTO implements DbBuiltIdDTO<RosterPlayer> {

    /**
     * Primary key, filled only by buildId or setGeneratedId; it stays null until one of them runs.
     */
    @DatabaseField(id = true)
    private String mGeneratedId;
    @DatabaseField
    private String mFirstName;
    @DatabaseField
    private String mLastName;
    @DatabaseField
    private String mGender;
    @DatabaseField
    private String mId;
    @DatabaseField
    private String mImageUrl;
    @DatabaseField
    private String mLeagueId;
    @DatabaseField
    private String mNickName;
    @DatabaseField
    private String mNumber;
    @DatabaseField
    private String mPersonId;
    /**
     * Stored under the column named by FIELD_ROLE, so queries can filter by role through that
     * constant.
     */
    @DatabaseField(columnName = FIELD_ROLE)
    private String mRole;
    @DatabaseField
    private String mRosterId;
    @DatabaseField
    private String mUserId;
    @DatabaseField
    private boolean mOnSipApp;
    @DatabaseField
    private boolean mCanBeInvited;
    /**
     * ORMLite stores an enum field by its constant name by default, so renaming a PlayerRole
     * constant breaks the mapping of rows saved under the old name.
     */
    @DatabaseField
    private RosterPlayer.PlayerRole mPlayerType;
    /**
     * Has no public accessors; it comes in only through loadFromModelClass and goes out only
     * through buildModelClass.
     */
    @DatabaseField
    private String mEmail;
    @DatabaseField
    private String mState;
    @DatabaseField
    private String mCity;
    @DatabaseField
    private String mStreet;
    @DatabaseField
    private String mZip;
    @DatabaseField
    private boolean mCanEdit;
    @DatabaseField
    private boolean mCanDelete;
    @DatabaseField
    private boolean mShareEmail;
    @DatabaseField
    private String mDob;

    /**
     * Eager, so every phone row is loaded with the player when it is queried; it can be null on an
     * object that was neither read from the database nor filled by loadFromModelClass.
     */
    @ForeignCollectionField(eager = true)
    private Collection<DBPhoneDTO> mPhones;

    /**
     * Column names for queries: mId is the default column name of that field, and mTeam_id is
     * ORMLite's default name for the mTeam foreign key column (field name plus _id).
     */
    public static final String FIELD_PLAYER_ID = "mId";
    public static final String FIELD_ROLE = "mRole";
    public static final String FIELD_TEAM_DTO_ID = "mTeam_id";

    /**
     * Only the team's id is stored in this row. Auto refresh reloads the full team when a player
     * is read, and auto create inserts the team on save when its id is unset.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private DbTeamDTO mTeam;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private DbPendingMediaDTO mPendingMedia;

    @Override
    public RosterPlayer buildModelClass() {
        // Phone DTOs whose buildModelClass returns null are dropped, so the model list can be
        // shorter than mPhones; a null collection gives an empty list.
        List<Phone> list = new ArrayList<>();

        if (mPhones != null) {
            for (DBPhoneDTO phoneDTO : mPhones) {
                if (phoneDTO.buildModelClass() != null) {
                    list.add(phoneDTO.buildModelClass());
                }
            }
        }

        // Argument order must match the RosterPlayer constructor exactly; many neighbouring
        // arguments are Strings, so a swap still compiles.
        RosterPlayer rosterPlayer = new RosterPlayer(this.mFirstName, this.mLastName, this.mGender, this.mId, this.mImageUrl, this.mLeagueId,
                this.mNickName, this.mNumber, this.mPersonId, this.mRole, this.mRosterId, this.mUserId, this.mOnSipApp,
                this.mCanBeInvited, this.mPlayerType, this.mState, this.mCity, this.mStreet, this.mZip, this.mCanEdit,
                this.mCanDelete, this.mShareEmail, this.mDob, list);

        // Email is not among the constructor arguments, so it is set separately.
        rosterPlayer.setEmail(this.getEmail());
        return rosterPlayer;
    }

    @Override
    public void buildId() {
        // The team must be set first, or this throws NullPointerException; a null role or id
        // becomes the text null. Example: team sip id T9, role coach and id 42 give T9:coach:42,
        // so one person in two roles gets two rows.
        mGeneratedId = mTeam.getSipId() + ":" + mRole + ":" + mId;
    }

    @Override
    public void loadFromModelClass(RosterPlayer model) {

        // Copies the scalar fields; the team, the pending media and the generated key keep their
        // current values.
        this.setEmail(model.getEmail());
        this.setFirstName(model.getFirstName());
        this.setLastName(model.getLastName());
        this.setGender(model.getGender());
        this.setId(model.getId());
        this.setImageUrl(model.getImageUrl());
        this.setLeagueId(model.getLeagueId());
        this.setNickName(model.getNickName());
        this.setNumber(model.getNumber());
        this.setPersonId(model.getPersonId());
        this.setRole(model.getRole());
        this.setRosterId(model.getRosterId());
        this.setUserId(model.getUserId());
        this.setOnSipApp(model.isOnSipApp());
        this.setCanBeInvited(model.canBeInvited());
        this.setPlayerType(model.getPlayerType());
        this.setState(model.getState());
        this.setCity(model.getCity());
        this.setStreet(model.getStreet());
        this.setZip(model.getZip());
        this.setCanEdit(model.canEdit());
        this.setCanDelete(model.canDelete());
        this.setShareEmail(model.isShareEmail());
        this.setDob(model.getDob());

        // Builds fresh, unsaved phone DTOs that replace the whole collection; a model with null
        // phones leaves an empty list, not null.
        List<DBPhoneDTO> phoneDtos = new ArrayList<>();

        if (model.getPhones() != null) {
            for (Phone phone : model.getPhones()) {
                DBPhoneDTO phoneDTO = new DBPhoneDTO();
                phoneDTO.loadFromModelClass(phone);
                phoneDtos.add(phoneDTO);
            }
        }

        this.setPhones(phoneDtos);
    }

    private String getEmail() {
        return mEmail;
    }

    private void setEmail(String email) {
        this.mEmail = email;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String firstName) {
        this.mFirstName = firstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String lastName) {
        this.mLastName = lastName;
    }

    public String getGender() {
        return mGender;
    }

    public void setGender(String gender) {
        this.mGender = gender;
    }

    @Override
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    public String getLeagueId() {
        return mLeagueId;
    }

    public void setLeagueId(String leagueId) {
        this.mLeagueId = leagueId;
    }

    public String getNickName() {
        return mNickName;
    }

    public void setNickName(String nickName) {
        this.mNickName = nickName;
    }

    public String getNumber() {
        return mNumber;
    }

    public void setNumber(String number) {
        this.mNumber = number;
    }

    public String getPersonId() {
        return mPersonId;
    }

    public void setPersonId(String personId) {
        this.mPersonId = personId;
    }

    public String getRole() {
        return mRole;
    }

    public void setRole(String role) {
        this.mRole = role;
    }

    public String getRosterId() {
        return mRosterId;
    }

    public void setRosterId(String rosterId) {
        this.mRosterId = rosterId;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    public boolean getOnSipApp() {
        return mOnSipApp;
    }

    public void setOnSipApp(boolean isOnSipApp) {
        mOnSipApp = isOnSipApp;
    }

    public boolean getCanBeInvited() {
        return mCanBeInvited;
    }

    public void setCanBeInvited(boolean canBeInvited) {
        this.mCanBeInvited = canBeInvited;
    }

    public RosterPlayer.PlayerRole getPlayerType() {
        return mPlayerType;
    }

    public void setPlayerType(RosterPlayer.PlayerRole playerType) {
        this.mPlayerType = playerType;
    }

    public DbTeamDTO getTeam() {
        return mTeam;
    }

    public void setTeam(DbTeamDTO team) {
        this.mTeam = team;
    }

    public String getGeneratedId() {
        return mGeneratedId;
    }

    public void setGeneratedId(String generatedId) {
        this.mGeneratedId = generatedId;
    }

    public String getState() {
        return mState;
    }

    public void setState(String state) {
        this.mState = state;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        this.mCity = city;
    }

    public String getStreet() {
        return mStreet;
    }

    public void setStreet(String street) {
        this.mStreet = street;
    }

    public String getZip() {
        return mZip;
    }

    public void setZip(String zip) {
        this.mZip = zip;
    }

    public boolean isCanEdit() {
        return mCanEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.mCanEdit = canEdit;
    }

    public boolean isCanDelete() {
        return mCanDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.mCanDelete = canDelete;
    }

    public boolean isShareEmail() {
        return mShareEmail;
    }

    public void setShareEmail(boolean shareEmail) {
        this.mShareEmail = shareEmail;
    }

    public String getmDob() {
        return mDob;
    }

    public void setDob(String mDob) {
        this.mDob = mDob;
    }

    public Collection<DBPhoneDTO> getPhones() {
        return mPhones;
    }

    public void setPhones(Collection<DBPhoneDTO> phones) {
        this.mPhones = phones;
    }
}
