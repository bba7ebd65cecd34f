/*
 * Requests a team's locations from TeamApi and relays the outcome to the caller's callback, with
 * no scheduling or caching of its own.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.domain.model.Location;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.List;

public class LocationInteractorImpl implements LocationInteractor {

    private final TeamApi repository;

    public LocationInteractorImpl(TeamApi repository) {
        this.repository = repository;
    }

    @Override
    public void fetchLocations(String teamId, final LocationCallback callback) {

        // The callback thread is whatever TeamApi's observable emits on, since no scheduler is set
        // here.
        repository.listTeamLocations(teamId)
                .subscribe(new ResultSubscriber<List<Location>>() {
                    @Override
                    protected void onAnyResult(List<Location> result) {
                        callback.onLocations(result);
                    }

                    @Override
                    protected void onAnyError(Throwable throwable) {
                        // The exception's localized message is passed on as is. It can be null
                        // when the throwable carries no message.
                        callback.onError(throwable.getLocalizedMessage());
                    }
                });
    }
}
