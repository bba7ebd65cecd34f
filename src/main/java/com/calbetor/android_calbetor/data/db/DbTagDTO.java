/*
 * Converts a Tag to a row that also links to its asset and is keyed by group id. Only the group
 * name and id move to and from the model; the asset link is set only through the three-argument
 * constructor or setmDbAssetDto.
 */
package com.calbetor.android_calbetor.data.db;

import com.j256.ormlite.field.DatabaseField;
import com.calbetor.android_calbetor.domain.model.Tag;

public class DbTagDTO implements DbDTO<Tag>{

    public DbTagDTO() {
    }

    public DbTagDTO(DbAssetDTO dbAsset, String groupName, String groupId) {
        this.mDbAssetDto = dbAsset;
        this.mGroupName = groupName;
        this.mGroupId = groupId;
    }

    @DatabaseField
    private String mGroupName = "";

    /**
     * The group id is the whole key, so two tags with equal group ids map to one row even when
     * they point at different assets.
     */
    @DatabaseField(id = true)
    private String mGroupId = "";

    /**
     * Saving a tag inserts its asset when the asset's id is unset, and reading a tag reloads the
     * asset.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private DbAssetDTO mDbAssetDto;

    @Override
    public Tag buildModelClass() {
        return new Tag(this.mGroupName, this.mGroupId);
    }

    /**
     * Leaves the asset link untouched, so a DTO filled only here has no asset unless one is set
     * separately.
     */
    @Override
    public void loadFromModelClass(Tag tag) {
        this.setmGroupName(tag.groupName);
        this.setmGroupId(tag.groupId);
    }

    public String getmGroupId() {
        return mGroupId;
    }

    public void setmGroupId(String mGroupId) {
        this.mGroupId = mGroupId;
    }

    public String getmGroupName() {
        return mGroupName;
    }

    public void setmGroupName(String mGroupName) {
        this.mGroupName = mGroupName;
    }

    public DbAssetDTO getmDbAssetDto() {
        return mDbAssetDto;
    }

    public void setmDbAssetDto(DbAssetDTO mDbAssetDto) {
        this.mDbAssetDto = mDbAssetDto;
    }
}
