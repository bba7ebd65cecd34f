/*
 * Handles comment socket messages for a live event feed and republishes them on the default
 * EventBus. An added comment becomes currentItem and is posted at once; its tagged guids are then
 * loaded through AssetLoader, each returned asset replaces or appends a media entry, and when no
 * guid is left pending the completed item is posted again. Failed loads are retried on a timer
 * against a per-guid retry budget. An updated comment is posted if it has a name, otherwise live
 * events are refetched after two seconds and the one with the same subtitle is posted. Callbacks
 * act on whatever currentItem and pendingAssets hold when they run.
 */
package com.calbetor.android_calbetor.domain.socket;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.api.model.ApiGameFeedPost;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.assets.AssetLoader;
import com.calbetor.android_calbetor.domain.event.LiveEventsFetcher;
import com.calbetor.android_calbetor.domain.mapper.LiveEventMapper;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.LiveEventItem;
import com.calbetor.android_calbetor.domain.model.Media;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentSocketMessage extends SocketMessage implements
        AssetLoader.AssetCallback,
        LiveEventsFetcher.FetchLiveEventsCallback, SocketMessageHandler {

    public static final String TAG = "b";
    /**
     * Budget given to each tagged guid when a comment is added; onAssetError lowers it by one per
     * retry.
     */
    private static final Integer MAX_RETRIES = 10;
    @Inject
    protected Gson gson;
    @Inject
    protected AssetLoader assetInteractor;
    @Inject
    protected LiveEventsFetcher commentRepository;
    private LiveEventItem currentItem;
    /**
     * Maps asset guid to retries left; a guid is removed when its asset arrives, and an empty map
     * means every tagged asset is in.
     */
    private HashMap<String, Integer> pendingAssets = new HashMap<>();

    public CommentSocketMessage() {

        SipApplication.getInstance().createComponent().injectCommentSocketMessage(this);
    }

    @Override
    public synchronized void onAsset(Asset asset) {

        Log.d(TAG, "Executing CommentSocketMessage#onAssetFetched(Asset) incoming asset: " + asset.toString() + " with url: " + asset.getMediumUrl());
        pendingAssets.remove(asset.getGuid());
        updateCurrentItemMedia(asset);

        if (pendingAssets.isEmpty()) {
            EventBus.getDefault().post(new EventMessages.LiveEventBox(currentItem));
        }
    }

    @Override
    public void onLiveEventsFetched(List<LiveEventItem> items) {

        if (items != null) {
            // Only the first item whose subtitle equals currentItem's is posted; with no match or
            // a null list nothing is posted.
            for (LiveEventItem i : items) {
                if (i.getSubtitle().equals(currentItem.getSubtitle())) {
                    EventBus.getDefault().post(new EventMessages.LiveEventSlot(i));
                    return;
                }
            }
        }

    }

    @Override
    public void onLiveEventsFetchFailed(String message) {

        // On failure the item as received from the socket is posted instead.
        EventBus.getDefault().post(new EventMessages.LiveEventSlot(currentItem));
    }

    private void updateCurrentItemMedia(Asset a) {

        Log.d("CommentPreview", "Updating mCurrentItem medias");
        Media media;
        // Any mime type other than exactly video is treated as photo.
        String mediaType = a.getMimeType().equals("video") ? "video" : "photo";
        media = new Media(mediaType, a.getMediumUrl());
        media.setmAsset(a);
        List<Media> mediaList = currentItem.getMedia();
        boolean foundMatching = false;
        for (int i = 0; i < mediaList.size(); i++) {
            // An entry holding an equal Asset is replaced in place, keeping its position;
            // otherwise the new media is appended at the end.
            if (mediaList.get(i).getmAsset().equals(media.getmAsset())) {
                Log.d("CommentPreview", "Matching asset found!");
                mediaList.set(i, media);
                foundMatching = true;
                break;
            }
        }

        if (!foundMatching) {
            Log.d("CommentPreview", "Didn't found matching asset, we will add it");
            mediaList.add(media);
        }
        currentItem.setMedia(mediaList);
    }


    @Override
    public void onAssetError(final String assetId, String assetError) {

        // Each error starts its own Timer, so the retry runs two seconds later on that timer's
        // thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                // Guids already delivered, or cleared by a newer added comment, are not retried.
                if (pendingAssets.containsKey(assetId)) {
                    int retries = pendingAssets.get(assetId);
                    // With 10 retries left a failure reloads and stores 9; at 0 nothing reloads
                    // and 0 is stored, so the guid stays pending and LiveEventBox is not posted
                    // for this comment.
                    if (retries > 0) {
                        Log.d("CommentPreview", "CommentSocketMessage#onErrorFetcingAsset" + String.format("Trying (%d) to get the assets from the image with assetID %s", retries, assetId));
                        assetInteractor.loadAsset(assetId, CommentSocketMessage.this);
                        retries = retries - 1;
                    }
                    pendingAssets.put(assetId, retries);
                }
            }
        }, TimeUnit.SECONDS.toMillis(2));
    }


    @Override
    public void onMessage(JSONObject message) {

        Log.d("CommentPreview", "Getting comment through Sockets, Json payload:" + message.toString());

        // getAction yields an empty string for a missing key, so unknown or absent actions fall
        // through every branch.
        String action = getAction(message);

        try {

            if (action.equals(addedValue) || action.equals(updatedValue)) {
                Log.d("CommentPreview", "Broadcasting comment from CommentSocketMessage");

                if (action.equals(addedValue)) {
                    ApiGameFeedPost post = gson.fromJson(message.getJSONObject("message").toString(), ApiGameFeedPost.class);
                    currentItem = LiveEventMapper.toLiveEventItem(post);
                    EventBus.getDefault().post(new EventMessages.LiveEventCell(currentItem));
                    Log.d("CommentPreview", "Requesting Assets to the mGetAssetsInteractor");
                    // Cleared before the new guids go in, so guids of the previous comment cannot
                    // hold back this comment's final post.
                    pendingAssets.clear();

                    // Without tags no asset is loaded and only the LiveEventCell above is posted.
                    if (currentItem.getTags() != null && !currentItem.getTags().isEmpty()) {

                        // Every guid is registered before any load starts, so an asset returned at
                        // once cannot empty the map while others are still unregistered.
                        for (String photoGuid : currentItem.getTags()) {
                            pendingAssets.put(photoGuid, MAX_RETRIES);
                        }

                        for (String photoGuid : currentItem.getTags()) {
                            Log.d("CommentPreview", "Requesting Asset to the mGetAssetsInteractor for photoGuid " + photoGuid);
                            assetInteractor.loadAsset(photoGuid, CommentSocketMessage.this);
                        }
                    }

                } else if (action.equals(updatedValue)) {

                    ApiGameFeedPost post = gson.fromJson(message.getJSONObject("message").toString(), ApiGameFeedPost.class);
                    currentItem = LiveEventMapper.toLiveEventItem(post);

                    if (currentItem.getName() != null && !currentItem.getName().isEmpty()) {
                        EventBus.getDefault().post(new EventMessages.LiveEventSlot(currentItem));
                    } else { // No name yet: fetch the live events again after a delay
                        final Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // Reads currentItem when the timer fires, which by then may hold a
                                // newer comment.
                                commentRepository.fetchLiveEvents(currentItem.getCode(), currentItem.getGroupId(), CommentSocketMessage.this);
                            }
                        }, TimeUnit.SECONDS.toMillis(2));
                    }
                }
            } else if (action.equals(deletedValue)) {

                // Deletions are mapped and posted as LiveEventRef without touching currentItem or
                // pendingAssets.
                ApiGameFeedPost post = gson.fromJson(message.getJSONObject("message").toString(), ApiGameFeedPost.class);
                LiveEventItem item = LiveEventMapper.toLiveEventItem(post);
                EventBus.getDefault().post(new EventMessages.LiveEventRef(item));
            }

        } catch (JSONException | JsonSyntaxException ignore) {
        }
    }
}
