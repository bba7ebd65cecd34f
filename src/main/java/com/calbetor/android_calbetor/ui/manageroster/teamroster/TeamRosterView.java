/*
 * Callbacks that TeamRosterPresenterImpl calls on the roster screen to report the loaded team,
 * owner state, messages, errors, and the loading and progress indicators.
 */
package com.calbetor.android_calbetor.ui.manageroster.teamroster;

import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

public interface TeamRosterView extends BaseView {

  void onTeamLoaded(Team team);

  void showError(String errorMsg);

  void showMessage(String message);

  void setOwner(boolean isOwner);

  void showProgress();

  void hideProgress();

  void showLoading();

  void hideLoading();

}
