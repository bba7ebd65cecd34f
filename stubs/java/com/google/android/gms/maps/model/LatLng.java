// Stand-in for the Maps SDK (17.x is AndroidX only): a plain renderer stand-in: a point in degrees.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // Not clamped or wrapped, unlike the real LatLng.
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
