// Stand-in for the Swrve push-message service (not served for the support libraries): each Firebase message reaches a(RemoteMessage).
package com.swrve.sdk.c;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class b_2 extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        a(message);
    }

    /** Message received; the stand-in shows no campaign for it. */
    public void a(RemoteMessage message) {
        Log.d("SwrveStandIn", "push message received");
    }
}
