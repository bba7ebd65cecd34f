// Stand-in for the Swrve push-message service (not served for the support libraries): a Firebase messaging service that shows no campaign for the messages it receives.
package com.swrve.sdk.c;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class b_2 extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Log.d("SwrveStandIn", "push message received");
    }
}
