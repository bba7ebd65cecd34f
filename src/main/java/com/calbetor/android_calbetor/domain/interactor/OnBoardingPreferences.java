/*
 * One boolean for whether onboarding is in progress.
 */
package com.calbetor.android_calbetor.domain.interactor;

public interface OnBoardingPreferences {
    boolean isOnBoarding();
    void setOnBoarding(boolean isOnBoarding);
}
