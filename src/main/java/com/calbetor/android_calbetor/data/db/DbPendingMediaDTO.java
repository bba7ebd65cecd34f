/*
 * Maps a pending media item between the PendingMedia model and an ORMLite table row, along with
 * its tags and its owning pending post. loadFromModelClass copies the model's fields and turns
 * each model tag into a DbPendingMediaTagDTO that points back at this row. It also generates a new
 * upload name from the file path. buildModelClass works the other way: it rebuilds the tags and
 * restores the stored upload name. The owning DbPendingPostDTO sets the post link after loading
 * this row, so both ends of the parent reference are filled before saving.
 */
package com.calbetor.android_calbetor.data.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.calbetor.android_calbetor.domain.model.PendingMedia;
import com.calbetor.android_calbetor.domain.model.PendingMediaTag;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Represents a media pertaining to a post that was not successfully
 * uploaded to the server.
 */
@DatabaseTable
public class DbPendingMediaDTO implements DbDTO<PendingMedia> {
    /**
     * Column name for the file path, not for the generated mId key, so queries that use it select
     * by path.
     */
    public static final String FIELD_ID = "mFilePath";
    public static final String FIELD_PENDING_POST_ID = "mPendingPost_id";
    public static final String FIELD_SERVER_ASSET_ID = "mServerAssetId";
    public static final String FIELD_FILE_UPLOAD_NAME = "mFileUploadName";
    public static final String FIELD_STATUS_UPLOAD = "mStatusUpload";
    /**
     * Upload name, derived in loadFromModelClass from the file path plus a random number and
     * stored under FIELD_FILE_UPLOAD_NAME.
     */
    @DatabaseField(columnName = FIELD_FILE_UPLOAD_NAME)
    private String mFileName;
    @DatabaseField(columnName = FIELD_ID)
    private String mFilePath;
    @DatabaseField
    private String mCaption;
    @DatabaseField
    private String mType;
    @DatabaseField(columnName = FIELD_STATUS_UPLOAD)
    private String mStatusUpload;
    @DatabaseField(columnName = FIELD_SERVER_ASSET_ID)
    private String mServerAssetId;
    /**
     * Foreign key to the owning post, stored in column FIELD_PENDING_POST_ID. DbPendingPostDTO
     * sets it through setPendingPost after loading this row.
     */
    @DatabaseField(columnName = FIELD_PENDING_POST_ID, foreign = true)
    private DbPendingPostDTO mPendingPost;
    /**
     * Eager, so ORMLite reads the tag rows together with this row and buildModelClass can walk
     * them without a further query.
     */
    @ForeignCollectionField(eager = true)
    private Collection<DbPendingMediaTagDTO> mTags;
    /**
     * Row key that the database generates on insert. It stays 0 on objects that have not been
     * saved yet.
     */
    @DatabaseField(generatedId = true)
    private int mId;

    /**
     * A null tag collection gives an empty tag list, never null. The stored upload name becomes
     * the model's upload name.
     */
    @Override
    public PendingMedia buildModelClass() {
        List<PendingMediaTag> tags = new ArrayList<>();
        if (mTags != null) {
            for (DbPendingMediaTagDTO dbPendingMediaTagDTO : mTags) {
                tags.add(dbPendingMediaTagDTO.buildModelClass());
            }
        }
        PendingMedia pendingMedia = new PendingMedia(mFilePath, mCaption, mType, tags);
        pendingMedia.setUploadName(mFileName);
        pendingMedia.setServerAssetId(mServerAssetId);
        pendingMedia.setStatus(mStatusUpload);
        return pendingMedia;
    }

    @Override
    public void loadFromModelClass(PendingMedia pendingMedia) {
        setFileName(pendingMedia.getFilePath());
        setCaption(pendingMedia.getCaption());
        setType(pendingMedia.getType());
        setServerAssetId(pendingMedia.getServerAssetId());
        setStatusUpload(pendingMedia.getStatus());
        // Each tag DTO gets this object as its parent so ORMLite writes the foreign key that the
        // eager mTags collection reads back. The model's tag list is iterated directly, so it must
        // not be null.
        List<DbPendingMediaTagDTO> tags = new ArrayList<>();
        for (PendingMediaTag pendingMediaTag : pendingMedia.getTags()) {
            DbPendingMediaTagDTO dbPendingMediaTagDTO = new DbPendingMediaTagDTO();
            dbPendingMediaTagDTO.loadFromModelClass(pendingMediaTag);
            dbPendingMediaTagDTO.setDbPendingMediaDTO(this);
            tags.add(dbPendingMediaTagDTO);
        }
        // Extracts the last part of file path (file name) where the file separator
        // is the separator and splits it based on "." character. Takes the first part
        // of split and places first part plus "_" plus random number as the file
        // upload name, so the uploaded file name is unique.
        String[] filePathParts = mFilePath.split(File.separator);
        String fileNameOnly = filePathParts[filePathParts.length - 1];
        String fileNameWithoutExtension = fileNameOnly.split("\\.")[0];
        // The model's own upload name is not read here; each call draws a fresh name, so loading
        // the same model twice yields two different upload names.
        mFileName = fileNameWithoutExtension + "_" + new SecureRandom().nextInt();
        // Replaces any tags already held with the list built above, whose parent links are already
        // set.
        setTags(tags);
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    /**
     * Returns the file path, and setFileName sets the path; the upload name in mFileName has no
     * accessor in this class.
     */
    public String getFileName() {
        return mFilePath;
    }

    public void setFileName(String fileName) {
        mFilePath = fileName;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getStatusUpload() {
        return mStatusUpload;
    }

    public void setStatusUpload(String statusUpload) {
        mStatusUpload = statusUpload;
    }

    public String getServerAssetId() {
        return mServerAssetId;
    }

    public void setServerAssetId(String serverAssetId) {
        mServerAssetId = serverAssetId;
    }

    public String getCaption() {
        return mCaption;
    }

    public void setCaption(String caption) {
        mCaption = caption;
    }

    public Collection<DbPendingMediaTagDTO> getTags() {
        return mTags;
    }

    public void setTags(Collection<DbPendingMediaTagDTO> tags) {
        mTags = tags;
    }

    public DbPendingPostDTO getPendingPost() {
        return mPendingPost;
    }

    public void setPendingPost(DbPendingPostDTO pendingPost) {
        this.mPendingPost = pendingPost;
    }
}
