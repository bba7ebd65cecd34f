package com.calbetor.common.swrve.messaging;

import android.util.Log;

public class SwrveInstanceIdService extends com.swrve.sdk.c.a_2 {
  private static final String TAG = SwrveInstanceIdService.class.getCanonicalName();

  @Override
  public void onCreate() {
    super.onCreate();
  }

  /**
   * Logs only after super.onTokenRefresh() has run; dropping that call loses the inherited handling.
   */
  @Override
  public void onTokenRefresh() {
    super.onTokenRefresh();
    Log.d(TAG, "onTokenRefresh");
  }
}
