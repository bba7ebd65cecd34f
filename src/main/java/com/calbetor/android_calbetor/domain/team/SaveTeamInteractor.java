package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

/**
 * Interactor for deleting a team
 */
public class SaveTeamInteractor implements TeamLeaver {

    private final TeamApi dataStore;
    private final CompositeTeamCache localCache;

    public SaveTeamInteractor(TeamApi dataStore,
                              CompositeTeamCache localCache) {
        this.dataStore = dataStore;
        this.localCache = localCache;
    }

    /**
     * The local copy is removed only after the server accepts the deletion, so a failed call
     * leaves the cached team in place.
     */
    @Override
    public void deleteTeam(final String teamId, final LeaveTeamCallback callback) {
        dataStore.deleteStandaloneTeam(teamId).subscribe(new ResultSubscriber<Object>() {
            @Override
            protected void onAnyResult(Object o) {
                // The delete runs before onSuccess, so a reload started from the callback no
                // longer finds the team in the cache.
                localCache.deleteTeam(teamId);
                callback.onSuccess();
            }

            @Override
            protected void onAnyError(Throwable error) {
                // getLocalizedMessage may return null, so callers must accept a null message.
                callback.onError(error.getLocalizedMessage());
            }
        });
    }
}
