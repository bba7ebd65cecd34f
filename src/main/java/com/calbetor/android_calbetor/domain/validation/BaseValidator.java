/*
 * Shared storage for a validator's hint and last error message. Subclasses fill hint when
 * constructed and errorMessage when validate fails, and a later success does not clear it.
 */
package com.calbetor.android_calbetor.domain.validation;

public abstract class BaseValidator implements Validator {
    protected String errorMessage;
    protected String hint;

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String getHint() {
        return hint;
    }
}
