package com.calbetor.android_calbetor.data.cache;

import android.content.Context;

/**
 * PreferenceStore plus session save, session lookup and a full clear.
 */
public interface UserPreferences extends com.calbetor.android_calbetor.data.cache.PreferenceStore {

	void				saveSession(Context context, String sipId, String accessToken, String loginType);

	String				getSessionValue(Context context, String token, String  token1);

	void 				clearPreferences(Context context);
}
