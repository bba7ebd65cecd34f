/*
 * Points the shared preference methods at a private file named global_settings, kept apart from
 * the settings file that SecurePreferences uses.
 */
package com.calbetor.android_calbetor.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.calbetor.android_calbetor.data.cache.AppPreferences;

public class GlobalSettingsPreferences extends BasePreferences implements AppPreferences {

    @Override
    protected SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("global_settings", Context.MODE_PRIVATE);
    }

}
