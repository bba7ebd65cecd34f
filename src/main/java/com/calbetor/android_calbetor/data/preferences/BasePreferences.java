/*
 * Gives every PreferenceStore method one implementation over SharedPreferences. The subclass picks
 * which file is used through getPreferences. Each call fetches the SharedPreferences again, so the
 * store keeps no state of its own. Reads return fixed defaults for missing keys. Writes use apply,
 * which updates memory at once and writes to disk in the background.
 */
package com.calbetor.android_calbetor.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.calbetor.android_calbetor.data.cache.PreferenceStore;

import java.util.HashSet;
import java.util.Set;

public abstract class BasePreferences implements PreferenceStore {

    /**
     * A missing key reads as false, so a stored false cannot be told apart from no entry.
     */
    @Override
    public boolean getBoolean(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }

    @Override
    public void putBoolean(Context context, String key, boolean value) {
        // Each put opens its own editor and applies it, so several puts in a row are separate
        // writes.
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    @Override
    public int getInt(Context context, String key) {
        // A missing key reads as 0.
        return getPreferences(context).getInt(key, 0);
    }

    @Override
    public void putInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    @Override
    public String getString(Context context, String key) {
        // A missing key reads as an empty string, never null.
        return getPreferences(context).getString(key, "");
    }

    @Override
    public void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    @Override
    public void putStringSet(Context context, String key, Set<String> values) {
        getPreferences(context).edit().putStringSet(key, values).apply();
    }

    @Override
    public Set<String> getStringSet(Context context, String key) {
        // Do not mutate the returned set. Copy it before changing it and passing it to
        // putStringSet.
        return getPreferences(context).getStringSet(key, new HashSet<String>());
    }

    /**
     * The hook each subclass implements to choose the preferences file the methods above read and
     * write.
     */
    protected abstract SharedPreferences getPreferences(Context context);

}
