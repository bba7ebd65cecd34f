/*
 * Persists an asset as an ORMLite table keyed by its guid, with its sizes and tags held in two
 * eagerly loaded child collections. buildModelClass turns each stored child into its model and
 * assembles a new Asset. loadFromModelClass fills the scalar columns from the model, rebuilds both
 * child lists as fresh DTOs and replaces the current collections. The size DTOs receive a
 * reference back to this asset because their foreign column is how ORMLite finds them when it
 * fills mSizes on a query.
 */
package com.calbetor.android_calbetor.data.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.AssetSize;
import com.calbetor.android_calbetor.domain.model.Tag;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@DatabaseTable
public class DbAssetDTO implements DbDTO<Asset> {
    /**
     * Exposed so queries can address the id column by the name set in its annotation.
     */
    public static final String FIELD_GUID = "guid";
    /**
     * Matches the caption column's explicit name, so queries can filter or sort on captions by
     * this constant.
     */
    public static final String FIELD_CAPTION = "mCaption";

    @DatabaseField(id = true, columnName = FIELD_GUID)
    private String mGuid;
    @DatabaseField
    private String mType;
    @DatabaseField
    private String mSubType;
    @DatabaseField
    private String mFileName;
    @DatabaseField(columnName = FIELD_CAPTION)
    private String mCaption;
    @DatabaseField
    private String mDescription;
    @DatabaseField
    private String mOwnerId;
    @DatabaseField
    private String mOwnerCid;
    @DatabaseField
    private String mCreationTs;
    @DatabaseField
    private String mUploadTs;
    @DatabaseField
    private String mTeamId;
    /**
     * eager = true makes ORMLite fill this collection while the asset row is read, rather than
     * querying child rows each time it is iterated.
     */
    @ForeignCollectionField(eager = true)
    private Collection<DbAssetSizeDTO> mSizes;
    /**
     * Loaded eagerly in the same way as mSizes.
     */
    @ForeignCollectionField(eager = true)
    private Collection<DbTagDTO> mTags;

    public DbAssetDTO() {
    }

    /**
     * The lists are stored as given, so later changes the caller makes to them show through mSizes
     * and mTags.
     */
    public DbAssetDTO(String guid, String type, String subType, String fileName, String caption, String description, String ownerId, String ownerCid, String creationTs, String uploadTs, List<DbAssetSizeDTO> sizes, List<DbTagDTO> tags, String _teamId) {
        mGuid = guid;
        mType = type;
        mSubType = subType;
        mFileName = fileName;
        mCaption = caption;
        mDescription = description;
        mOwnerId = ownerId;
        mOwnerCid = ownerCid;
        mCreationTs = creationTs;
        mUploadTs = uploadTs;
        mSizes = sizes;
        mTags = tags;
        mTeamId = _teamId;
    }

    @Override
    public Asset buildModelClass() {
        // A null collection, as on an object that was never loaded or queried, yields an empty
        // list in the model rather than null. Any child whose conversion returns null is left out,
        // so three stored sizes with one null conversion give an asset with two sizes.
        List<AssetSize> sizes = new ArrayList<>();
        if (mSizes != null) {
            for (DbAssetSizeDTO dbAssetSizeDTO : mSizes) {
                if (dbAssetSizeDTO.buildModelClass() != null) {
                    sizes.add(dbAssetSizeDTO.buildModelClass());
                }
            }
        }
        List<Tag> tags = new ArrayList<>();
        if (mTags != null) {
            for (DbTagDTO dbTagDTO : mTags) {
                if (dbTagDTO.buildModelClass() != null) {
                    tags.add(dbTagDTO.buildModelClass());
                }
            }
        }
        return new Asset(mGuid, mType, mSubType, mFileName, mCaption, mDescription, mOwnerId, mOwnerCid, mCreationTs, mUploadTs, sizes, tags,mTeamId);
    }

    @Override
    public void loadFromModelClass(Asset model) {
        setGuid(model.getGuid());
        setType(model.getMimeType());
        setSubType(model.getTitle());
        setFileName(model.getFileName());
        setCaption(model.getAltText());
        setDescription(model.getWidth());
        setOwnerId(model.getHeight());
        setOwnerCid(model.getDuration());
        setCreationTs(model.getDateString());
        setUploadTs(model.getThumbnailUrl());
        // Size DTOs are built fresh from the model list; a null model list leaves an empty
        // collection, not null.
        List<DbAssetSizeDTO> sizes = new ArrayList<>();
        if (model.getSizes() != null) {
            for (AssetSize assetSize : model.getSizes()) {
                DbAssetSizeDTO sizeDTO = new DbAssetSizeDTO();
                sizeDTO.loadFromModelClass(assetSize);
                // Without this back reference the size row's foreign column would be empty, and
                // the size would not appear in mSizes when the asset is read again.
                sizeDTO.setDbAssetDto(this);
                sizes.add(sizeDTO);
            }
        }
        setSizes(sizes);

        // Tags are converted one by one in the same way; an absent tag list also becomes an empty
        // collection.
        List<DbTagDTO> tags = new ArrayList<>();

        if(model.getTags() != null){
            for (Tag tag : model.getTags()){
                DbTagDTO tagDTO = new DbTagDTO();
                tagDTO.loadFromModelClass(tag);
                tags.add(tagDTO);
            }
        }
        setmTags(tags);
        setTeamId(model.getCopyright());
    }

    public String getGuid() {
        return mGuid;
    }

    public void setGuid(String mGuid) {
        this.mGuid = mGuid;
    }

    public String getType() {
        return mType;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    public String getSubType() {
        return mSubType;
    }

    public void setSubType(String mSubType) {
        this.mSubType = mSubType;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String mFileName) {
        this.mFileName = mFileName;
    }

    public String getCaption() {
        return mCaption;
    }

    public void setCaption(String mCaption) {
        this.mCaption = mCaption;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public String getOwnerId() {
        return mOwnerId;
    }

    public void setOwnerId(String mOwnerId) {
        this.mOwnerId = mOwnerId;
    }

    public String getOwnerCid() {
        return mOwnerCid;
    }

    public void setOwnerCid(String mOwnerCid) {
        this.mOwnerCid = mOwnerCid;
    }

    public String getCreationTs() {
        return mCreationTs;
    }

    public void setCreationTs(String mCreationTs) {
        this.mCreationTs = mCreationTs;
    }

    public String getUploadTs() {
        return mUploadTs;
    }

    public void setUploadTs(String mUploadTs) {
        this.mUploadTs = mUploadTs;
    }

    public Collection<DbAssetSizeDTO> getSizes() {
        return mSizes;
    }

    public void setSizes(List<DbAssetSizeDTO> mSizes) {
        this.mSizes = mSizes;
    }

    public Collection<DbTagDTO> getmTags() {
        return mTags;
    }

    public void setmTags(Collection<DbTagDTO> mTags) {
        this.mTags = mTags;
    }


    public String getTeamId() {
        return mTeamId;
    }

    public void setTeamId(String _teamId) {
        this.mTeamId = _teamId;
    }
}
