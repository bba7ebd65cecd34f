// Stand-in for Google Play services location (a device service; served only for AndroidX): a provider with no fix, so it reports no location.
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;

public class FusedLocationProviderApi {

    FusedLocationProviderApi() {
    }

    /** No device fix is held, so there is no last location. */
    public Location getLastLocation(GoogleApiClient client) {
        // Always null, unlike the real API, which returns the last known fix.
        return null;
    }

    /** Accepted; with no device fix no update is ever delivered. */
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
    }
}
