/*
 * Gives the one private SharedPreferences file, "common-settings", that both flag storage classes
 * read and write.
 */
package com.calbetor.common.swrve.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsPrefs {

  public static SharedPreferences getPrefs(final Context context) {
    return context.getSharedPreferences("common-settings", Context.MODE_PRIVATE);
  }

}
