/*
 * Drives the team feed. attachView stores the view and team and subscribes to the default
 * EventBus. Feed requests then go to the FeedInteractor and team reloads to the TeamInteractor,
 * and both report back through the callbacks here. Results and bus events are forwarded only while
 * the view is attached, and detachView clears the view and unsubscribes. The team is saved to and
 * restored from a Bundle under "team", and every request reads its id, so a team must be present
 * before any load.
 */
package com.calbetor.android_calbetor.ui.main.feeds.teamfeed;

import android.content.Context;
import android.os.Bundle;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.service.UpdateTeamAssetsService;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.interactor.FeedItemWarningPreferences;
import com.calbetor.android_calbetor.domain.interactor.RemoveFeedItemInteractor;
import com.calbetor.android_calbetor.domain.feed.LikePostInteractor;
import com.calbetor.android_calbetor.domain.interactor.settings.TeamSelection;
import com.calbetor.android_calbetor.domain.interactor.settings.UgcFlowStore;
import com.calbetor.android_calbetor.domain.team.FeedInteractor;
import com.calbetor.android_calbetor.domain.team.TeamDeleter;
import com.calbetor.android_calbetor.domain.team.TeamInteractor;
import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.main.feeds.base.BaseFeedPresenter;

import de.greenrobot.event.EventBus;

import java.util.List;

public class TeamFeedPresenterImpl<T extends TeamFeedView> extends BaseFeedPresenter<T>
        implements TeamInteractor.TeamCallback, FeedInteractor.FeedCallback, TeamFeedPresenter<T> {

    private final FeedInteractor feedLoader;
    private final TeamInteractor feedRefresher;
    private final UgcFlowStore tracker;
    private Team team;
    private TeamFeedView view;

    public TeamFeedPresenterImpl(
            Context context,
            FeedInteractor feedLoader,
            RemoveFeedItemInteractor removeFeedItemInteractor,
            TeamSelection teamSelection,
            FeedItemWarningPreferences feedItemWarningData,
            TeamDeleter teamDeleter,
            LikePostInteractor likePostInteractor,
            TeamInteractor feedRefresher,
            UgcFlowStore tracker) {

        super(context, removeFeedItemInteractor, teamSelection, feedItemWarningData, teamDeleter, likePostInteractor);
        this.feedLoader = feedLoader;
        this.feedRefresher = feedRefresher;
        this.tracker = tracker;
    }

    @Override
    public void attachView(TeamFeedView view, Team team) {
        super.attachView(view);
        this.view = view;
        this.team = team;
        // The isRegistered check keeps repeated attachView calls from registering twice, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void detachView() {
        super.detachView();
        this.view = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        out.putParcelable("team", team);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey("team")) {
            team = savedInstanceState.getParcelable("team");
        }
    }

    @Override
    public void trackFeedStart() {
        // The flow name is stored before the start event is tracked, both under UGC.feed.
        tracker.setFlowName("UGC.feed");
        SipApplication.getInstance().getDomainManager().trackEventWithValue("UGC.feed", "start", "", null, null);
    }

    @Override
    public void loadFeed() {
        if (isViewAttached(view)) {
            view.showProgress();
        }
        // Progress is shown only for an attached view, but the request is sent either way; its
        // result arrives in onFeed or onFeedError.
        feedLoader.fetchFeed(team.getTeamId(), this);
    }

    @Override
    public void unloadFeed() {
        feedLoader.refreshFeed(team.getTeamId(), this);
    }

    @Override
    public void fetchFeed() {
        feedRefresher.loadTeam(this, team.getTeamId());
    }

    @Override
    public void uploadAssets(String teamId, String url) {
        // The intent is built from the stored team and the url; the teamId argument is not read
        // here.
        context.startService(UpdateTeamAssetsService.createIntent(context, team, url));
    }

    public void onEventMainThread(EventMessages.KeyHolder message) {
        // Only messages for this presenter's team trigger a team reload; others are ignored.
        if (team.getTeamId().equals(message.teamId) && isViewAttached(view)) {
            fetchFeed();
        }
    }

    @Override
    public void onEventMainThread(EventMessages.FeedItemHolder holder) {
        if (isViewAttached(view)) {
            if (holder.item.getTeamGuid().equals(team.getTeamId())) {
                // Items of base type "generic" update a post and "event" update an event; an item
                // of any other type for this team still scrolls the list to the top.
                if (holder.item.getBaseType().equals("generic")) {
                    view.onPostUpdated((GenericPost) holder.item);
                } else if (holder.item.getBaseType().equals("event")) {
                    view.updateEvent((Event) holder.item);
                }
                view.scrollToTop();
            }
        }
    }

    @Override
    public void onTeam(Team team) {
        if (isViewAttached(view)) {
            view.setTeam(team);
        }
    }

    @Override
    public void onTeamError(String message) {
        if (isViewAttached(view)) {
            // The interactor's message is not shown; a generic error string is used instead.
            view.showSnackbar(getString(R.string.default_error));
        }
    }

    @Override
    public void onFeed(List<BaseFeedItem> items) {
        if (isViewAttached(view)) {
            // Ends the progress indicator started by loadFeed before handing over the full item
            // list.
            view.hideProgress();
            view.showItems(items, 0);
        }
    }

    @Override
    public void onFeedError(String message) {
        if (isViewAttached(view)) {
            view.hideProgress();
            view.showSnackbar(getString(R.string.default_error));
        }
    }

}
