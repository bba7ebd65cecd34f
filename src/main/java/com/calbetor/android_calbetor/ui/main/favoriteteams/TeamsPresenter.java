/*
 * Declares how the team switcher's presenter is driven: loading teams and team details, restoring
 * saved state and a deep-link team id, selecting, adding and removing teams, and store tracking.
 */
package com.calbetor.android_calbetor.ui.main.favoriteteams;

import android.os.Bundle;

import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface TeamsPresenter extends Presenter<TeamsView> {
  void loadTeamDetails();
  void attachViewWithState(TeamsView view, Bundle savedInstanceState);
  void setDeepLinkTeamId(String deepLinkTeamId);
  void onTeamSelected(Team team);
  void loadTeamSchedule();
  void trackStoreOpened(Team team);
  void onAddTeamClicked();
  void addTeam(Team team);
  void closeTeamSelector();
  void removeTeam(Team team);
  String getBackToTeamLabel();
  void selectFirstPosition();
  void selectLastPosition();
}
