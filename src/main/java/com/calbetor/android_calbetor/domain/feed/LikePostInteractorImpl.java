/*
 * Likes a feed post by sending a high-five for its guid to FeedApi, then caches the post and
 * reports it back through the callback. The post cache is written only after the request returns a
 * result; on error it is left as it was.
 */
package com.calbetor.android_calbetor.domain.feed;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.cache.FeedCache;
import com.calbetor.android_calbetor.data.service2.FeedApi;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class LikePostInteractorImpl implements LikePostInteractor {
    //data
    private final FeedApi repository;
    private final FeedCache postCache;

    public LikePostInteractorImpl(FeedApi repository, FeedCache postCache) {
        this.repository = repository;
        this.postCache = postCache;
    }

    @Override
    public void likePost(final GenericPost post, final LikePostCallback callback) {
        // The event is reported before the request is made, so it is sent whether or not the like
        // succeeds.
        SipApplication.getInstance().getDomainManager().trackEventWithStringValue("Feed", "Like", post.getGuid(), "", null);

        repository.setHighFive(post.getGuid(), "GENERICFEED", post.isActive())
                  .subscribe(new ResultSubscriber<Object>() {
                      @Override
                      protected void onAnyResult(Object o) {
                          postCache.savePost(post);
                          callback.onSuccess(post);
                      }

                      @Override
                      protected void onAnyError(Throwable e) {
                          // Only the localized message is passed on, and getLocalizedMessage can
                          // return null.
                          callback.onError(e.getLocalizedMessage(), post);
                      }
                  });
    }
}
