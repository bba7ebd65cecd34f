// Stand-in for Google Play services location (a device service; served only for AndroidX): receives location updates.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
