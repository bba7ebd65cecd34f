/*
 * Removes an asset through RxJava chains built from small Func1 factories, where each stage starts
 * only after the previous one emits. removeAsset first loads the post that owns the asset from
 * FeedCache, then hands it to removeAssetFromPost. The post path reads the current media from
 * MediaCache by post id and saves the article through TeamApi. The event path reads media straight
 * from the LiveEventItem and calls EventApi.attachEventMedia. On success, both paths post an
 * AssetEventPost on the default EventBus, call onSuccess and then replace the parent's media list.
 */
package com.calbetor.android_calbetor.domain.assets;

import android.util.Log;

import com.calbetor.android_calbetor.data.api.model.ApiTeamArticleResponse;
import com.calbetor.android_calbetor.data.cache.FeedCache;
import com.calbetor.android_calbetor.data.cache.MediaCache;
import com.calbetor.android_calbetor.data.service2.AssetApi;
import com.calbetor.android_calbetor.data.service2.EventApi;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.domain.model.LiveEventItem;
import com.calbetor.android_calbetor.domain.model.Media;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Removes an asset from a post or an event in three stages. It first sends the parent its
 * remaining media, then deletes the asset, then rebuilds the local media list. An error at any
 * stage stops the later stages and reaches onMediaEditError.
 */
public class MediaEditorImpl implements MediaEditor {

    private static final String TAG = "b";

    private final AssetApi assetRepository;
    /**
     * Used only in removeAsset, to find the post that owns an asset.
     */
    private final FeedCache postRepository;
    private final EventApi eventRepository;
    /**
     * Used only for saveArticle in the post path.
     */
    private final TeamApi photoRepository;
    /**
     * Holds a post's media list, keyed by post id, which is read both before and after the
     * deletion; loadAssetMedia is also called on it after a 200 delete.
     */
    private final MediaCache mediaCache;

    /**
     * Parameters arrive in a different order from the field declarations, so match them by type
     * when wiring this class.
     */
    public MediaEditorImpl(FeedCache postRepository, EventApi eventRepository, TeamApi photoRepository, AssetApi assetRepository, MediaCache mediaCache) {
        this.assetRepository = assetRepository;
        this.postRepository = postRepository;
        this.eventRepository = eventRepository;
        this.photoRepository = photoRepository;
        this.mediaCache = mediaCache;
    }

