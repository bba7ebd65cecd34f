/*
 * Declares an asynchronous lookup that turns an address into a map LatLng, reported through
 * VenueLocationCallback.
 */
package com.calbetor.android_calbetor.domain.geocoding;

import com.google.android.gms.maps.model.LatLng;

public interface VenueLocationInteractor {

    void loadVenueLocation(String address, VenueLocationCallback callback);

    interface VenueLocationCallback {
        void onVenueLocationLoaded(LatLng location);
        void onVenueLocationError(String message);
    }
}
