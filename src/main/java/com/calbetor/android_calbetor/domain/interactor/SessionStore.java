/*
 * Contract for persisting the auth token, sipid and email after login.
 */
package com.calbetor.android_calbetor.domain.interactor;

public interface SessionStore {
    void save(String authToken, String sipId, String email);
}
