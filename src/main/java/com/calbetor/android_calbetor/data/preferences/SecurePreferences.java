/*
 * Stores user settings in a private settings file through the inherited methods. It also keeps
 * per-user session values in an encrypted credentials.xml store. Session reads and writes pass the
 * header through hashPrefKey, so a read must use the same uuid and header as the matching save.
 * Clearing empties only the settings file and keeps the launched flag set.
 */
package com.calbetor.android_calbetor.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.cache.UserPreferences;
import com.tozny.crypto.android.AesCbcWithIntegrity;

import java.security.GeneralSecurityException;

public class SecurePreferences extends BasePreferences implements UserPreferences {
    private static final String TAG = "c";

    @Override
    protected SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    // Encrypted credential storage; falls back to a password-based store if key derivation fails
    private com.securepreferences.SecurePreferences getSecurePreferences(Context context, String key) {
        try {
            // The derived keys depend on key, which the callers below fill with the uuid, so each
            // uuid gets its own key set over the same file.
            AesCbcWithIntegrity.SecretKeys keys = AesCbcWithIntegrity.generateKeyFromPassword("android_id", key, 1000);
            return new com.securepreferences.SecurePreferences(context, keys, "credentials.xml");
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Log.e(TAG, "getSecureSharedPreferences", e);

            SipApplication.getErrorReporter().logException(e);
            // On failure, the fallback store opens the same credentials.xml file but hands key to
            // the library directly instead of the derived keys.
            return new com.securepreferences.SecurePreferences(context, key, "credentials.xml");
        }
    }

    @Override
    public void clearPreferences(Context context) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        // An editor applies clear before any puts in the same edit, whatever the call order, so
        // launched survives the wipe.
        editor.clear();
        // Keeps the launched flag true after a clear, so the app still counts as launched once.
        editor.putBoolean("launched", true);
        editor.apply();
    }

    @Override
    public String getSessionValue(Context context, String uuid, String sessionHeader) {
        // getSessionValue and saveSession both pass the header through hashPrefKey, so a read finds
        // a saved value only while both sides transform it the same way.
        return getSecurePreferences(context, uuid).getString(com.securepreferences.SecurePreferences.hashPrefKey(sessionHeader), "");
    }

    @Override
    public void saveSession(Context context, String uuid, String sessionHeader, String sessionValue) {
        SharedPreferences.Editor editor = getSecurePreferences(SipApplication.getAppContext(), uuid).edit();
        editor.putString(com.securepreferences.SecurePreferences.hashPrefKey(sessionHeader), sessionValue);
        // Uses commit rather than apply, so the session value is written to disk before this
        // method returns.
        editor.commit();
    }
}
