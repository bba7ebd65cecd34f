/*
 * Contract for persisting an email, password and token together.
 */
package com.calbetor.android_calbetor.domain.interactor;

public interface CredentialStore {
    void save(String email, String password, String token);
}
