/*
 * Contract that MediaListFragment uses to drive and query its presenter: reloading, acting on a
 * list position, and reading the source items and position state, on top of Presenter's attach and
 * detach for a MediaListView.
 */
package com.calbetor.android_calbetor.ui.assets.assetlist;

import com.calbetor.android_calbetor.domain.model.Asset;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.domain.model.LiveEventItem;
import com.calbetor.android_calbetor.domain.model.Media;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

import java.util.List;

public interface MediaListPresenter extends Presenter<MediaListView> {

    /**
     * In MediaListPresenterImpl this redisplays from the feed item, live event or asset list,
     * whichever is set first.
     */
    void reload();

    /**
     * In MediaListPresenterImpl this asks MediaEditor to remove the asset at this index of the
     * media list.
     */
    void openAsset(int position);

    GenericPost getFeedItem();

    LiveEventItem getLiveEventItem();

    List<Asset> getImages();

    List<Media> getMediaList();

    /**
     * Index into the media list; MediaListPresenterImpl clamps it to the last entry when assets
     * are shown.
     */
    int getImagePosition();

    void setImagePosition(int position);

    Team getTeam();

    String getTeamGuid();
}
