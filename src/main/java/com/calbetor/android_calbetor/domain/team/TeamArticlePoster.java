/*
 * Posts one article to several teams with one save request per team and merges the answers into a
 * single success or error for the caller. It also tells the caller which article guid each team
 * got. The instance keeps a countdown and a failure flag across the requests of one postArticle
 * call. After starting the requests it sends analytics events about the post, getting a tracking
 * id from an injected flow store when none was set.
 */
package com.calbetor.android_calbetor.domain.team;

import android.text.TextUtils;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.api.model.ApiTeamArticleResponse;
import com.calbetor.android_calbetor.data.cache.FeedCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.di.DaggerAppComponent;
import com.calbetor.android_calbetor.domain.interactor.CurrentUserProvider;
import com.calbetor.android_calbetor.domain.interactor.SipIdStore;
import com.calbetor.android_calbetor.domain.interactor.settings.UgcFlowStore;
import com.calbetor.android_calbetor.domain.model.Article;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TeamArticlePoster implements ShareArticle {

    private final TeamApi api;
    private final FeedCache localStore;
    private final SipIdStore articleSource;
    private final CurrentUserProvider settingsStore;

    /**
     * When this is left null, the first post fills it from the injected flow store; setTrackingId
     * overrides that.
     */
    private String trackingId = null;

    /**
     * Filled only by the lazy injection in trackArticlePost, so it stays null when a tracking id
     * was set first.
     */
    @Inject
    UgcFlowStore analytics;
    /**
     * The number of team requests from the current postArticle call that are still unanswered; the
     * answer that brings it to zero reports the overall result.
     */
    private int pendingCount;
    /**
     * Set when any request of the current postArticle call fails, so the last answer can report it.
     */
    private boolean postFailed;
    private String postFailureMessage;

    public TeamArticlePoster(TeamApi api, FeedCache localStore,
                             SipIdStore articleSource, CurrentUserProvider settingsStore) {
        this.api = api;
        this.localStore = localStore;
        this.articleSource = articleSource;
        this.settingsStore = settingsStore;
    }

    @Override
    public void postArticle(List<Team> teams, final Article article, final ShareArticleCallback callback) {
        // The counters are reset on each call, so a new postArticle made while older requests are
        // still answering shares and overwrites this state. With an empty list no request is made
        // and the callback is never called.
        pendingCount = teams.size();
        postFailed = false;
        postFailureMessage = null;
        if (teams.size() == 1) {
            postArticleToTeam(article.hasVideo(), article, callback, teams.get(0));
        } else {
            for (final Team team : teams) {
                postArticleToTeam(article.hasVideo(), article, callback, team);
            }
        }

        List<String> teamIds = new ArrayList<>();
        for (Team team : teams) {
            teamIds.add(team.getTeamId());
        }

        // Tracking runs right after the requests are started and before any answer, so it is
        // recorded whatever the outcome.
        trackArticlePost(teamIds, article);
    }

    private void postArticleToTeam(boolean hasVideo, final Article article,
                                   final ShareArticleCallback callback, final Team team) {

        api.saveArticle(hasVideo, article.getId(), "", team.getTeamId(),
                article.getHeadline(), article.getSummary(), article.getBody(),
                        article.getAuthor(), article.getPhotoGuids())
                .subscribe(new ResultSubscriber<ApiTeamArticleResponse>() {
                        @Override
                        protected void onAnyError(Throwable throwable) {
                            // the overall result is reported by whichever team answers last
                            pendingCount--;
                            postFailed = true;
                            postFailureMessage = throwable.getLocalizedMessage();
                            // If any request failed, the last answer reports onError; otherwise
                            // onSuccess.
                            if (pendingCount == 0) {
                                callback.onError(postFailureMessage);
                            }
                        }

                        @Override
                        protected void onAnyResult(ApiTeamArticleResponse apiTeamArticleResponse) {
                            // Example with three teams where the second fails: the count goes from
                            // 3 to 2 on a success, from 2 to 1 on the failure, which sets the
                            // flag, and from 1 to 0 on the last success, which then calls onError
                            // with the failure's message.
                            pendingCount--;
                            if (pendingCount == 0) {
                                if (postFailed) {
                                    callback.onError(postFailureMessage);
                                } else {
                                    callback.onSuccess(article, null, null);
                                }
                            }
                            // onTeamPosted runs for each successful team even when the overall
                            // result is an error; for the last team it runs after onSuccess or
                            // onError.
                            callback.onTeamPosted(article, team.getTeamId(), apiTeamArticleResponse.articleGuid);
                        }
                    });

    }


    @Override
    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    private void trackArticlePost(List<String> teamIds, Article article) {
        if (this.trackingId == null) {
            DaggerAppComponent.builder()
                    .appComponent(SipApplication.getInstance().getAppComponent())
                    .build()
                    .injectTeamArticlePoster(this);

            this.trackingId = analytics.getFlowName();
        }
        // Team ids are joined with commas, so ids a and b give "a,b".
        String teams = TextUtils.join(",", teamIds);
        // Only lengths are tracked, not text: a headline of "Big win" sends "7".
        int headlineLength = article.getHeadline().length();
        SipApplication.getInstance().getDomainManager().trackPlayersTeamsEvent(trackingId, "post.headline", String.valueOf(headlineLength), null, teams);

        int bodyLength = article.getBody().length();
        SipApplication.getInstance().getDomainManager().trackPlayersTeamsEvent(trackingId, "post.text", String.valueOf(bodyLength), null, teams);

        if (!TextUtils.isEmpty(article.getAuthor())) {
            SipApplication.getInstance().getDomainManager().trackPlayersTeamsEvent(trackingId, "post.link", "", null, teams);
        }
    }
}
