/*
 * Declares what the optional team-fields screen must be able to display: a team with its roles, a
 * plain message and a progress state.
 */
package com.calbetor.android_calbetor.ui.createteam.optionalfields;

import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.model.TeamRole;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

import java.util.List;

public interface OptionalFieldsView extends BaseView {

    void showTeamAndRoles(Team team, List<TeamRole> teamRoles);

    void showMessage(String message);

    void showProgress();
}
