/*
 * Activity base class that hands each lifecycle event to a static method of an. Creation, resume
 * and destroy pass the activity itself, pause and low memory pass nothing, and a new intent passes
 * that intent. Only onDestroy makes its call before the super call.
 */
package com.calbetor.common.swrve;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.swrve.sdk.an;

public class SwrveActivity extends AppCompatActivity {
  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    an.a(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    an.b();
  }

  @Override
  protected void onResume() {
    super.onResume();
    an.b(this);
  }

  @Override
  protected void onDestroy() {
    an.c(this);
    super.onDestroy();
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    an.c();
  }

  @Override
  public void onNewIntent(final Intent intent) {
    super.onNewIntent(intent);
    an.a(intent);
  }
}
