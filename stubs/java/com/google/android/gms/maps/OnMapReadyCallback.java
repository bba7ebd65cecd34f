// Stand-in for the Maps SDK (17.x is AndroidX only): a plain renderer stand-in: told when a map can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
