/*
 * Restarts the app by starting the background service and then opening the splash screen as a
 * fresh task.
 */
package com.calbetor.android_calbetor.helper;

import android.content.Context;
import android.content.Intent;

import com.calbetor.android_calbetor.data.service.AppService;
import com.calbetor.android_calbetor.ui.splash.SplashActivity;

public class AppRestarter {

  public static void restart(Context context) {
    AppService.start(context);

    Intent intent = new Intent(context, SplashActivity.class);
    // CLEAR_TASK together with NEW_TASK drops every activity already in the task, so the splash
    // screen becomes the only screen.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }
}
