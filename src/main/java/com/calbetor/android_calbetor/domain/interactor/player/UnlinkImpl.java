/*
 * Deletes a team invite through PlayerApi and, only after the server call succeeds, removes it
 * from TeamCache before notifying the callback.
 */
package com.calbetor.android_calbetor.domain.interactor.player;

import com.calbetor.android_calbetor.data.cache.TeamCache;
import com.calbetor.android_calbetor.data.service2.PlayerApi;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class UnlinkImpl implements Unlink {

    private final PlayerApi service;
    private final TeamCache cache;

    public UnlinkImpl(PlayerApi service, TeamCache cache) {
        this.service = service;
        this.cache = cache;
    }

    @Override
    public void deleteInvite(final UnlinkCallback callback, final String inviteId, final String teamId) {
        // Both the API call and the cache call take inviteId before teamId, matching this method's
        // own argument order.
        service.deleteTeamInvite(inviteId, teamId).subscribe(new ResultSubscriber() {

            @Override protected void onSuccess(Object o) {
                cache.deleteTeamProperty(inviteId, teamId);
                callback.onInviteDeleted();
            }

            @Override protected void onAnyError(Throwable e) {
                // A failed request leaves the cache untouched.
                callback.onInviteDeleteError(e.getLocalizedMessage());
            }
        });
    }
}
