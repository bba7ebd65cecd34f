/*
 * Chooses the postal code or ZIP code validator for a country, given either the country picker's
 * string resource or a two-letter ISO code in any letter case. Canada is checked before the US.
 * Any other country is logged through the app's error reporter and causes a RuntimeException.
 */
package com.calbetor.android_calbetor.domain.validation;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;

import java.util.Locale;

public class ValidatorFactory {

    public static Validator createValidator(String country) throws Exception {
        if (isCanadaCountry(country)) {
            return new PostalCodeValidator();
        } else if (isUsCountry(country)) {
            return new ZipCodeValidator();
        } else {
            SipApplication.getErrorReporter().log("Unsupported country");
            throw new RuntimeException("Unsupported country");
        }
    }

    /**
     * Example: "us" upper-cases to "US", which equals Locale.US.getCountry(), so it counts as the
     * US.
     */
    public static boolean isUsCountry(String country) {
        return country.equals(SipApplication.getAppContext().getString(R.string.sa_country_picker_usa))
                || country.toUpperCase().equals(Locale.US.getCountry());
    }

    public static boolean isCanadaCountry(String country) {
        return country.equals(SipApplication.getAppContext().getString(R.string.sa_country_picker_canada))
                || country.toUpperCase().equals(Locale.CANADA.getCountry());
    }
}
