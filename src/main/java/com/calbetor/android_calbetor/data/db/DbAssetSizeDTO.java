/*
 * Stores one rendition of an asset, such as its url, pixel dimensions and thumbnail url, as an
 * ORMLite row that points back to its parent DbAssetDTO. The two conversion methods copy the six
 * value fields between this row and an AssetSize. loadFromModelClass does not touch the parent
 * link, which DbAssetDTO sets after loading each size.
 */
package com.calbetor.android_calbetor.data.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.calbetor.android_calbetor.domain.model.AssetSize;

@DatabaseTable
public class DbAssetSizeDTO implements DbDTO<AssetSize> {

    @DatabaseField
    private String mName = "";
    /**
     * The url is the primary key, so two sizes with the same url share one row; the empty default
     * is replaced by whatever the model supplies on load.
     */
    @DatabaseField(id = true)
    private String mUrl = "";
    @DatabaseField
    private String mThumbUrl = "";
    @DatabaseField
    private int mWidth;
    @DatabaseField
    private int mHeight;
    @DatabaseField
    private String mType;

    /**
     * Holds the parent's guid in this table; when a size is read, foreignAutoRefresh loads the
     * parent asset, and foreignAutoCreate inserts the parent first if its guid is unset.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private DbAssetDTO mDbAssetDto;

    public DbAssetSizeDTO() {
    }

    public DbAssetSizeDTO(DbAssetDTO dbAsset, String name, String url, int width, int height, String type, String thumbUrl) {
        mDbAssetDto = dbAsset;
        mName = name;
        mUrl = url;
        mWidth = width;
        mHeight = height;
        mType = type;
        mThumbUrl = thumbUrl;
    }

    @Override
    public AssetSize buildModelClass() {
        return new AssetSize(mName, mUrl, mWidth, mHeight, mType, mThumbUrl);
    }

    @Override
    public void loadFromModelClass(AssetSize model) {
        setHeight(model.getHeight());
        setName(model.getName());
        setThumbUrl(model.getThumbUrl());
        setType(model.getType());
        setUrl(model.getUrl());
        setWidth(model.getWidth());
    }

    public DbAssetDTO getDbAssetDto() {
        return mDbAssetDto;
    }

    public void setDbAssetDto(DbAssetDTO mDbAssetDto) {
        this.mDbAssetDto = mDbAssetDto;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int mWidth) {
        this.mWidth = mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public void setHeight(int mHeight) {
        this.mHeight = mHeight;
    }

    public String getType() {
        return mType;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    public String getThumbUrl() {
        return mThumbUrl;
    }

    public void setThumbUrl(String mThumbUrl) {
        this.mThumbUrl = mThumbUrl;
    }

}
