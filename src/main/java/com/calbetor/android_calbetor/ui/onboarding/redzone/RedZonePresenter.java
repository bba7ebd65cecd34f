/*
 * Operations RedZoneActivity calls on its presenter. The activity attaches itself first, then
 * calls onStart and onConfirmTeam from onCreate.
 */
package com.calbetor.android_calbetor.ui.onboarding.redzone;

import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface RedZonePresenter extends Presenter<RedZoneView> {
    void onConfirmTeam();
    void onNewTeam();
    void onStart();
    boolean isSignedOut();
    String getTeamName();
    boolean canCreateTeams();
    void logOff();
}
