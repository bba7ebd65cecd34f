package com.calbetor.android_calbetor.data.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.calbetor.android_calbetor.domain.model.User;

/**
 * ORMLite table for a user. The primary key is derived from the first and last name, not from
 * mSipid.
 */
@DatabaseTable
public class DbUserDTO implements DbDTO<User> {

    @DatabaseField
    private String mFirstName;

    @DatabaseField
    private String mLastName;

    @DatabaseField
    private String mSipid;

    @DatabaseField
    private String mProfileImageUrl;

    @DatabaseField
    private String mEmail;

    @DatabaseField
    private int mPreferencesRaw;

    /**
     * Primary key, filled in only by loadFromModelClass. Users with equal first and last names
     * share one row.
     */
    @DatabaseField(id = true)
    private String mKey;

    @Override
    public User buildModelClass() {
        return new User(mSipid, mFirstName, mLastName, mProfileImageUrl, mEmail, mPreferencesRaw);
    }

    @Override
    public void loadFromModelClass(User modelClassObj) {
        this.setSipid(modelClassObj.getSipid());
        this.setEmail(modelClassObj.getEmail());
        this.setFirstName(modelClassObj.getFirstName());
        this.setLastName(modelClassObj.getLastName());
        this.setProfileImageUrl(modelClassObj.getProfileImageUrl());
        this.setPreferencesRaw(modelClassObj.getPreferencesRaw());

        // Must run after the name setters above, because buildKey reads the fields. Moving it
        // earlier would key the row on the previous names.
        this.setKey(buildKey());
    }

    /**
     * Joins first and last name with no separator: "A" and "B" give "AB". A null part becomes
     * "null", e.g. "Anull".
     */
    private String buildKey() {
        return this.mFirstName + this.mLastName;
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

    public String getProfileImageUrl() {
        return mProfileImageUrl;
    }

    public void setProfileImageUrl(String mProfileImageUrl) {
        this.mProfileImageUrl = mProfileImageUrl;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public int getPreferencesRaw() {
        return mPreferencesRaw;
    }

    public void setPreferencesRaw(int mPreferencesRaw) {
        this.mPreferencesRaw = mPreferencesRaw;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String mKey) {
        this.mKey = mKey;
    }

    public String getSipid() {
        return mSipid;
    }

    public void setSipid(String mSipid) {
        this.mSipid = mSipid;
    }
}
