/*
 * Presenter contract for the permissions screen: load the team list, or load the permissions of
 * one team by id.
 */
package com.calbetor.android_calbetor.ui.settings.permissions;

import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface UserPermissionsPresenter extends Presenter<UserPermissionsView> {

    void loadTeams();

    void loadPermissions(String teamId);
}
