/*
 * Contract for registering a flags class, applying its annotated flags, reading stored values by
 * key, and filling annotated fields and text views.
 */
package com.calbetor.common.swrve.featureFlag;

import android.content.Context;
import android.view.View;

public interface FeatureFlagApi {
  void setFlagsClass(Class cls);

  boolean getBoolean(String key);

  int getInt(String key);

  void applyFlags() throws FlagsNotFoundException;

  void bindViews(Context context, Object classToUpdate, View view);
}
