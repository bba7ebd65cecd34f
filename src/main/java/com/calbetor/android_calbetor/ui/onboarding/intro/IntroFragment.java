/*
 * Abstract base for onboarding slides that passes readiness and back presses to the hosting
 * activity. It only does so while the slide is the page the user sees. The activity must implement
 * IntroFragmentListener, or the cast throws ClassCastException.
 */
package com.calbetor.android_calbetor.ui.onboarding.intro;

import android.os.Bundle;

import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;

public abstract class IntroFragment extends BaseFragment {

    public void notifyPageReady(Bundle savedInstanceState) {
        // The pager clears the user-visible hint on pages it has built offscreen, so those pages
        // never trigger navigation.
        if(getUserVisibleHint()) {
            ((IntroFragmentListener) getActivity()).onSlideReady(savedInstanceState);
        }
    }

    public void notifyBackPressed() {
        if (getUserVisibleHint()) {
            ((IntroFragmentListener) getActivity()).onBackFromFirstSlide();
        }
    }
}
