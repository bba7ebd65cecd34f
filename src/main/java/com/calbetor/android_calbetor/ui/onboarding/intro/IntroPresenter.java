/*
 * Presenter contract for the intro slideshow: page-selection events plus whether the user already
 * has teams.
 */
package com.calbetor.android_calbetor.ui.onboarding.intro;

import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface IntroPresenter extends Presenter<IntroView> {

    void onPageSelected(int position);
    void setHasTeams(boolean hasTeams);

}
