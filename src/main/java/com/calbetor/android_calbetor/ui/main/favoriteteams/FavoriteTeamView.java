/*
 * Lists what the team presenter drives on screen: showing or updating a team, an error message and
 * the unread-message count.
 */
package com.calbetor.android_calbetor.ui.main.favoriteteams;

import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

public interface FavoriteTeamView extends BaseView {
  void showTeam(Team team);
  void updateTeam(Team team);
  void showError(String err);
  void addUnreadMessage();
}