    @Override
    public void removeAssetFromEvent(final LiveEventItem event, final Asset asset, final MediaEditCallback callback) {
        // Stages run in order: send the filtered guid list with attachEventMedia, delete the
        // asset, then filter the in-memory media. Example: media with assets A, B and C, removing
        // B, sends [A, C], deletes B and ends with [A, C].
        buildEventDeletion(event, asset)
                .flatMap(filterEventMedia(event, asset))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<List<Media>>() {
                    @Override
                    protected void onAnyError(Throwable th) {
                        callback.onMediaEditError(th.getLocalizedMessage());
                    }

                    @Override
                    protected void onAnyResult(List<Media> mediaList) {
                        // setMedia runs last, after the bus post and onSuccess, so code in
                        // onSuccess still reads the old list from event.
                        EventBus.getDefault().post(new EventMessages.AssetEventPost(asset, event, null));
                        callback.onSuccess(asset);
                        event.setMedia(mediaList);
                    }
                });
    }

    /**
     * Ignores the deletion result and rebuilds the list from event.getMedia() as it stands when
     * this stage runs.
     */
    private Func1<ModelResult<Object>, Observable<ModelResult<List<Media>>>> filterEventMedia(final LiveEventItem event, final Asset asset) {
        return new Func1<ModelResult<Object>, Observable<ModelResult<List<Media>>>>() {
            @Override
            public Observable<ModelResult<List<Media>>> call(ModelResult<Object> apiTeamArticleResponseModelResult) {
                List<Media> mediaList = new ArrayList<>();

                for (Media item : event.getMedia()) {
                    // Each media item here must carry an asset with a non-null guid, since the
                    // guid is dereferenced directly.
                    if (!item.getmAsset().getGuid().equals(asset.getGuid())) {
                        mediaList.add(item);
                    }
                }
                // The fixed 200 status wraps the local list so it matches the ModelResult type the
                // subscriber expects.
                return Observable.just(new ModelResult<>(mediaList, 200));
            }
        };
    }

    /**
     * The delete is chained after the event update, so the asset is only deleted once
     * attachEventMedia has emitted.
     */
    private Observable<ModelResult<Object>> buildEventDeletion(LiveEventItem item, Asset asset) {
        return buildEventCacheDelete(item, asset)
                .flatMap(deleteAssetRequest(asset));
    }

    private Func1<ModelResult<Object>, Observable<ModelResult<Object>>> deleteAssetRequest(final Asset asset) {
        return new Func1<ModelResult<Object>, Observable<ModelResult<Object>>>() {
            @Override
            public Observable<ModelResult<Object>> call(ModelResult<Object> modelResult) {
                // The incoming result is ignored: deleteAsset runs once attachEventMedia emits,
                // whatever status it returned; only an error stops it.
                return assetRepository.deleteAsset(asset)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    @Override
    public void removeAsset(final Asset asset, final MediaEditCallback callback) {
        // No schedulers are set on this outer lookup; removeAssetFromPost applies its own.
        postRepository.loadPostForAsset(asset)
                .subscribe(new ResultSubscriber<GenericPost>() {
                    @Override
                    protected void onAnyError(Throwable th) {
                        callback.onMediaEditError(th.getLocalizedMessage());
                    }

                    @Override
                    protected void onAnyResult(GenericPost post) {
                        // The post found for the asset becomes the parent, so the rest follows the
                        // post path with the same callback.
                        removeAssetFromPost(post, asset, callback);

                    }
                });
    }

    @Override
    public void removeAssetFromPost(final GenericPost post, final Asset asset, final MediaEditCallback callback) {
        Log.d(TAG, "Deleting asset from generic post...");
        // Stages: load cached media, filter it, save the article with the remaining guids, delete
        // the asset, run the cache step, then reload the post's media. The outer subscribeOn and
        // observeOn decide where the chain starts and where the subscriber runs, and inner
        // requests add their own.
        buildPostDeletion(post, asset)
                .flatMap(deleteCachedAsset(asset))
                .flatMap(fetchPostAssets(post))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<List<Media>>() {
                    @Override
                    protected void onAnyError(Throwable th) {
                        callback.onMediaEditError(th.getLocalizedMessage());
                    }

                    @Override
                    protected void onAnyResult(List<Media> assets) {
                        // liveEvent is null here, which tells AssetEventPost subscribers that the
                        // asset came from a post.
                        EventBus.getDefault().post(new EventMessages.AssetEventPost(asset, null, post));
                        Log.d(TAG, String.format("Going back to the UI, %d medias were fetched from cache and are going back to the UI", assets.size()));
                        callback.onSuccess(asset);
                        // The post's list is replaced only after the bus post and onSuccess, so
                        // both still see the old list on post.
                        post.setMediaList(assets);
                    }
                });
    }

    /**
     * The guid list sent to saveArticle comes from the cached media, not from post itself.
     */
    private Observable<ModelResult<Object>> buildPostDeletion(GenericPost post, Asset asset) {
        return mediaCache.loadMediaList(post.getId())
                .flatMap(filterRemainingAssets(asset))
                .flatMap(updatePostPhotoGuids(post))
                .flatMap(deleteAssetAfterPostUpdate(asset));
    }

    /**
     * Ignores the saveArticle response, so the asset is deleted whatever status the save returned,
     * as long as it emitted without an error.
     */
    private Func1<ModelResult<ApiTeamArticleResponse>, Observable<ModelResult<Object>>> deleteAssetAfterPostUpdate(final Asset asset) {
        return new Func1<ModelResult<ApiTeamArticleResponse>, Observable<ModelResult<Object>>>() {
            @Override
            public Observable<ModelResult<Object>> call(ModelResult<ApiTeamArticleResponse> modelResult) {
                return assetRepository.deleteAsset(asset)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    private Func1<ModelResult<Object>, Observable<ModelResult<List<Media>>>> fetchPostAssets(final GenericPost post) {
        return new Func1<ModelResult<Object>, Observable<ModelResult<List<Media>>>>() {
            @Override
            public Observable<ModelResult<List<Media>>> call(ModelResult<Object> apiEventUpdateResponseModelResult) {
                Log.d(TAG, "Fetching the article's assets from cache...");
                // Reloads by post id whatever the previous stage emitted, so the list handed to
                // onSuccess is the cache's state at this point.
                return mediaCache.loadMediaList(post.getId());
            }
        };
    }

    private Func1<ModelResult<Object>, Observable<ModelResult<Object>>> deleteCachedAsset(final Asset asset) {
        return new Func1<ModelResult<Object>, Observable<ModelResult<Object>>>() {
            @Override
            public Observable<ModelResult<Object>> call(ModelResult<Object> modelResult) {
                Log.d(TAG, "Deleting the asset from the cache...");
                // Only a 200 from deleteAsset runs loadAssetMedia; any other status is passed on
                // unchanged, and the next stage still runs.
                if (modelResult.getStatusCode() == 200) {
                    Log.d(TAG, "The asset was successfully deleted from the cache");
                    return mediaCache.loadAssetMedia(asset);
                } else {
                    Log.d(TAG, "The previous requests failed, so we are not going to delete the asset from cache");
                    return Observable.just(modelResult);
                }
            }
        };
    }

    /**
     * Wraps the event's current media in a fixed 200 status so it fits filterRemainingAssets,
     * which reads only the model and ignores the status.
     */
    private Observable<ModelResult<Object>> buildEventCacheDelete(LiveEventItem item, Asset asset) {
        return Observable.just(new ModelResult<>(item.getMedia(), 200))
                .flatMap(filterRemainingAssets(asset))
                .flatMap(updateEventAssets(item));
    }

    private Func1<List<String>, Observable<ModelResult<ApiTeamArticleResponse>>> updatePostPhotoGuids(final GenericPost post) {
        return new Func1<List<String>, Observable<ModelResult<ApiTeamArticleResponse>>>() {
            @Override
            public Observable<ModelResult<ApiTeamArticleResponse>> call(List<String> guids) {
                Log.d(TAG, "Updating the article photo guids...");
                // Resends the post's team id, title, body, category and visibility unchanged,
                // along with the filtered guid list; post must have a team, since its id is read
                // here.
                return photoRepository.saveArticle(false, post.getId(), "", post.getTeam().getId(), post.getTitle(), post.getBody(), post.getCategory(), post.getVisibility(), guids)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    private Func1<List<String>, Observable<ModelResult<Object>>> updateEventAssets(final LiveEventItem item) {
        return new Func1<List<String>, Observable<ModelResult<Object>>>() {
            @Override
            public Observable<ModelResult<Object>> call(List<String> mediaList) {
                // mediaList holds asset guids from filterRemainingAssets, not Media objects; no
                // schedulers are applied to this request.
                return eventRepository.attachEventMedia(item.getSubtitle(), item.getCode(), item.getGroupId(), item.getDescription(), mediaList);
            }
        };
    }

    /**
     * Keeps the guid of every media whose asset is not equal to the removed one, so all duplicates
     * of that asset are dropped; an empty model gives an empty list, which is still passed on.
     */
    private Func1<ModelResult<List<Media>>, Observable<List<String>>> filterRemainingAssets(final Asset asset) {
        return new Func1<ModelResult<List<Media>>, Observable<List<String>>>() {
            @Override
            public Observable<List<String>> call(ModelResult<List<Media>> modelResult) {
                List<String> guids = new ArrayList<>();
                for (Media media : modelResult.getModel()) {
                    // Uses Asset.equals, while filterEventMedia compares guid strings, so the
                    // server list and the local list agree only if asset equality follows the
                    // guid.
                    if (!media.getmAsset().equals(asset)) {
                        guids.add(media.getmAsset().getGuid());
                        Log.d(TAG, "We are going to keep the asset with id: " + media.getmAsset().getGuid());
                    } else {
                        Log.d(TAG, "We are going to filter the asset with id: " + media.getmAsset().getGuid());
                    }

                }
                return Observable.just(guids);
            }
        };
    }
}
