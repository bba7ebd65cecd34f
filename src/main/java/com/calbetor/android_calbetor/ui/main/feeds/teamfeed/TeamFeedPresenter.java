/*
 * Presenter contract for the team feed; attachView supplies the view and team that the other
 * requests act on.
 */
package com.calbetor.android_calbetor.ui.main.feeds.teamfeed;

import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.main.feeds.base.FeedPresenter;

public interface TeamFeedPresenter<T extends TeamFeedView> extends FeedPresenter<T> {

    void attachView(TeamFeedView view, Team team);

    void loadFeed();

    void fetchFeed();

    void unloadFeed();

    void trackFeedStart();

    void uploadAssets(String teamId, String url);

}
