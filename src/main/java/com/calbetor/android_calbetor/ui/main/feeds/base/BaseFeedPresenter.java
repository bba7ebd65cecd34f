/*
 * Shared presenter for feed screens: it holds the attached FeedView, forwards remove, delete and
 * like requests to injected interactors, and reports their results back to that view. attachView
 * also registers the presenter on the default EventBus and detachView unregisters it, so the
 * onEventMainThread handlers only receive events while a view is attached. Each callback checks
 * isViewAttached before touching the view, because results can arrive after detachView has cleared
 * it. Native ad clicks fetch the last visited team, fill the ad's URL template from the team and
 * the stored email, track the click and open the URL with an ACTION_VIEW intent.
 */
package com.calbetor.android_calbetor.ui.main.feeds.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.analytics.EventBuilder;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.interactor.FeedItemWarningPreferences;
import com.calbetor.android_calbetor.domain.interactor.RemoveFeedItemInteractor;
import com.calbetor.android_calbetor.domain.feed.LikePostInteractor;
import com.calbetor.android_calbetor.domain.interactor.settings.TeamSelection;
import com.calbetor.android_calbetor.domain.team.TeamDeleter;
import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.domain.model.NativeAd;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import de.greenrobot.event.EventBus;

public abstract class BaseFeedPresenter<T extends FeedView> extends BasePresenter
        implements LikePostInteractor.LikePostCallback, TeamDeleter.TeamDeleteCallback
        , RemoveFeedItemInteractor.RemoveFeedItemCallback, FeedPresenter<T> {

    /**
     * Set by attachView and cleared by detachView; the null between them is what each
     * isViewAttached check guards against.
     */
    private FeedView view;

    // whether or not to warn the user.
    protected final FeedItemWarningPreferences feedItemWarningPreferences;
    /**
     * Also visible to subclasses; here teamSelection serves ad clicks, removeFeedItemInteractor
     * hiding, teamDeleter deleting and likePostInteractor likes.
     */
    protected final TeamSelection teamSelection;
    protected final RemoveFeedItemInteractor removeFeedItemInteractor;
    protected final TeamDeleter teamDeleter;
    protected final LikePostInteractor likePostInteractor;

    public BaseFeedPresenter(Context context,
                             RemoveFeedItemInteractor removeFeedItemInteractor,
                             TeamSelection teamSelection,
                             FeedItemWarningPreferences feedItemWarningPreferences,
                             TeamDeleter teamDeleter,
                             LikePostInteractor likePostInteractor) {
        super(context);
        this.feedItemWarningPreferences = feedItemWarningPreferences;
        this.removeFeedItemInteractor = removeFeedItemInteractor;
        this.teamSelection = teamSelection;
        this.teamDeleter = teamDeleter;
        this.likePostInteractor = likePostInteractor;
    }

    @Override
    public void detachView() {
        this.view = null;
        // The isRegistered checks make repeated attach or detach calls a no-op for the bus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void attachView(FeedView view) {
        this.view = view;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void removeItem(BaseFeedItem item) {
        // Repeats the fragment's pinned-post guard because this method is also called directly,
        // for example by onAdDismissed, without passing through onHideItem; a refused item hides
        // progress and shows the error instead of reaching the interactor.
        if (item != null &&
                item instanceof GenericPost &&
                ((GenericPost) item).isPinned()) {
            // Can not hide pinned post
            if (isViewAttached(view)) {
                view.hideProgress();
                view.showSnackbar(getString(R.string.error_item_can_not_be_removed_from_feed));
            }
            return;
        }

        // This presenter is the callback, so the result arrives through one of the callback
        // methods below.
        removeFeedItemInteractor.removeFeedItem(item.getGuid(), this);
    }

    @Override
    public void deleteItem(BaseFeedItem item) {
        teamDeleter.deleteArticle(item.getGuid(), this);
    }

    @Override
    public void likePost(GenericPost item) {
        likePostInteractor.likePost(item, this);
    }

    @Override
    public boolean shouldShowDeleteWarning() {
        // The stored preference is phrased as "not show", so it is inverted: warn unless the user
        // opted out. The hide check below works the same way.
        return !feedItemWarningPreferences.isNotShowDeleteFeedItemWarning();
    }

    @Override
    public boolean shouldShowHideWarning() {
        return !feedItemWarningPreferences.isNotShowHideFeedItemWarning();
    }

    @Override
    public void onFeedItemRemoved(String guid) {
        if (isViewAttached(view)) {
            view.removeItemById(guid);
        }
    }

    @Override
    public void onSuccess(GenericPost post) {
        // do nothing
    }

    @Override
    public void onRemoveError(String error) {
        if (isViewAttached(view)) {
            view.showSnackbar(error);
        }
    }

    @Override
    public void onSuccess(String guid) {
        if (isViewAttached(view)) {
            view.removeItemById(guid);
        }
    }

    @Override
    public void onError(String error) {
        if (isViewAttached(view)) {
            view.showSnackbar(error);
        }
    }

    @Override
    public void onError(String error, GenericPost item) {
        if (isViewAttached(view)) {
            view.showSnackbar(error);
        }
    }

    @Override
    public void onNativeAdClicked(final NativeAd nativeAd) {
        teamSelection.getLastVisitedTeam(new TeamSelection.TeamSelectionCallback() {
            @Override
            public void onTeamSelected(Team team) {
                // The email may be null; buildCtaUrl then fills its placeholder with an empty
                // string.
                String email = SipApplication.getInstance()
                        .getDataStore()
                        .getString(SipApplication.getAppContext(), "email");
                String urlTemplate = nativeAd.getUrlTemplate();

                String url = buildCtaUrl(urlTemplate, team, email);

                // Advertiser falls back to an empty name, and format is Video whenever a video URL
                // is set, else Image; both only go into the tracked event.
                String advertiser = nativeAd.getTeam() != null ? nativeAd.getTeam().getName() : "";
                String format = !TextUtils.isEmpty(nativeAd.getVideoUrl()) ? "Video" : "Image";

                // track the ad click
                SipApplication.getInstance()
                        .getDomainManager()
                        .trackEventData(new EventBuilder()
                                .setEventName("Ad.FeedItem")
                                .setAction("CTA")
                                .setLabel(nativeAd.getGuid())
                                .setTeam(advertiser)
                                .addAttribute(url)
                                .addAttribute(nativeAd.getHeadline())
                                .addAttribute(format)
                                .build());

                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                // NEW_TASK lets the presenter's stored context start the activity even when that
                // context is not an Activity.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        });
    }

    /**
     * Replaces each placeholder with a team value or a fallback; String.replace substitutes every
     * occurrence literally. Example: "?t=[TEAMID]&n=[TEAMNAME]" with team id "42" and a null name
     * becomes "?t=42&n=". A missing primary color gets the fixed value below instead of an empty
     * string.
     */
    private String buildCtaUrl(String template, Team team, String email) {
        String url = template.replace("[TEAMID]", team.getTeamId());

        if (email != null) {
            url = url.replace("[EMAIL]", email);
        } else {
            url = url.replace("[EMAIL]", "");
        }

        // default color when the team has none
        if (!TextUtils.isEmpty(team.getPrimaryColor())) {
            url = url.replace("[RGBCOLOR]", team.getPrimaryColor());
        } else {
            url = url.replace("[RGBCOLOR]", "0062b6");
        }

        if (team.getName() != null) {
            url = url.replace("[TEAMNAME]", team.getName());
        } else {
            url = url.replace("[TEAMNAME]", "");
        }

        if (team.getSport() != null) {
            url = url.replace("[SPORT]", team.getSport());
        } else {
            url = url.replace("[SPORT]", "");
        }
        return url;
    }

    /**
     * Bus handler that swaps an old post for its replacement in the view.
     */
    public void onEventMainThread(EventMessages.PostPair pair) {
        if (isViewAttached(view)) {
            view.replacePost(pair.oldPost, pair.newPost);
        }
    }

    /**
     * Generic items are applied as posts and events as events; an item of any other type is not
     * applied, yet the view still scrolls to the top.
     */
    public void onEventMainThread(EventMessages.FeedItemHolder holder) {
        if (isViewAttached(view)) {
            if (holder.item.getBaseType().equals("generic")) {
                view.onPostUpdated((GenericPost) holder.item);
            } else if (holder.item.getBaseType().equals("event")) {
                view.updateEvent((Event) holder.item);
            }
            view.scrollToTop();
        }
    }

    /**
     * Removes each guid in turn, rechecking the attached view for every guid.
     */
    public void onEventMainThread(EventMessages.StringArray guids) {
        for (String id : guids.guids) {
            if (isViewAttached(view)) {
                view.removeItemById(id);
            }
        }
    }
}
