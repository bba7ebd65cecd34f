// Stand-in for the Maps SDK (17.x is AndroidX only): a plain renderer stand-in: makes marker icons.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /** The default pin in the given hue, 0 to 360. */
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue);
    }
}
