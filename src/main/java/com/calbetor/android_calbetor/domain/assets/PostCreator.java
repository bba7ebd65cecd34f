/*
 * Declares two ways to publish a post. createPost takes a PendingPost and a list of teams and
 * reports through PostCreateCallback. uploadPost takes the post's fields and media directly and
 * returns nothing to the caller.
 */
package com.calbetor.android_calbetor.domain.assets;

import com.calbetor.android_calbetor.domain.model.PendingPost;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.MediaWrapper;

import java.util.List;

public interface PostCreator {

    void createPost(PendingPost post, List<Team> tags, PostCreateCallback callback);

    void uploadPost(String title,
                    List<String> tags,
                    String privacy,
                    String assetType,
                    String comment,
                    List<MediaWrapper> mediaList,
                    String inResponseTo);

    interface PostCreateCallback {
        void onCreated(String comment, String title, String url);

        void onSuccess();

        void onFailure(String tag, Exception e);
    }

}
