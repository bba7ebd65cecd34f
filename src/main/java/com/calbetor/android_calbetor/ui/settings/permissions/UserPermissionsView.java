/*
 * Operations the presenter calls on the permissions screen: loading state, errors, the team list,
 * and permissions tagged with the id of the team they belong to.
 */
package com.calbetor.android_calbetor.ui.settings.permissions;

import com.calbetor.android_calbetor.domain.model.Permission;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

import java.util.List;

public interface UserPermissionsView extends BaseView {

    void showError(String reason);

    void showTeams(List<Team> teams);

    void showPermissions(String teamId, List<Permission> permissions);

    void showLoading();

    void hideLoading();
}
