/*
 * Geocodes an address through ReservationApi and converts the first geocoding result into a LatLng
 * for the caller. Subscribing starts the request at once, and the outcome goes to
 * VenueLocationCallback: thrown errors as their localized message, any response as a location.
 */
package com.calbetor.android_calbetor.domain.geocoding;

import com.google.android.gms.maps.model.LatLng;
import com.calbetor.android_calbetor.data.api.model.ApiGeocodeResponse;
import com.calbetor.android_calbetor.data.service2.ReservationApi;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class VenueLocationLoader implements VenueLocationInteractor {

    private ReservationApi venueApi;

    public VenueLocationLoader(ReservationApi venueApi) {
        this.venueApi = venueApi;
    }

    @Override
    public void loadVenueLocation(String address, final VenueLocationCallback callback) {
        venueApi.geocode(address).subscribe(new ResultSubscriber<ApiGeocodeResponse>() {
            @Override
            protected void onAnyError(Throwable error) {
                callback.onVenueLocationError(error.getLocalizedMessage());
            }

            @Override
            protected void onAnyResult(ApiGeocodeResponse apiGeocodeResponse) {
                // Remains null when the response, its result list, the first result, its geometry
                // or its location is missing, and null is then reported as loaded rather than as
                // an error.
                LatLng location = null;

                if (apiGeocodeResponse != null &&
                        apiGeocodeResponse.results != null &&
                        apiGeocodeResponse.results.size() > 0) {

                    // Only the first match is used; any further results are ignored.
                    ApiGeocodeResponse.ApiGeocodeResult result = apiGeocodeResponse.results.get(0);

                    if (result != null &&
                            result.geometry != null &&
                            result.geometry.location != null) {

                        ApiGeocodeResponse.ApiLatLng latLng = result.geometry.location;

                        location = new LatLng(latLng.lat, latLng.lng);
                    }
                }

                callback.onVenueLocationLoaded(location);
            }
        });
    }
}
