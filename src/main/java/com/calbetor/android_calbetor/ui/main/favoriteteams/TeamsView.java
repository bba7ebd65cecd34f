/*
 * Lists what the switcher presenter drives on screen: the team list with its starting position, a
 * loader, errors and an updated team.
 */
package com.calbetor.android_calbetor.ui.main.favoriteteams;

import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

import java.util.List;

public interface TeamsView extends BaseView {
  void showTeams(List<Team> teams, int initialPosition);
  void showError(String err);
  void hideLoading();
  void updateTeam(Team team);
  void showLoading();
}
