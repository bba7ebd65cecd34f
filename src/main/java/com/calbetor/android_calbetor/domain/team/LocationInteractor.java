/*
 * Declares an asynchronous lookup of a team's locations, delivering the list or an error string
 * through a callback.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.domain.model.Location;

import java.util.List;

public interface LocationInteractor {

    void fetchLocations(String teamId, LocationCallback callback);

    interface LocationCallback {
        void onLocations(List<Location> locations);
        void onError(String error);
    }
}
