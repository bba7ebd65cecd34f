/*
 * Maps a Team domain object to and from one ORMLite table row so teams can be stored locally and
 * rebuilt later. loadFromModelClass copies the model's values into the annotated fields, wrapping
 * an optional cover asset in a DbAssetDTO. buildModelClass reverses this: it passes most fields to
 * the Team constructor and applies the rest through setters. The string constants name columns
 * that other code can use in queries, and the row is keyed by the team id held in mSipId.
 */
package com.calbetor.android_calbetor.data.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.domain.model.Team;

import java.util.ArrayList;

/**
 * Without a tableName, ORMLite derives the table name from the class name, so renaming the class
 * renames the table.
 */
@DatabaseTable
public class DbTeamDTO implements DbDTO<Team> {
    /**
     * FIELD_UNREAD_COUNT, FIELD_HAS_DIGITALPASS and FIELD_SESSION_ACTIVE equal their field names,
     * which is the name ORMLite would pick anyway, while FIELD_IS_FAVORITE and FIELD_ID give their
     * columns different names; changing any of these strings changes the schema.
     */
    public static final String FIELD_UNREAD_COUNT = "mUnreadCount";
    public static final String FIELD_IS_FAVORITE = "is_favorite";
    public static final String FIELD_ID = "id";
    public static final String FIELD_HAS_DIGITALPASS = "mHasDigitalPasses";
    public static final String FIELD_SESSION_ACTIVE = "mSessionActive";

    /**
     * Primary key, stored in the column named id; loadFromModelClass fills it from the model's
     * team id, so two teams with the same id map to the same row.
     */
    @DatabaseField(columnName = FIELD_ID, id = true)
    private String mSipId;

    /**
     * A bare DatabaseField annotation stores the value in a column named after the field itself,
     * so renaming this or any similar field renames its column.
     */
    @DatabaseField
    private String mStatus;

    @DatabaseField
    private String mState;

    @DatabaseField
    private String mTeamRgb1;

    @DatabaseField
    private String mTeamRgb2;

    @DatabaseField
    private String mWebSite;

    @DatabaseField
    private int mPrivileges;

    @DatabaseField
    private String mName;

    @DatabaseField
    private String mCity;

    @DatabaseField
    private String mCountry;

    @DatabaseField
    private String mZip;

    @DatabaseField
    private String mDivision;

    @DatabaseField
    private String mLeague;

    @DatabaseField
    private String mSeason;

    @DatabaseField
    private long mSeasonEnds;

    @DatabaseField
    private String mTimeZoneId;

    @DatabaseField
    private String mGenderId;

    @DatabaseField
    private int mDivisionId;

    @DatabaseField
    private int mOrganizationId;

    @DatabaseField
    private long mSeasonStarts;

    @DatabaseField
    private String mShortName;

    @DatabaseField
    private long mLat;

    @DatabaseField
    private long mLon;

    @DatabaseField
    private String mManagerNm;

    @DatabaseField
    private String mLargeLogoUrl;

    @DatabaseField
    private String mMediumLogoUrl;

    @DatabaseField
    private String mSmallLogoUrl;

    @DatabaseField
    private String mSport;

    @DatabaseField
    private String mBannerLarge;

    @DatabaseField
    private String mBannerSmall;

    /**
     * Foreign reference: only the asset's id is kept in this table. foreignAutoCreate inserts the
     * asset row when the team is created and the asset has no id yet. foreignAutoRefresh loads the
     * asset's fields whenever the team is read, so buildModelClass sees a filled-in DbAssetDTO
     * rather than an id alone.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private DbAssetDTO mTeamPhoto;

    /**
     * Starts at 0 and keeps that value until loadFromModelClass copies the model's count.
     */
    @DatabaseField(columnName = FIELD_UNREAD_COUNT)
    private int mUnreadCount = 0;

    @DatabaseField
    private String mSquadLockerStatus;

    @DatabaseField
    private String mSquadLockerUrl;

    @DatabaseField
    private boolean mActive;

    @DatabaseField(columnName = FIELD_SESSION_ACTIVE)
    private boolean mSessionActive;

    /**
     * Stored under the column is_favorite rather than the field name, so raw queries must use
     * FIELD_IS_FAVORITE.
     */
    @DatabaseField(columnName = FIELD_IS_FAVORITE)
    private boolean mIsFavorite;

    @DatabaseField(columnName = FIELD_HAS_DIGITALPASS)
    private boolean mHasDigitalPasses;

    @DatabaseField
    private boolean mIsStandAlone;


