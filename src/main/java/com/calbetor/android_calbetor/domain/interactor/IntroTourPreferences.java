/*
 * Tracks whether the intro tour was shown, and when it should appear.
 */
package com.calbetor.android_calbetor.domain.interactor;

public interface IntroTourPreferences {
    boolean isIntroTourShown();
    void setIntroTourShown(boolean shown);

    boolean shouldShowIntroTourBeforeLogin();
    boolean shouldShowIntroTourAfterLogin();
}
