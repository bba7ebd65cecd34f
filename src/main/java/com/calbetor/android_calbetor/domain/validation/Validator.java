/*
 * Contract for checking a user-entered string, exposing a hint to show and the error message from
 * the last failed check.
 */
package com.calbetor.android_calbetor.domain.validation;

public interface Validator {
    public String getHint();
    public boolean validate(String stringToValidate);
    public String getErrorMessage();
}
