/*
 * Persists a team's digital passes as an ORMLite row keyed by team id, together with an eagerly
 * loaded collection of roster player rows that point back to it. buildModelClass converts every
 * stored player and passes them with the team columns into a new DigitalPasses. loadFromModelClass
 * does the reverse, creating one player DTO per model player and linking each to this object. No
 * constructor is declared, so ORMLite builds instances on a query through the implicit no-argument
 * one.
 */
package com.calbetor.android_calbetor.data.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.calbetor.android_calbetor.domain.model.DigitalPasses;
import com.calbetor.android_calbetor.domain.model.DigitalPassesRosterPlayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DbDigitalPassesDTO implements DbDTO<DigitalPasses> {
    /**
     * Column name of the team id key, which ORMLite derives from the field name because no
     * columnName is given.
     */
    public static final String FIELD_KEY = "mTeamId";

    @DatabaseField
    private String mDivision;
    @DatabaseField
    private String mLeagueName;
    @DatabaseField(id = true)
    private String mTeamId;
    @DatabaseField
    private String mTeamLogo;
    @DatabaseField
    private String mTeamName;
    @DatabaseField
    private String mTeamGender;
    /**
     * Filled, when the team row is read, with the player rows whose foreign column holds this team
     * id. It stays null until loaded or queried, which buildModelClass treats as an empty roster.
     */
    @ForeignCollectionField(eager = true)
    private Collection<DbDigitalPassesRosterPlayerDTO> mRoster;
    @DatabaseField
    private long mModificationDate;
    @DatabaseField
    private String mNgb;

    @Override
    public DigitalPasses buildModelClass() {
        // Every stored player is added in collection order; a null roster gives the model an empty
        // list.
        List<DigitalPassesRosterPlayer> roster = new ArrayList<>();
        if (mRoster != null) {
            for (DbDigitalPassesRosterPlayerDTO dbDigitalPassesRosterPlayer : mRoster) {
                roster.add(dbDigitalPassesRosterPlayer.buildModelClass());
            }
        }

        return new DigitalPasses(mTeamGender, mModificationDate, mDivision, mLeagueName, mNgb, roster, mTeamId, mTeamLogo, mTeamName);
    }

    @Override
    public void loadFromModelClass(DigitalPasses model) {
        setNgb(model.getSport());
        setModificationDate(model.getTimestamp());
        setDivision(model.getDivision());
        setLeagueName(model.getLeagueName());
        List<DbDigitalPassesRosterPlayerDTO> roster = new ArrayList<>();
        if (model.getRoster() != null) {
            for (DigitalPassesRosterPlayer digitalPassesRosterPlayer : model.getRoster()) {
                DbDigitalPassesRosterPlayerDTO player = new DbDigitalPassesRosterPlayerDTO();
                player.loadFromModelClass(digitalPassesRosterPlayer);
                roster.add(player);
            }
        }
        // The players keep a reference to this object, not a copy of its id, so the team id set a
        // few lines later is still what ends up in their foreign column when they are saved.
        for (DbDigitalPassesRosterPlayerDTO digitalPassesRosterPlayer : roster) {
            digitalPassesRosterPlayer.setDigitalPass(this);
        }

        setRoster(roster);
        setTeamId(model.getTeamId());
        setTeamLogo(model.getTeamLogo());
        setTeamName(model.getTeamName());
        setTeamGender(model.getGuid());
    }

    public String getDivision() {
        return mDivision;
    }

    public void setDivision(String mDivision) {
        this.mDivision = mDivision;
    }

    public String getLeagueName() {
        return mLeagueName;
    }

    public void setLeagueName(String mLeagueName) {
        this.mLeagueName = mLeagueName;
    }

    public String getTeamId() {
        return mTeamId;
    }

    public void setTeamId(String mTeamId) {
        this.mTeamId = mTeamId;
    }

    public String getTeamLogo() {
        return mTeamLogo;
    }

    public void setTeamLogo(String mTeamLogo) {
        this.mTeamLogo = mTeamLogo;
    }

    public String getTeamName() {
        return mTeamName;
    }

    public void setTeamName(String mTeamName) {
        this.mTeamName = mTeamName;
    }

    public Collection<DbDigitalPassesRosterPlayerDTO> getRoster() {
        return mRoster;
    }

    public void setRoster(Collection<DbDigitalPassesRosterPlayerDTO> mRoster) {
        this.mRoster = mRoster;
    }

    public long getModificationDate() {
        return mModificationDate;
    }

    public void setModificationDate(long mModificationDate) {
        this.mModificationDate = mModificationDate;
    }

    public String getNgb() {
        return mNgb;
    }

    public void setNgb(String mNgb) {
        this.mNgb = mNgb;
    }

    public String getTeamGender() {
        return mTeamGender;
    }

    public void setTeamGender(String mTeamGender) {
        this.mTeamGender = mTeamGender;
    }
}
