/*
 * Saves favorite team ids, either by sending them to the user API first or by writing them
 * straight to the composite team cache. Only the server path posts a FlagHolder(true) event on the
 * default EventBus, after the local save and before the callback.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.data.cache.PlayerCache;
import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.List;

import de.greenrobot.event.EventBus;

public class TeamRemovalUseCaseImpl implements TeamRemovalUseCase {
    private final UserApi api;
    private final CompositeTeamCache store;
    private final PlayerCache cache;

    public TeamRemovalUseCaseImpl(UserApi userRepository, CompositeTeamCache teamStore, PlayerCache playerCache) {
        this.api = userRepository;
        this.store = teamStore;
        this.cache = playerCache;
    }

    @Override public void saveFavoriteTeams(final List<String> teamIds, final TeamRemovalCallback callback) {
        api.addFavorites(teamIds)
           .subscribe(new ResultSubscriber<Object>() {
               @Override protected void onAnyResult(Object result) {
                    // The local cache is updated only after the server accepts the list, so a
                    // failed request leaves the stored favorites unchanged.
                    store.saveFavoriteTeamIds(teamIds);

                   EventBus.getDefault().post(new EventMessages.FlagHolder(true));

                   callback.onSuccess();
               }

               @Override protected void onAnyError(Throwable failure) {
                   callback.onError(failure.getLocalizedMessage());
               }
           });
    }

    @Override public void saveFavoriteTeamsLocally(final List<String> teamIds, final TeamRemovalCallback callback) {
        // Skips both the server and the event, and calls back synchronously on the caller's
        // thread.
        store.saveFavoriteTeamIds(teamIds);
        callback.onSuccess();
    }
}
