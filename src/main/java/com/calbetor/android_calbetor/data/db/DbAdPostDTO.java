/*
 * Maps an AdPost to and from an ORMLite row keyed by guid. loadFromModelClass copies the post URL,
 * URL and guid in, and buildModelClass rebuilds the model from the stored fields.
 */
package com.calbetor.android_calbetor.data.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.calbetor.android_calbetor.domain.model.AdPost;

/**
 * Cached ad post, one row per guid. The shared feed columns stay on its DbFeedDTO row.
 */
@DatabaseTable
public class DbAdPostDTO implements DbDTO<AdPost> {

    /**
     * Holds the post URL, as its getter and setter show.
     */
    @DatabaseField
    private String mTitle2;
    @DatabaseField
    private String mUrl;
    /**
     * id = true makes the guid the primary key, so there is at most one row per guid.
     */
    @DatabaseField(id = true)
    private String mGuid;

    @Override
    public AdPost buildModelClass() {
        // Only the post URL and URL go into the model; the guid stays on the row.
        return new AdPost(mTitle2, mUrl);
    }

    @Override
    public void loadFromModelClass(final AdPost adPost) {
        setPostUrl(adPost.getPostUrl());
        setUrl(adPost.getUrl());
        setGuid(adPost.getGuid());
    }

    public String getPostUrl() {
        return mTitle2;
    }

    public void setPostUrl(String postUrl) {
        mTitle2 = postUrl;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getGuid() {
        return mGuid;
    }

    public void setGuid(String guid) {
        mGuid = guid;
    }
}
