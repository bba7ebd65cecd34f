/*
 * Checks PasswordValidator's two rules: null and "" count as empty but a single space does not,
 * and five characters are too short while six pass.
 */
package com.calbetor.android_calbetor.ui.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The password rules of the create-password and reset-password screens: none given is refused as
 * empty, fewer than six characters as too short, six are enough.
 */
public class PasswordValidatorTest {

    @Test
    public void emptyAndShortPasswordsAreRefusedSixCharactersPass() {
        assertTrue(PasswordValidator.isEmpty(null));
        assertTrue(PasswordValidator.isEmpty(""));
        // A lone space is not empty, so isEmpty does not trim its input.
        assertFalse(PasswordValidator.isEmpty(" "));

        // Five characters fail and six pass, which pins the boundary at six.
        assertTrue(PasswordValidator.isTooShort("abcde"));
        assertFalse(PasswordValidator.isTooShort("abcdef"));
    }
}
