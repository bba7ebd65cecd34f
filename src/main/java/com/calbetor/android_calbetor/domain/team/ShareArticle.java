/*
 * One postArticle call fans out to the given teams: onTeamPosted may fire once per team as answers
 * arrive, and then exactly one of onSuccess or onError ends the run.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.domain.model.Article;
import com.calbetor.android_calbetor.domain.model.Team;

import java.util.List;

/**
 * Posts an article to several teams.
 */
public interface ShareArticle {

    void postArticle(List<Team> teams, Article article, ShareArticleCallback callback);

    /**
     * The flow name the analytics events of the next posts are logged under.
     */
    void setTrackingId(String trackingId);

    /**
     * A caller gets per-team progress through onTeamPosted and one final verdict through onSuccess
     * or onError.
     */
    interface ShareArticleCallback {
        /**
         * Once, when the last team has answered and every answer was a success.
         */
        void onSuccess(Article article, String sipId, String status);

        /**
         * For each team the article was posted to, with the guid the server gave the post.
         */
        void onTeamPosted(Article article, String teamId, String serverFeedGuid);

        /**
         * Once, when the last team has answered and any answer was an error.
         */
        void onError(String message);
    }
}
