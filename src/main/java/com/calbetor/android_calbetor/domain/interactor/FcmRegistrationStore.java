/*
 * Persists whether the push token has already been sent to the server.
 */
package com.calbetor.android_calbetor.domain.interactor;

/**
 * Whether this device's push token is registered with the server.
 */
public interface FcmRegistrationStore {
    boolean isFcmRegistered();

    void setFcmRegistered(boolean registered);
}
