/*
 * Combines the stored auth token with the current user's sip id.
 */
package com.calbetor.android_calbetor.domain.interactor;

import android.text.TextUtils;

/**
 * A session is valid while both an auth token and the user's sip id are stored; signing in saves
 * both (SessionStore), signing out clears them.
 */
public class SessionValidatorImpl implements SessionValidator {

    private final StringHolder authTokenStore;
    private final CurrentUserProvider currentUserProvider;

    public SessionValidatorImpl(StringHolder authTokenStore, CurrentUserProvider currentUserProvider) {
        this.authTokenStore = authTokenStore;
        this.currentUserProvider = currentUserProvider;
    }

    @Override
    public boolean isSessionValid() {
        // Both values are read fresh on every call. A null or empty value on either side makes the
        // session invalid.
        return !TextUtils.isEmpty(authTokenStore.getValue())
                && !TextUtils.isEmpty(currentUserProvider.getSipId());
    }
}
