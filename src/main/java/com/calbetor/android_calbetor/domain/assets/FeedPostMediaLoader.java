/*
 * Loads the media of a feed post, trying MediaCache first and falling back to FeedApi when the
 * cache yields nothing. The fallback fetches the feed items for the id and accepts the answer only
 * when it holds exactly one item, whose media list becomes the result. Either way the list, or the
 * error's localized message, goes to MediaCallback.
 */
package com.calbetor.android_calbetor.domain.assets;

import com.calbetor.android_calbetor.data.cache.MediaCache;
import com.calbetor.android_calbetor.data.service2.FeedApi;
import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.domain.model.Media;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class FeedPostMediaLoader implements MediaLoader {

    private final FeedApi feedRepository;
    private final MediaCache mediaRepository;

    public FeedPostMediaLoader(FeedApi feedRepository, MediaCache mediaRepository){
        this.feedRepository = feedRepository;
        this.mediaRepository = mediaRepository;
    }

    @Override
    public void loadMedia(String feedId, final MediaCallback callback) {
        // switchIfEmpty subscribes to the fallback only when the cache completes without emitting.
        // Even so, loadFeedPost(feedId) is called right here to build that Observable, before
        // anything is subscribed.
        mediaRepository.loadMediaList(feedId)
                .switchIfEmpty(loadFeedPost(feedId))
                .subscribe(new ResultSubscriber<List<Media>>() {
                    @Override protected void onAnyResult(List<Media> model) {
                        callback.onMediaLoaded(model);
                    }

                    @Override protected void onAnyError(Throwable throwable) {
                        callback.onError(throwable.getLocalizedMessage());
                    }
                });
    }

    private Observable<ModelResult<List<Media>>> loadFeedPost(String feedId){
        return feedRepository.getFeedItems(feedId)
                .flatMap(new Func1<ModelResult<List<BaseFeedItem>>, Observable<ModelResult<List<Media>>>>() {
                    @Override
                    public Observable<ModelResult<List<Media>>> call(ModelResult<List<BaseFeedItem>> listModelResult) {
                        // Zero items and several items both end in the "Feed is not unique" error.
                        // The single item is cast to GenericPost, so any other BaseFeedItem type
                        // fails with a ClassCastException that reaches onError. The result is
                        // wrapped with a fixed code of 200.
                        if(listModelResult.getModel().size() == 1) {
                            GenericPost genericPost = (GenericPost) listModelResult.getModel().get(0);
                            return Observable.just(new ModelResult<>(genericPost.getMediaList(), 200));
                        }
                        return Observable.error(new RuntimeException("Feed is not unique"));
                    }
                });
    }
}
