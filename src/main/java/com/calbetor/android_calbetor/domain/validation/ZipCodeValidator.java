/*
 * Validates US ZIP codes after trimming, with separate error messages for blank input and for
 * anything other than five digits.
 */
package com.calbetor.android_calbetor.domain.validation;

import android.text.TextUtils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;

public class ZipCodeValidator extends BaseValidator {

    public ZipCodeValidator() {
        this.hint = SipApplication.getAppContext().getString(R.string.create_team_hint_zipcode);
    }

    @Override
    public boolean validate(String stringToValidate) {
        if (TextUtils.isEmpty(stringToValidate.trim())) {
            this.errorMessage = SipApplication.getAppContext().getString(R.string.create_team_empty_zipcode_error);
            return false;
        } else {
            // Requires exactly five digits: "02134" passes, while the ZIP+4 form "02134-1234" and
            // "2134" fail.
            if (!stringToValidate.trim().matches("^(\\d\\d\\d\\d\\d)$")) {
                this.errorMessage = SipApplication.getAppContext().getString(R.string.create_team_invalid_zipcode);
                return false;
            }
        }
        return true;
    }
}
