/*
 * Validates Canadian-format postal codes after trimming, setting a distinct error message for
 * blank input and for a wrong pattern.
 */
package com.calbetor.android_calbetor.domain.validation;

import android.text.TextUtils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;

public class PostalCodeValidator extends BaseValidator {

    public PostalCodeValidator() {
        this.hint = SipApplication.getAppContext().getString(R.string.create_team_hint_postalcode);
    }

    @Override
    public boolean validate(String stringToValidate) {
        if (TextUtils.isEmpty(stringToValidate.trim())) {
            this.errorMessage = SipApplication.getAppContext().getString(R.string.create_team_empty_postalcode_error);
            return false;
        } else {
            // The pattern is letter, digit, letter, an optional space or hyphen, then digit,
            // letter, digit, uppercase only. "K1A 0B1" and "K1A-0B1" pass, while "k1a 0b1" fails.
            if (!stringToValidate.trim().matches("^[A-Z]\\d[A-Z][ -]?\\d[A-Z]\\d$")) {
                this.errorMessage = SipApplication.getAppContext().getString(R.string.create_team_invalid_postalcode);
                return false;
            }
        }
        return true;
    }
}
