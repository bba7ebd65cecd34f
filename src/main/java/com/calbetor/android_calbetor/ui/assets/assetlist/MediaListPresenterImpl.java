/*
 * Keeps the media list state for MediaListFragment and fills it from one of three sources. A feed
 * post has its media fetched by post id through MediaLoader, a live event's media list is shown
 * directly, and a list of assets is wrapped into Media items. reload uses the first of these that
 * is set; onCreate restores every field from a Bundle and onSaveInstanceState writes them under
 * the same keys. While a view is attached the presenter is registered on the default EventBus, and
 * its asset events remove entries from the list.
 */
package com.calbetor.android_calbetor.ui.assets.assetlist;

import android.content.Context;
import android.os.Bundle;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.assets.MediaEditor;
import com.calbetor.android_calbetor.domain.assets.MediaLoader;
import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.domain.model.LiveEventItem;
import com.calbetor.android_calbetor.domain.model.Media;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MediaListPresenterImpl extends BasePresenter implements MediaEditor.MediaEditCallback,
        MediaLoader.MediaCallback, MediaListPresenter {

    private final MediaEditor assetRepository;
    private final MediaLoader mediaLoader;
    private MediaListView view;
    private com.calbetor.android_calbetor.domain.model.GenericPost feedItem;
    private LiveEventItem liveEventItem;

    private List<Asset> images;
    private List<Media> mediaList;
    private int imagePosition;
    private Team team;
    private String teamGuid;

    @Override
    public void onError(String error) {
        // The passed message is replaced by the default error string.
        if (isViewAttached(view)) {
            view.showError(getString(R.string.default_error));
        }
    }

    @Override
    public void onSuccess(Asset asset) {
        // The list itself is left unchanged here; the view is told to drop the matching entry when
        // a feed item or live event is set.
        if (mediaList.contains(asset)) {
            int indexOf = mediaList.indexOf(asset);
            Media media = mediaList.get(indexOf);
            if (isViewAttached(view)) {
                if (feedItem != null) {
                    view.updateMedia(media, mediaList);
                }
                if (liveEventItem != null) {
                    view.updateMedia(media, mediaList);
                }

            }
        }
    }

    @Override
    public void onMediaEditError(String error) {
        if (isViewAttached(view)) {
            view.showError(error);
        }
    }

    @Override
    public void detachView() {
        this.view = null;
        // Unregistering with the detach means no EventBus events reach the presenter without a
        // view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void attachView(MediaListView view) {
        this.view = view;
        EventBus.getDefault().register(this);
    }

    public MediaListPresenterImpl(Context context, MediaEditor assetRepository, MediaLoader mediaLoader) {
        super(context);
        this.assetRepository = assetRepository;
        this.mediaLoader = mediaLoader;
    }

    @Override
    public void reload() {
        if (feedItem != null) {
            showFeedItem(feedItem);
        } else if (liveEventItem != null) {
            showLiveEvent(liveEventItem);
        } else if (images != null) {
            displayAssets(images);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // A missing key yields null or 0, so every field is overwritten even when the bundle lacks
        // it.
        if (bundle != null) {
            mediaList = bundle.getParcelableArrayList("media");
            imagePosition = bundle.getInt("image_position");
            team = bundle.getParcelable("team");
            teamGuid = bundle.getString("teamGuid");
            feedItem = bundle.getParcelable("feedItem");
            liveEventItem = bundle.getParcelable("live_ente_item");
            images = bundle.getParcelableArrayList("images");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The raw ArrayList casts require both lists to be ArrayList instances or null; another
        // List type would throw ClassCastException.
        outState.putParcelableArrayList("media", (ArrayList) mediaList);
        outState.putInt("image_position", imagePosition);
        outState.putParcelable("team", team);
        outState.putString("teamGuid", teamGuid);
        outState.putParcelable("feedItem", feedItem);
        outState.putParcelable("live_ente_item", liveEventItem);
        outState.putParcelableArrayList("images", (ArrayList) images);
    }

    @Override
    public GenericPost getFeedItem() {
        return this.feedItem;
    }

    @Override
    public LiveEventItem getLiveEventItem() {
        return liveEventItem;
    }

    @Override
    public List<Asset> getImages() {
        return images;
    }

    @Override
    public void openAsset(int position) {
        // The removal call depends on the source, and MediaEditor reports back through onSuccess
        // or onMediaEditError on this object.
        if (this.feedItem != null) {
            assetRepository.removeAssetFromPost(feedItem, mediaList.get(position).getmAsset(), this);
        } else if (this.liveEventItem != null) {
            assetRepository.removeAssetFromEvent(liveEventItem, mediaList.get(position).getmAsset(), this);
        } else {
            assetRepository.removeAsset(mediaList.get(position).getmAsset(), this);
        }
    }

    @Override
    public Team getTeam() {
        return team;
    }

    @Override
    public String getTeamGuid() {
        return teamGuid;
    }

    @Override
    public int getImagePosition() {
        return imagePosition;
    }

    @Override
    public void setImagePosition(int position) {
        this.imagePosition = position;
    }

    @Override
    public List<Media> getMediaList() {
        return mediaList;
    }

    private void displayAssets(List<Asset> images) {
        List<Media> newMediaList = new ArrayList<>();
        for (Asset asset : images) {
            // Each asset becomes a Media from its mime type and original URL, keeping the asset
            // itself.
            newMediaList.add(new Media(asset.getMimeType(), asset.getOriginalUrl(), asset));
        }
        mediaList = newMediaList;
        // Clamps the position to the last entry, e.g. position 7 with 5 assets becomes 4; an empty
        // list gives -1.
        if (imagePosition >= newMediaList.size()) {
            imagePosition = newMediaList.size() - 1;
        }
        if (isViewAttached(view)) {
            view.showMediaList(newMediaList, this.imagePosition);
        }
    }

    private void showLiveEvent(LiveEventItem liveEventItem) {
        // Keeps the list object returned by the live event as the current media list.
        mediaList = liveEventItem.getMedia();
        if (isViewAttached(view)) {
            view.showMediaList(liveEventItem.getMedia(), this.imagePosition);
        }
    }

    private void showFeedItem(GenericPost feedItem) {
        if (isViewAttached(view)) {
            // Progress stays up until onMediaLoaded delivers the result.
            view.showProgress();
        }
        mediaLoader.loadMedia(feedItem.getPostId(), this);
    }

    @Override
    public void onMediaLoaded(List<Media> mediaList) {
        // Replaces the whole list with the loaded one.
        this.mediaList = mediaList;
        if (isViewAttached(view)) {
            view.showMediaList(mediaList, imagePosition);
        }
    }

    // Delivered by EventBus: drops the event's asset from the shown list
    public void onEventMainThread(EventMessages.AssetEventPost eventPost) {
        Asset asset = eventPost.asset;
        // Events arriving without an attached view are ignored and leave the list untouched.
        if (isViewAttached(view)) {
            if (mediaList.contains(asset)) {
                int indexOf = mediaList.indexOf(asset);
                Media media = mediaList.get(indexOf);
                mediaList.remove(indexOf);
                // The view is updated only when the event carries a post or a live event, although
                // the entry is already removed from mediaList.
                if (eventPost.post != null) {
                    view.updateMedia(media, mediaList);
                }
                if (eventPost.liveEvent != null) {
                    view.updateMedia(media, mediaList);
                }
            }
        }
    }


}