    /**
     * Rebuilds a Team from this row, converting the stored photo back into an Asset first when
     * there is one.
     */
    @Override
    public Team buildModelClass() {
        // A new empty list on each call, so every built Team gets its own list of posts, none of
        // which are stored in this table.
        ArrayList<GenericPost> emptyList = new ArrayList<>();
        // Stays null when the row has no photo, and the Team is then built with a null cover
        // asset.
        Asset asset = null;
        if(mTeamPhoto != null) {
            asset = mTeamPhoto.buildModelClass();
        }
        // The literal null and the empty list fill constructor slots for which this table stores
        // no value.
        Team team =  new Team(mSipId, mStatus, mState, mTeamRgb1, mTeamRgb2, mWebSite, mPrivileges, mName, mCity, mCountry, mZip, mDivision, mLeague, mSeason, mSeasonEnds, mSeasonStarts, mShortName, mLat, mLon, mManagerNm, mLargeLogoUrl, mMediumLogoUrl, mSmallLogoUrl, mSport, mBannerLarge, mBannerSmall, asset, mUnreadCount, mSquadLockerStatus, mSquadLockerUrl, mActive, mSessionActive, null, emptyList, mHasDigitalPasses);
        // These six values are not constructor arguments, so they are applied after construction;
        // dropping one of these calls would lose that stored value on every read.
        team.setFavorite(this.mIsFavorite);
        team.setStandAlone(this.mIsStandAlone);
        team.setGenderId(this.mGenderId);
        team.setTimeZoneId(this.mTimeZoneId);
        team.setOrganizationId(this.mOrganizationId);
        team.setDivisionId(this.mDivisionId);

        return team;
    }

    /**
     * Copies a team into this DTO before it is saved, mostly one setter per column; mUnreadCount
     * and the photo are also overwritten here.
     */
    @Override
    public void loadFromModelClass(Team team) {
        this.setIsFavorite(team.isFavorite());
        this.setSipId(team.getTeamId());
        this.setStatus(team.getStatus());
        this.setState(team.getRegion());
        this.setTeamRgb1(team.getPrimaryColor());
        this.setTeamRgb2(team.getSecondaryColor());
        this.setWebSite(team.getWebSite());
        this.setPrivileges(team.getFlags());
        this.setName(team.getName());
        this.setCity(team.getCity());
        this.setCountry(team.getCountry());
        this.setZip(team.getZipCode());
        this.setDivision(team.getDivision());
        this.setLeague(team.getLeagueName());
        this.setSeason(team.getSeasonName());
        this.setSeasonEnds(team.getStartTime());
        this.setSeasonStarts(team.getEndTime());
        this.setShortName(team.getShortName());
        this.setLat(team.getLastUpdated());
        this.setLon(team.getExpiresAt());
        this.setManagerNm(team.getManagerName());
        this.setLargeLogoUrl(team.getLogoUrl());
        this.setMediumLogoUrl(team.getMediumLogoUrl());
        this.setSmallLogoUrl(team.getSmallLogoUrl());
        this.setSport(team.getSport());
        this.setBannerLarge(team.getBannerLarge());
        this.setBannerSmall(team.getBannerSmall());
        this.setSessionActive(team.isVerified());
        this.setIsStandAlone(team.isStandaloneTeam());
        this.setGenderId(team.getGenderId());
        this.setTimeZoneId(team.getTimeZone());
        this.setOrganizationId(team.getOrganizationId());
        this.setDivisionId(team.getDivisionId());
        // The cover asset is copied only when it is non-null and hasNoSizes() is false. Otherwise
        // mTeamPhoto is left as it was: null on a fresh DTO, but the earlier photo when a DTO is
        // reused.
        if(team.getCoverAsset() != null && !team.getCoverAsset().hasNoSizes()) {
            // A new DbAssetDTO is built on each load. Because of foreignAutoCreate on mTeamPhoto,
            // ORMLite can insert it when the team row is created.
            DbAssetDTO dbAssetDTO = new DbAssetDTO();
            dbAssetDTO.loadFromModelClass(team.getCoverAsset());
            this.setTeamPhoto(dbAssetDTO);
        }
        this.setUnreadCount(team.getUnreadCount());
        this.setSquadLockerStatus(team.getLeague());
        this.setSquadLockerUrl(team.getSeason());
        this.setActive(team.isArchived());
        this.setHasDigitalPasses(team.isOpen());
    }

    public String getSipId() {
        return mSipId;
    }

    public void setSipId(String sipId) {
        mSipId = sipId;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public String getState() {
        return mState;
    }

    public void setState(String mState) {
        this.mState = mState;
    }

    public String getTeamRgb1() {
        return mTeamRgb1;
    }

    public void setTeamRgb1(String mTeamRgb1) {
        this.mTeamRgb1 = mTeamRgb1;
    }

    public String getTeamRgb2() {
        return mTeamRgb2;
    }

    public void setTeamRgb2(String mTeamRgb2) {
        this.mTeamRgb2 = mTeamRgb2;
    }

    public String getWebSite() {
        return mWebSite;
    }

    public void setWebSite(String mWebSite) {
        this.mWebSite = mWebSite;
    }

    public int getPrivileges() {
        return mPrivileges;
    }

    public void setPrivileges(int mPrivileges) {
        this.mPrivileges = mPrivileges;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String mCity) {
        this.mCity = mCity;
    }

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String mCountry) {
        this.mCountry = mCountry;
    }

    public String getZip() {
        return mZip;
    }

    public void setZip(String mZip) {
        this.mZip = mZip;
    }

