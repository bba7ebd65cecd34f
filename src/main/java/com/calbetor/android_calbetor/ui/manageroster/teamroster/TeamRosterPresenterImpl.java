/*
 * Drives a TeamRosterView. loadRoster goes through inviteUseCase.setFavoriteTeam and refreshRoster
 * through inviteUseCase.fetchTeam, and both results arrive in onTeam or onTeamError. sendInvites
 * hands the selection to addPlayersUseCase, whose outcome arrives in onRosterAdded or
 * onRosterAddError. Every view call is guarded by isViewAttached, since attachView and detachView
 * can change view between a request and its callback. The invite checks combine feature flags,
 * team data and permissionChecker.canSend.
 */
package com.calbetor.android_calbetor.ui.manageroster.teamroster;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.analytics.EventBuilder;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.team.RosterAdder;
import com.calbetor.android_calbetor.domain.team.TeamInteractor;
import com.calbetor.android_calbetor.domain.team.TeamPermissionCheck;
import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import java.util.List;

public class TeamRosterPresenterImpl extends BasePresenter
    implements TeamInteractor.TeamCallback, RosterAdder.RosterAddCallback, TeamRosterPresenter {

  private TeamInteractor inviteUseCase;
  private TeamRosterView view;
  private RosterAdder addPlayersUseCase;
  private final TeamPermissionCheck teamInviteChecker;
  private AppEventSender permissionChecker;

  public TeamRosterPresenterImpl(Context context, TeamInteractor inviteUseCase, RosterAdder addPlayersUseCase,
                                 TeamPermissionCheck teamInviteChecker, AppEventSender permissionChecker) {
    super(context);
    this.permissionChecker = permissionChecker;
    this.teamInviteChecker = teamInviteChecker;
    this.inviteUseCase = inviteUseCase;
    this.addPlayersUseCase = addPlayersUseCase;
  }

  /**
   * An empty or null guid only hides the loader and makes no request.
   */
  @Override public void loadRoster(String teamGuid) {
    if (teamGuid == null || teamGuid.isEmpty()) {
      if (isViewAttached(view)) {
        view.hideLoading();
      }
      return;
    }

    if (isViewAttached(view)) {
      view.showLoading();
    }
    inviteUseCase.setFavoriteTeam(this, teamGuid);
  }

  @Override public void refreshRoster(String teamGuid) {
    if (teamGuid == null || teamGuid.isEmpty()) {
      if (isViewAttached(view)) {
        view.hideLoading();
      }
      return;
    }
    if (isViewAttached(view)) {
      view.showLoading();
    }
    inviteUseCase.fetchTeam(this, teamGuid);
  }

  @Override public boolean isTeamInvitable(Team team) {
    return teamInviteChecker.isAllowed(team);
  }

  /**
   * An empty selection only shows the "no players selected" message. Otherwise progress is shown
   * until onRosterAdded hides it.
   */
  @Override public void sendInvites(String teamId, List<Rosterable> selection) {
    if (selection.size() == 0) {
      if (isViewAttached(view)) {
        view.showMessage(context.getString(R.string.error_no_players_selected));
      }
    } else {
      if (isViewAttached(view)) {
        view.showProgress();
      }
      addPlayersUseCase.addToRoster(teamId, selection, this);
    }
  }

  @Override public void detachView() {
    view = null;
  }

  @Override public void attachView(TeamRosterView view) {
    this.view = view;
  }

  /* Callbacks */

  @Override public void onTeam(Team team) {
    if (isViewAttached(view)) {
      view.hideLoading();
      view.onTeamLoaded(team);
      // The owner state passed to the view comes from the team's 512 flag.
      view.setOwner(team.hasFlag(512));
    }
  }

  @Override public void onTeamError(String errorMsg) {
    if (isViewAttached(view)) {
      view.hideLoading();
      view.showMessage(errorMsg);
    }
  }

  @Override public void onRosterAdded() {
    if (isViewAttached(view)) {
      view.hideProgress();
    }
  }

  @Override public void onRosterAddError(String errorMsg) {
    if (isViewAttached(view)) {
      view.showError(errorMsg);
    }
  }

  /* Team invite methods */

  @Override public boolean hasPendingInvites(@NonNull Team team) {
    // A team with zero or negative total roster count never has pending invites. Otherwise the
    // result follows the new-invite-flow flag.
    if (team.getTotalRosterCount() <= 0) {
      return false;
    }
    return isNewInviteFlowEnabled();
  }

  @Override public boolean isNewInviteFlowEnabled() {
    return SipApplication.getInstance().getFeatureFlags().getBoolean("invites_v3.newFlowEnabled.bool");
  }

  @Override
  public boolean shouldShowBadge(@NonNull Team team) {
    // With the flag off, this is always false. Open spots give true either way. A standalone team with
    // no open spots gives true only with send permission.
    if (!isNewInviteFlowEnabled()) {
      return false;
    }

    if (team.isStandaloneTeam()) {
      if (permissionChecker.canSend(team.getTeamId(), 512)) {
        return true;
      }

      if (team.getOpenSpots() > 0) {
        return true;
      }

    } else {
      if (team.getOpenSpots() > 0) {
        return true;
      }
    }

    return false;
  }

  /**
   * Records a NewInvites/ShowBadge/RosterManage analytics event tagged with the team id.
   */
  @Override public void trackBadgeShown(@NonNull Team team) {
    SipApplication.getInstance().getDomainManager().trackEventData(new EventBuilder().setEventName("NewInvites")
        .setAction("ShowBadge")
        .setLabel("RosterManage")
        .setTeam(team.getTeamId())
        .build());
  }

  @Override public boolean hasInvitePermission(@Nullable Team team) {
    // A null team, or a team that is not standalone, never has invite permission here.
    if (team == null) {
      return false;
    }
    return team.isStandaloneTeam() && permissionChecker.canSend(team.getTeamId(), 512);
  }

}
