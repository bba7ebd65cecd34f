/*
 * Stores one player on a digital-pass roster as an ORMLite row keyed by player id, linked to the
 * team's DbDigitalPassesDTO row. buildModelClass passes all thirteen value fields, including the
 * ineligibility initial, to a new DigitalPassesRosterPlayer and leaves out the team link.
 * loadFromModelClass copies them back from the model, reading the initial from the model's
 * ineligibility reason object. The parent link is not set here; DbDigitalPassesDTO assigns it
 * after loading each player.
 */
package com.calbetor.android_calbetor.data.db;

import com.j256.ormlite.field.DatabaseField;
import com.calbetor.android_calbetor.domain.model.DigitalPassesRosterPlayer;

public class DbDigitalPassesRosterPlayerDTO implements DbDTO<DigitalPassesRosterPlayer> {
    /**
     * Primary key, so the same player id can occupy only one row in this table, whichever team it
     * is loaded under.
     */
    @DatabaseField(id = true)
    private String mPlayerId;
    @DatabaseField
    private String mDob;
    /**
     * Stored as a primitive, so a new DTO reads as not eligible until it is loaded.
     */
    @DatabaseField
    private boolean mElegible;
    @DatabaseField
    private String mExpiration;
    @DatabaseField
    private String mFirstName;
    @DatabaseField
    private String mLastName;
    @DatabaseField
    private String mDisplayName;
    @DatabaseField
    private String mImageUrl;
    @DatabaseField
    private String mJersey;
    @DatabaseField
    private String mGender;
    @DatabaseField
    private String mRole;
    /**
     * Stores the team id of the parent pass; foreignAutoRefresh loads that team row when a player
     * is read, and foreignAutoCreate inserts it first if its id is unset.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private DbDigitalPassesDTO mDigitalPass;
    @DatabaseField
    private String mMiddleName;
    /**
     * Holds only the initial taken from the model's ineligibility reason object, not the object
     * itself.
     */
    @DatabaseField
    private String mReasonInitial;

    @Override
    public DigitalPassesRosterPlayer buildModelClass() {
        // The argument order follows the model's constructor and differs from the field order
        // here, so keep the two in step when adding a column.
        return new DigitalPassesRosterPlayer(mJersey, mGender, mDisplayName, mMiddleName, mImageUrl, mDob, mElegible, mExpiration,
                mFirstName, mLastName, mPlayerId, mRole, mReasonInitial);
    }

    @Override
    public void loadFromModelClass(DigitalPassesRosterPlayer model) {
        setJersey(model.getJersey());
        setGender(model.getGender());
        setDisplayName(model.getDisplayName());
        setMiddleName(model.getMiddleName());
        setImageUrl(model.getImageUrl());
        setDob(model.getDob());
        setElegible(model.getElegible());
        setExpiration(model.getExpiration());
        setFirstName(model.getFirstName());
        setLastName(model.getLastName());
        setPlayerId(model.getPlayerId());
        setRole(model.getRole());
        // With no reason on the model the initial is left as it was: null on a fresh DTO, but a
        // reused DTO keeps the earlier player's initial.
        if(model.getIneligibilityReason() != null){
            setIneligibilityReasonInitial(model.getIneligibilityReason().getInitial());
        }
    }

    public String getDob() {
        return mDob;
    }

    public void setDob(String mDob) {
        this.mDob = mDob;
    }

    public boolean getElegible() {
        return mElegible;
    }

    public void setElegible(boolean mElegible) {
        this.mElegible = mElegible;
    }

    public String getExpiration() {
        return mExpiration;
    }

    public void setExpiration(String mExpiration) {
        this.mExpiration = mExpiration;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String mFirstName) {
        this.mFirstName = mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String mLastName) {
        this.mLastName = mLastName;
    }

    public String getPlayerId() {
        return mPlayerId;
    }

    public void setPlayerId(String mPlayerId) {
        this.mPlayerId = mPlayerId;
    }

    public DbDigitalPassesDTO getDigitalPass() {
        return mDigitalPass;
    }

    public void setDigitalPass(DbDigitalPassesDTO mDigitalPass) {
        this.mDigitalPass = mDigitalPass;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public void setDisplayName(String mDisplayName) {
        this.mDisplayName = mDisplayName;
    }

    public String getMiddleName() {
        return mMiddleName;
    }

    public void setMiddleName(String mMiddleName) {
        this.mMiddleName = mMiddleName;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String mImageUrl) {
        this.mImageUrl = mImageUrl;
    }

    public String getJersey() {
        return mJersey;
    }

    public void setJersey(String mJersey) {
        this.mJersey = mJersey;
    }

    public String getGender() {
        return mGender;
    }

    public void setGender(String mGender) {
        this.mGender = mGender;
    }

    public String getRole() {
        return mRole;
    }

    public void setRole(String mRole) {
        this.mRole = mRole;
    }

    public String getIneligibilityReasonInitial() {
        return mReasonInitial;
    }

    public void setIneligibilityReasonInitial(String mIneligibilityReason) {
        this.mReasonInitial = mIneligibilityReason;
    }
}
