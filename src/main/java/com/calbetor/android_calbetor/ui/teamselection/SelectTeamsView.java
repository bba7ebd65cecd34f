/*
 * Screen contract for team selection: show and hide a loading indicator, show an error message,
 * and display a list of teams.
 */
package com.calbetor.android_calbetor.ui.teamselection;

import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

import java.util.List;

public interface SelectTeamsView extends BaseView {

    void showError(String message);

    void showLoading();

    void hideLoading();

    void showTeams(List<Team> teams);
}
