/*
 * Extends PreferenceStore with session storage, where a session value is saved and read by uuid
 * plus header name, and with a call that clears the preferences.
 */
package com.calbetor.android_calbetor.data.cache;

import android.content.Context;

public interface UserPreferences extends com.calbetor.android_calbetor.data.cache.PreferenceStore {

	void				saveSession(Context context, String uuid, String sessionHeader, String sessionValue);

	String				getSessionValue(Context context, String uuid, String  sessionHeader);

	void 				clearPreferences(Context context);
}
