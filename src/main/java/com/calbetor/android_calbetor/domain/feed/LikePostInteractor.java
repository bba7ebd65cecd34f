/*
 * Contract for liking a feed post; the callback hands back the same post on success and on error.
 */
package com.calbetor.android_calbetor.domain.feed;

import com.calbetor.android_calbetor.domain.model.GenericPost;

public interface LikePostInteractor {
    void likePost(GenericPost post, LikePostCallback callback);

    interface LikePostCallback {
        void onSuccess(GenericPost post);

        void onError(String message, GenericPost post);
    }
}
