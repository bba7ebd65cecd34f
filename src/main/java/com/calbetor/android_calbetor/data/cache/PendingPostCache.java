/*
 * Declares storage for posts not yet sent. A pending post is created from an article, target
 * teams, description, media, album and post, and later updated with a sent state. Drafts, sent
 * posts and a count of pending posts are read separately. Every read and create returns an
 * observable ModelResult, and savePendingPostFields is the only void write.
 */
package com.calbetor.android_calbetor.data.cache;

import com.calbetor.android_calbetor.domain.model.Album;
import com.calbetor.android_calbetor.domain.model.Article;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.domain.model.PendingPost;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.MediaWrapper;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.util.List;

import rx.Observable;

public interface PendingPostCache {

    Observable<ModelResult<List<PendingPost>>> loadPendingPosts();

    /**
     * Creation answers with a list of pending posts rather than the single created one.
     */
    Observable<ModelResult<List<PendingPost>>> createPendingPost(Article article,
                                                                 List<Team> teams,
                                                                 String description,
                                                                 List<MediaWrapper> mediaArray,
                                                                 Album album,
                                                                 GenericPost post);

    Observable<ModelResult<PendingPost>>       updatePendingPost(PendingPost pendingPost, String sentState);

    Observable<ModelResult<PendingPost>>       loadPendingPost(String postUUID);

    void                                       savePendingPostFields(String id, String key, String value);

    /**
     * Unlike savePendingPostFields, this nested key and subkey write returns an observable, so a
     * caller can wait on its outcome.
     */
    Observable<ModelResult<Object>>            savePendingPostDetails(String id, String key, String subkey, String value);

    Observable<ModelResult<List<PendingPost>>> loadDraftPosts();

    Observable<ModelResult<List<PendingPost>>> loadSentPosts();

    Observable<ModelResult<Integer>>           countPendingPosts();
}
