/*
 * Deletes an article through the team API. Only once that succeeds does it clear that article's
 * entry from the local feed cache and report back with the same guid.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.data.cache.FeedCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class ApiTeamDeleter implements TeamDeleter {

    private final TeamApi api;
    private final FeedCache localStore;

    public ApiTeamDeleter(TeamApi api, FeedCache localStore) {
        this.api = api;
        this.localStore = localStore;
    }

    @Override
    public void deleteArticle(final String articleGuid, final TeamDeleteCallback callback) {
        // The local feed is cleared only after deleteArticle succeeds. On error it stays as it was.
        api.deleteArticle(articleGuid)
            .subscribe(new ResultSubscriber<Object>() {
                @Override
                protected void onAnyError(Throwable throwable) {
                    // Errors pass on the throwable's localized message, which may be null.
                    callback.onError(throwable.getLocalizedMessage());
                }

                @Override
                protected void onAnyResult(Object o) {
                    localStore.clearFeed(articleGuid);
                    // The callback gets back the guid it asked to delete, not anything from the
                    // response.
                    callback.onSuccess(articleGuid);
                }
            });
    }
}
