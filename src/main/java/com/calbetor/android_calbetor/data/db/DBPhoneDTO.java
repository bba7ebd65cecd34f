/*
 * Maps a phone entry between the domain Phone model and an ORMLite row that belongs to a roster
 * player. buildModelClass copies the five value columns into a new Phone. loadFromModelClass
 * copies them back from the model but leaves the player link alone, so a caller must set it
 * through setmDbRosterPlayerDTO before saving if the row should be tied to a player.
 */
package com.calbetor.android_calbetor.data.db;

import com.j256.ormlite.field.DatabaseField;
import com.calbetor.android_calbetor.domain.model.Phone;

public class DBPhoneDTO implements DbDTO<Phone> {
    /**
     * Column name ORMLite gives the mDbRosterPlayerDTO foreign field by default (field name plus
     * "_id"), usable in queries that select a player's phones.
     */
    public static final String ROSTER_ID_FIELD = "mDbRosterPlayerDTO_id";
    @DatabaseField
    private boolean mIsPrimary;
    @DatabaseField
    private boolean mIsSmsEnabled;
    @DatabaseField
    private boolean mIsSharingEnabled;
    @DatabaseField
    private Phone.PhoneType mType;
    /**
     * The phone string is the primary key, so saving a second DTO with the same value targets the
     * same row rather than adding one.
     */
    @DatabaseField(id = true)
    private String mValue;

    /**
     * Stored as the player's id column; foreignAutoRefresh loads the full player when a phone is
     * read, and foreignAutoCreate inserts the player first if its id is not yet set.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private DbRosterPlayerDTO mDbRosterPlayerDTO;

    public DBPhoneDTO() {
    }

    public DBPhoneDTO(DbRosterPlayerDTO dbRosterPlayerDTO, boolean isPrimary, boolean isSmsEnabled, boolean isSharingEnabled, Phone.PhoneType type, String value) {
        mDbRosterPlayerDTO = dbRosterPlayerDTO;
        mIsPrimary = isPrimary;
        mIsSmsEnabled = isSmsEnabled;
        mIsSharingEnabled = isSharingEnabled;
        mType = type;
        mValue = value;
    }

    @Override
    public Phone buildModelClass() {
        return new Phone(mIsPrimary, mIsSmsEnabled, mIsSharingEnabled, mType, mValue);
    }

    @Override
    public void loadFromModelClass(Phone model) {
        setmIsPrimary(model.isPreferred());
        setmIsSharingEnabled(model.isSharingEnabled());
        setmIsSmsEnabled(model.isMobile());
        setmType(model.getType());
        setmValue(model.getValue());
    }

    public DbRosterPlayerDTO getmDbRosterPlayerDTO() {
        return mDbRosterPlayerDTO;
    }

    public void setmDbRosterPlayerDTO(DbRosterPlayerDTO mDbRosterPlayerDTO) {
        this.mDbRosterPlayerDTO = mDbRosterPlayerDTO;
    }

    public boolean ismIsPrimary() {
        return mIsPrimary;
    }

    public void setmIsPrimary(boolean mIsPrimary) {
        this.mIsPrimary = mIsPrimary;
    }

    public boolean ismIsSmsEnabled() {
        return mIsSmsEnabled;
    }

    public void setmIsSmsEnabled(boolean mIsSmsEnabled) {
        this.mIsSmsEnabled = mIsSmsEnabled;
    }

    public boolean ismIsSharingEnabled() {
        return mIsSharingEnabled;
    }

    public void setmIsSharingEnabled(boolean mIsSharingEnabled) {
        this.mIsSharingEnabled = mIsSharingEnabled;
    }

    public Phone.PhoneType getmType() {
        return mType;
    }

    public void setmType(Phone.PhoneType mType) {
        this.mType = mType;
    }

    public String getmValue() {
        return mValue;
    }

    public void setmValue(String mValue) {
        this.mValue = mValue;
    }
}
