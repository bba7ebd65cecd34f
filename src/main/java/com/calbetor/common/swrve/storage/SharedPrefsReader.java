/*
 * FlagReader over SettingsPrefs. A key that was never written reads as false or 0, the same as a
 * stored false or 0.
 */
package com.calbetor.common.swrve.storage;

import android.content.Context;

import com.calbetor.common.swrve.preferences.SettingsPrefs;

public class SharedPrefsReader implements FlagReader {

  @Override
  public boolean readBoolean(Context context, String key) {
    return SettingsPrefs.getPrefs(context).getBoolean(key, false);
  }

  @Override
  public int readInt(Context context, String key) {
    return SettingsPrefs.getPrefs(context).getInt(key, 0);
  }
}
