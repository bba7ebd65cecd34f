/*
 * Three methods leave the slideshow for another screen and three pick the next slide. The invites
 * slide is the only one given a team.
 */
package com.calbetor.android_calbetor.ui.onboarding.intro;

import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

/**
 * The onboarding slideshow as IntroPresenter drives it: the slide to show next, or the screen to
 * leave for.
 */
public interface IntroView extends BaseView {

    void openRedZone();

    void openHome();

    void openNoTeams();

    void showFavoritesSlide();

    void showFamilySlide();

    void showInvitesSlide(Team team);

    void hideFamilyContent();
}
