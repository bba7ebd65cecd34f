package com.calbetor.common.swrve.messaging;

import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

public class SwrveMessagingService extends com.swrve.sdk.c.b_2 {
  private static final String TAG = SwrveMessagingService.class.getCanonicalName();

  @Override
  public void onCreate() {
    super.onCreate();
  }

  /**
   * Every RemoteMessage passes to super.onMessageReceived first, so the inherited handling runs before the debug
   * log.
   */
  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    super.onMessageReceived(remoteMessage);
    Log.d(TAG, "onMessageReceived");
  }
}
