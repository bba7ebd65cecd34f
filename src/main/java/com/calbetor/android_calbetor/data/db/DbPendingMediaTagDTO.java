/*
 * Stores one media tag (its tag id and TagType) as a row linked by foreign key to its
 * DbPendingMediaDTO, and converts it to and from PendingMediaTag.
 */
package com.calbetor.android_calbetor.data.db;

import com.j256.ormlite.field.DatabaseField;
import com.calbetor.android_calbetor.domain.model.PendingMediaTag;

/**
 * A tag associated with a {@link DbPendingMediaDTO}.
 */
public class DbPendingMediaTagDTO implements DbDTO<PendingMediaTag> {
    @DatabaseField(generatedId = true)
    private int mId;
    @DatabaseField
    private String mTagId;
    /**
     * ORMLite stores enums by constant name by default, so renaming a TagType constant would stop
     * old rows from mapping back to it.
     */
    @DatabaseField
    private PendingMediaTag.TagType mType;
    /**
     * Parent link that the parent's eager mTags collection is read through. loadFromModelClass
     * leaves it unset, so DbPendingMediaDTO sets it before saving.
     */
    @DatabaseField(foreign = true)
    private DbPendingMediaDTO mDbPendingMediaDTO;

    @Override
    public PendingMediaTag buildModelClass() {
        return new PendingMediaTag(mTagId, mType);
    }

    @Override
    public void loadFromModelClass(PendingMediaTag pendingMediaTag) {
        setTagId(pendingMediaTag.getId());
        setType(pendingMediaTag.getType());
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getTagId() {
        return mTagId;
    }

    public void setTagId(String tagId) {
        mTagId = tagId;
    }

    public PendingMediaTag.TagType getType() {
        return mType;
    }

    public void setType(PendingMediaTag.TagType type) {
        mType = type;
    }

    public DbPendingMediaDTO getDbPendingMediaDTO() {
        return mDbPendingMediaDTO;
    }

    public void setDbPendingMediaDTO(DbPendingMediaDTO dbPendingMediaDTO) {
        this.mDbPendingMediaDTO = dbPendingMediaDTO;
    }
}