    public String getDivision() {
        return mDivision;
    }

    public void setDivision(String mDivision) {
        this.mDivision = mDivision;
    }

    public String getLeague() {
        return mLeague;
    }

    public void setLeague(String mLeague) {
        this.mLeague = mLeague;
    }

    public String getSeason() {
        return mSeason;
    }

    public void setSeason(String mSeason) {
        this.mSeason = mSeason;
    }

    public long getSeasonEnds() {
        return mSeasonEnds;
    }

    public void setSeasonEnds(long mSeasonEnds) {
        this.mSeasonEnds = mSeasonEnds;
    }

    public long getSeasonStarts() {
        return mSeasonStarts;
    }

    public void setSeasonStarts(long mSeasonStarts) {
        this.mSeasonStarts = mSeasonStarts;
    }

    public String getShortName() {
        return mShortName;
    }

    public void setShortName(String mShortName) {
        this.mShortName = mShortName;
    }

    public long getLat() {
        return mLat;
    }

    public void setLat(long mLat) {
        this.mLat = mLat;
    }

    public long getLon() {
        return mLon;
    }

    public void setLon(long mLon) {
        this.mLon = mLon;
    }

    public String getManagerNm() {
        return mManagerNm;
    }

    public void setManagerNm(String mManagerNm) {
        this.mManagerNm = mManagerNm;
    }

    public String getLargeLogoUrl() {
        return mLargeLogoUrl;
    }

    public void setLargeLogoUrl(String mLargeLogoUrl) {
        this.mLargeLogoUrl = mLargeLogoUrl;
    }

    public String getMediumLogoUrl() {
        return mMediumLogoUrl;
    }

    public void setMediumLogoUrl(String mMediumLogoUrl) {
        this.mMediumLogoUrl = mMediumLogoUrl;
    }

    public String getSmallLogoUrl() {
        return mSmallLogoUrl;
    }

    public void setSmallLogoUrl(String mSmallLogoUrl) {
        this.mSmallLogoUrl = mSmallLogoUrl;
    }

    public String getSport() {
        return mSport;
    }

    public void setSport(String mSport) {
        this.mSport = mSport;
    }

    public String getBannerLarge() {
        return mBannerLarge;
    }

    public void setBannerLarge(String mBannerLarge) {
        this.mBannerLarge = mBannerLarge;
    }

    public String getBannerSmall() {
        return mBannerSmall;
    }

    public void setBannerSmall(String mBannerSmall) {
        this.mBannerSmall = mBannerSmall;
    }

    /**
     * Null when no cover asset with sizes was loaded; buildModelClass then passes a null Asset.
     */
    public DbAssetDTO getTeamPhoto() {
        return mTeamPhoto;
    }

    public void setTeamPhoto(DbAssetDTO mTeamPhoto) {
        this.mTeamPhoto = mTeamPhoto;
    }

    public int getUnreadCount() {
        return mUnreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        mUnreadCount = unreadCount;
    }

    public String getSquadLockerStatus() {
        return mSquadLockerStatus;
    }

    public void setSquadLockerStatus(String squadLockerStatus) {
        mSquadLockerStatus = squadLockerStatus;
    }

    public String getSquadLockerUrl() {
        return mSquadLockerUrl;
    }

    public void setSquadLockerUrl(String squadLockerUrl) {
        mSquadLockerUrl = squadLockerUrl;
    }

    public boolean getActive() {
        return mActive;
    }

    public void setActive(boolean active) {
        mActive = active;
    }

    public boolean getSessionActive() {
        return mSessionActive;
    }

    public void setSessionActive(boolean sessionActive) {
        mSessionActive = sessionActive;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean getIsFavorite() {
        return mIsFavorite;
    }

    /**
     * Unboxes into the primitive field, so passing null throws a NullPointerException.
     */
    public void setIsFavorite(Boolean favorite) {
        mIsFavorite = favorite;
    }

    public boolean getHasDigitalPasses() {
        return mHasDigitalPasses;
    }

    public void setHasDigitalPasses(boolean hasDigitalPasses) {
        mHasDigitalPasses = hasDigitalPasses;
    }

    public boolean getIsStandAlone() {
        return mIsStandAlone;
    }

    public void setIsStandAlone(boolean standAlone) {
        mIsStandAlone = standAlone;
    }

    /**
     * Time zone, gender, division and organization ids reach the Team through setters after
     * construction in buildModelClass, not through the constructor.
     */
    public String getTimeZoneId() {
        return mTimeZoneId;
    }

    public void setTimeZoneId(String timeZoneId) {
        mTimeZoneId = timeZoneId;
    }

    public String getGenderId() {
        return mGenderId;
    }

    public void setGenderId(String genderId) {
        mGenderId = genderId;
    }

    public int getDivisionId() {
        return mDivisionId;
    }

    public void setDivisionId(int divisionId) {
        mDivisionId = divisionId;
    }

    public int getOrganizationId() {
        return mOrganizationId;
    }

    public void setOrganizationId(int organizationId) {
        mOrganizationId = organizationId;
    }

}
