/*
 * Presenter for choosing a team for digital passes. loadTeams puts the attached view into its
 * loading state and asks TeamsInteractor to load teams, with this presenter as the callback. The
 * success callback hides loading and shows the teams, and the error callback hides loading and
 * shows the message. The view field is set only by attachView and cleared by detachView, so each
 * view call first checks isViewAttached(view).
 */
package com.calbetor.android_calbetor.ui.digitalpasses;

import android.content.Context;

import com.calbetor.android_calbetor.domain.team.TeamsInteractor;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;
import com.calbetor.android_calbetor.ui.teamselection.TeamSelectionView;

import java.util.List;

public class DigitalPassSelectTeamPresenter extends BasePresenter
    implements TeamsInteractor.TeamsCallback, DigitalPassTeamSelectView {

  private TeamSelectionView view;
  private TeamsInteractor interactor;

  public DigitalPassSelectTeamPresenter(Context context, TeamsInteractor interactor) {
    super(context);
    this.interactor = interactor;
  }

  @Override public void loadTeams() {
    if (isViewAttached(view)) {
      view.showLoading();
    }
    // The interactor is asked even when no view is attached; the result is shown only if a view is
    // attached when the callback runs.
    interactor.loadTeams(this);
  }

  @Override public void onTeamsLoaded(List<Team> teams) {
    if (isViewAttached(view)) {
      view.hideLoading();
      view.showTeams(teams);
    }
  }

  @Override public void onTeamsError(String errorMessage) {
    if (isViewAttached(view)) {
      view.hideLoading();
      view.showError(errorMessage);
    }
  }

  @Override public void detachView() {
    this.view = null;
  }

  @Override public void attachView(TeamSelectionView view) {
    this.view = view;
  }
}
