/*
 * Persists the onboarding flag under the "on_boarding" key in the app data store, shared by the
 * getter and setter.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.SipApplication;

public class OnBoardingPreferencesImpl implements OnBoardingPreferences {
    @Override
    public boolean isOnBoarding() {
        return SipApplication.getInstance().getDataStore().getBoolean(SipApplication.getAppContext(), "on_boarding");
    }

    @Override
    public void setOnBoarding(boolean isOnBoarding) {
        SipApplication.getInstance().getDataStore().putBoolean(SipApplication.getAppContext(), "on_boarding", isOnBoarding);
    }
}
