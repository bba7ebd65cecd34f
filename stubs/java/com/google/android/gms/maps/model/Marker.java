// Stand-in for the Maps SDK (17.x is AndroidX only): a plain renderer stand-in: a marker placed on a map.
package com.google.android.gms.maps.model;

public final class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }
}
