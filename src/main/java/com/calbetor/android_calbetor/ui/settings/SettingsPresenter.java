/*
 * Operations the settings screen calls on its presenter: feature-flag and permission checks, the
 * digital-pass account check, create-team navigation and sign-out.
 */
package com.calbetor.android_calbetor.ui.settings;

import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface SettingsPresenter extends Presenter<SettingsView> {

    boolean canInviteFamily();
    void checkAccountInformation();
    boolean isDigitalPassEnabled();
    boolean isStandaloneTeamsEnabled();
    boolean isFamilyAccountsEnabled();
    boolean canCreateTeams();
    void signOut();
    void onCreateTeamRequested();
}
