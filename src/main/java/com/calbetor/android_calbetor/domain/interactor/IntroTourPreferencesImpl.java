/*
 * Stores whether the intro tour was shown in the app repository, not the data store. Whether to
 * show it before or after login is decided from feature flags alone.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.SipApplication;

public class IntroTourPreferencesImpl implements IntroTourPreferences {
    @Override
    public boolean isIntroTourShown() {
        return SipApplication.getInstance().getAppRepository().getBoolean(SipApplication.getAppContext(), "intro_tour_shown");
    }

    @Override
    public void setIntroTourShown(boolean introTourShown) {
        SipApplication.getInstance().getAppRepository().putBoolean(SipApplication.getAppContext(), "intro_tour_shown", introTourShown);
    }

    /**
     * Example: with enabled and beforeLogin both true, this returns true and
     * shouldShowIntroTourAfterLogin returns false.
     */
    @Override
    public boolean shouldShowIntroTourBeforeLogin() {
        boolean isEnabled = SipApplication.getInstance().getFeatureFlags().getBoolean("intro_tour.enabled.bool");
        boolean isBeforeLogin = SipApplication.getInstance().getFeatureFlags().getBoolean("intro_tour.beforeLogin.bool");
        return isEnabled && isBeforeLogin;
    }

    /**
     * Requires beforeLogin to be false, so for one set of flags at most one of the two checks is
     * true; neither check looks at isIntroTourShown.
     */
    @Override
    public boolean shouldShowIntroTourAfterLogin() {
        boolean isEnabled = SipApplication.getInstance().getFeatureFlags().getBoolean("intro_tour.enabled.bool");
        boolean isBeforeLogin = SipApplication.getInstance().getFeatureFlags().getBoolean("intro_tour.beforeLogin.bool");
        boolean isFirstLogin = SipApplication.getInstance().getFeatureFlags().getBoolean("intro_tour.firstLogin.bool");
        return isEnabled && !isBeforeLogin && isFirstLogin;
    }
}
