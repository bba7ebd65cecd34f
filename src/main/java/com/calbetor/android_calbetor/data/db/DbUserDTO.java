package com.calbetor.android_calbetor.data.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.calbetor.android_calbetor.domain.model.User;

/**
 * ORMLite table for a user. The primary key is the user's sipid.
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
     * keep rows of their own.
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

        // Must run after the setters above, because buildKey reads mSipid. Moving it
        // earlier would key the row on the previous sipid.
        this.setKey(buildKey());
    }

    /**
     * The sipid, which is the user's own id.
     */
    private String buildKey() {
        return this.mSipid;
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
