/*
 * Two static checks meant to be called in order: empty first, then too short.
 */
package com.calbetor.android_calbetor.ui.util;

/**
 * Password rules shared by the create-password and reset-password screens.
 */
public final class PasswordValidator {

    /**
     * Passwords shorter than this are refused.
     */
    public static final int MIN_LENGTH = 6;

    private PasswordValidator() {
    }

    /**
     * A null password counts as empty.
     */
    public static boolean isEmpty(String password) {
        return password == null || password.length() == 0;
    }

    /**
     * Only meaningful once isEmpty is false; a null password counts as too short.
     */
    public static boolean isTooShort(String password) {
        // Example: "abc12" has 5 characters and is too short; "abc123" has 6 and passes.
        return password == null || password.length() < MIN_LENGTH;
    }
}
