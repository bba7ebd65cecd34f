/*
 * Callbacks an onboarding activity receives from whichever slide is currently visible.
 */
package com.calbetor.android_calbetor.ui.onboarding.intro;

import android.os.Bundle;

public interface IntroFragmentListener {
    void onSlideReady(Bundle savedInstanceState);
    void onBackFromFirstSlide();
}
