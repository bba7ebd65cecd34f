// Stand-in for the Swrve push-token service (not served for the support libraries): a Firebase instance-id service that registers refreshed tokens nowhere.
package com.swrve.sdk.c;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class a_2 extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        Log.d("SwrveStandIn", "push token refreshed");
    }
}
