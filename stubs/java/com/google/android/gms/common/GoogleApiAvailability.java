// Stand-in for Google Play services common (served only for AndroidX): reports the services as present.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        // Always SUCCESS here, whereas the real call checks the device.
        return ConnectionResult.SUCCESS;
    }
}
