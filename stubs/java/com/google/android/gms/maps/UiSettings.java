// Stand-in for the Maps SDK (17.x is AndroidX only): a plain renderer stand-in: the map's own controls.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean mapToolbarEnabled = true;

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }
}
