// Stand-in for Google Play services location (a device service; served only for AndroidX): how often updates are wanted.
package com.google.android.gms.location;

public class LocationRequest {

    private long interval = 3600000L;
    private long fastestInterval = 600000L;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        // Negative values are kept here; the real class throws IllegalArgumentException.
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }
}
