/*
 * Declares a key-value preference store for int, String, String-set and boolean values. Every call
 * takes an Android Context along with the key, and the getters return values directly rather than
 * through observables.
 */
package com.calbetor.android_calbetor.data.cache;

import android.content.Context;

import java.util.Set;

public interface PreferenceStore {

    void 				putInt(Context context, String key, int value);

    void 				putString(Context context, String key, String value);

    void 				putStringSet(Context context, String key, Set<String> value);

    void 				putBoolean(Context context, String key, boolean value);

    boolean 			getBoolean(Context context, String key);

    int 				getInt(Context context, String key);

    String 				getString(Context context, String key);

    Set<String> 		getStringSet(Context context, String key);
}
