/*
 * Contract the roster fragment relies on. loadTeam attaches the view and starts loading, and the
 * getters supply the roles, the pending-invite text, the legacy-flow switch and the filtered
 * rosterables for the adapter.
 */
package com.calbetor.android_calbetor.ui.manageroster;

import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.model.TeamRole;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

import java.util.List;

public interface EditTeamRosterPresenter extends Presenter<EditTeamRosterView> {

  void loadTeam(EditTeamRosterView view, Team team);

  List<TeamRole> getRoles();

  String getPendingInvitationText();

  boolean isLegacyFlow();
  List<Rosterable> getRosterables();
}
