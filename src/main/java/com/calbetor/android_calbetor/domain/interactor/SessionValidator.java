/*
 * A simple signed-in check.
 */
package com.calbetor.android_calbetor.domain.interactor;

/**
 * Tells whether a user is signed in.
 */
public interface SessionValidator {
    boolean isSessionValid();
}
