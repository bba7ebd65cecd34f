/*
 * FlagWriter over SettingsPrefs. Each value is committed with apply(), which updates the in-memory
 * preferences at once and writes to disk in the background, so a following read already sees it.
 */
package com.calbetor.common.swrve.storage;

import android.content.Context;

import com.calbetor.common.swrve.preferences.SettingsPrefs;

public class SharedPrefsWriter implements FlagWriter {

  @Override
  public void writeBoolean(Context context, String key, boolean value) {
    SettingsPrefs.getPrefs(context).edit().putBoolean(key, value).apply();
  }

  @Override
  public void writeInt(Context context, String key, int value) {
    SettingsPrefs.getPrefs(context).edit().putInt(key, value).apply();
  }
}
