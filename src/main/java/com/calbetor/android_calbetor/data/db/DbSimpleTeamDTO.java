/*
 * Converts a SimpleTeam to an ORMLite row keyed by team id and back, copying seven values each
 * way. The banner column is filled from the model's country when loading, and buildModelClass
 * returns it as the last constructor argument.
 */
package com.calbetor.android_calbetor.data.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.calbetor.android_calbetor.domain.model.SimpleTeam;

@DatabaseTable
public class DbSimpleTeamDTO implements DbDTO<SimpleTeam> {

    /**
     * Primary key under the column id, exposed as FIELD_ID for queries; saving two teams with the
     * same id targets one row.
     */
    @DatabaseField(id = true, columnName = DbSimpleTeamDTO.FIELD_ID)
    private String mTeamId;
    @DatabaseField
    private String mTeamName;
    @DatabaseField
    private String mTeamColor;
    @DatabaseField
    private String mLogoUrl;
    /**
     * Holds the model's privileges as a plain int, so it is 0 until loadFromModelClass or the
     * setter assigns it.
     */
    @DatabaseField
    private int mPrivileges;
    @DatabaseField
    private String mSport;
    @DatabaseField
    private String mBanner;

    /**
     * ORMLite needs a no-argument constructor to create instances when it reads rows.
     */
    public DbSimpleTeamDTO() { }

    public static final String FIELD_ID = "id";

    @Override
    public SimpleTeam buildModelClass() {
        // Arguments follow the SimpleTeam constructor's order (id, color, name, logo, privileges,
        // sport, banner), which differs from the field order above, since color comes before name.
        return new SimpleTeam(mTeamId, mTeamColor, mTeamName, mLogoUrl, mPrivileges, mSport, mBanner);
    }

    @Override
    public void loadFromModelClass(SimpleTeam model) {
        this.setmTeamId(model.getTeamId());
        this.setmLogoUrl(model.getLogoUrl());
        this.setmTeamColor(model.getTeamColor());
        this.setmTeamName(model.getTeamName());
        this.setmPrivileges(model.getPrivileges());
        this.setmSport(model.getSport());
        // The country is read from the model's field directly, not through a getter.
        this.setmBanner(model.country);
    }

    public String getmTeamId() {
        return mTeamId;
    }

    public void setmTeamId(String teamId) {
        this.mTeamId = teamId;
    }

    public String getmTeamName() {
        return mTeamName;
    }

    public void setmTeamName(String teamName) {
        this.mTeamName = teamName;
    }

    public String getmTeamColor() {
        return mTeamColor;
    }

    public void setmTeamColor(String teamColor) {
        this.mTeamColor = teamColor;
    }

    public String getmLogoUrl() {
        return mLogoUrl;
    }

    public void setmLogoUrl(String logoUrl) {
        this.mLogoUrl = logoUrl;
    }

    public int getmPrivileges() {
        return mPrivileges;
    }

    public void setmPrivileges(int privileges) {
        this.mPrivileges = privileges;
    }

    public String getmSport() {
        return mSport;
    }

    public void setmSport(String sport) {
        this.mSport = sport;
    }

    public String getmBanner() {
        return mBanner;
    }

    public void setmBanner(String banner) {
        this.mBanner = banner;
    }
}
