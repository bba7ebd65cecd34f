/*
 * Read-only access to the stored profile and to the sip id that identifies the signed-in user.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.domain.model.User;

/**
 * The signed-in user, as last stored.
 */
public interface CurrentUserProvider {

    /**
     * Null until the profile has been loaded once (UserInteractor.refreshUser).
     */
    User getCurrentUser();

    /**
     * SessionValidatorImpl treats an empty value here as signed out.
     */
    String getSipId();
}
