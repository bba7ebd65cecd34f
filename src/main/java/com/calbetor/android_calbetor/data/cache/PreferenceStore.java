package com.calbetor.android_calbetor.data.cache;

import android.content.Context;

import java.util.Set;

/**
 * Every read and write takes a Context, and values are addressed only by string key.
 */
public interface PreferenceStore {

    void 				putInt2(Context context, String key, int value);

    void 				putString2(Context context, String key, String value);

    void 				putStringSet2(Context context, String key, Set<String> value);

    void 				putBoolean2(Context context, String key, boolean value);

    boolean 			getBoolean2(Context context, String key);

    int 				getInt2(Context context, String key);

    String 				getString2(Context context, String key);

    Set<String> 		getStringSet2(Context context, String key);
}
