// Stand-in for the Swrve push-token service (not served for the support libraries): a new Firebase token reaches a().
package com.swrve.sdk.c;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class a_2 extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        a();
    }

    /** Token refreshed; the stand-in registers it nowhere. */
    public void a() {
        Log.d("SwrveStandIn", "push token refreshed");
    }
}
