// Stand-in for the Maps SDK (17.x is AndroidX only): a plain renderer stand-in: a marker icon.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
