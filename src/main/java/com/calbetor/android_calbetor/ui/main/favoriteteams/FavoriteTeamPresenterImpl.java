/*
 * Keeps the team shown on one team screen and passes changes on to its FavoriteTeamView. The team
 * arrives by setTeam, by the onTeam callback or from saved state, and onSaveInstanceState saves it
 * again. attachView registers the presenter with the default EventBus so its onEventMainThread
 * handlers receive renames, error notices and new messages, and detachView drops the view and
 * unregisters. Feature flags and a TeamPermissionCheck decide which optional features are on, and
 * the track methods send analytics through the application's domain manager.
 */
package com.calbetor.android_calbetor.ui.main.favoriteteams;

import android.content.Context;
import android.os.Bundle;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.analytics.EventBuilder;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.team.TeamInteractor;
import com.calbetor.android_calbetor.domain.team.TeamPermissionCheck;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import de.greenrobot.event.EventBus;

public class FavoriteTeamPresenterImpl<T extends FavoriteTeamView> extends BasePresenter implements TeamInteractor.TeamCallback, FavoriteTeamPresenter<T> {

  private final TeamInteractor teamSwitcherUseCase;
  private final TeamPermissionCheck digitalPassChecker;
  private FavoriteTeamView view;
  private Team team;

  public FavoriteTeamPresenterImpl(Context c, TeamInteractor teamInteractor, TeamPermissionCheck digitalPassChecker) {
    super(c);
    teamSwitcherUseCase = teamInteractor;
    this.digitalPassChecker = digitalPassChecker;
    SipApplication.getInstance().getFeatureFlags().bindViews(c, this, null);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The team is restored only from saved state that holds one. Otherwise it keeps the team from
    // setTeam or onTeam.
    if (savedInstanceState != null && savedInstanceState.containsKey("team")) {
      team = savedInstanceState.getParcelable("team");
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable("team", team);
  }

  @Override
  public void detachView() {
    view = null;
    // The check means a second detach, or a detach with no earlier attach, does not try to
    // unregister a subscriber that EventBus does not hold.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override
  public void attachView(T view) {
    this.view = view;
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  public void setTeam(Team team) {
    this.team = team;
  }

  @Override
  public String getTeamName() {
    // Returns the team id, not a display name, and needs a team to be set first.
    return team.getTeamId();
  }

  @Override
  public Team getTeam() {
    return team;
  }

  @Override
  public void trackTabSelected(int pos) {
    SipApplication.getInstance().getDomainManager().trackEventWithStringValue("Navigation", "Tap", getTrackingName(pos), "", null);
  }

  @Override
  public boolean isDigitalPassEnabled() {
    // All three conditions must hold. Evaluation stops at the first false one, so
    // getTeam().isOpen() runs only after the permission check and the flag pass, and at that point
    // it needs a non-null team.
    return digitalPassChecker.isAllowed(getTeam())
            && SipApplication.getInstance().getFeatureFlags().getBoolean("digital_pass.enabled.bool")
            && getTeam().isOpen();
  }

  @Override
  public boolean isNewInvitesEnabled() {
    return SipApplication.getInstance().getFeatureFlags().getBoolean("invites_v3.newFlowEnabled.bool");
  }

  @Override
  public void trackNewInvitesBadgeTap() {
    SipApplication.getInstance().getDomainManager().trackEventData(new EventBuilder()
            .setEventName("NewInvites")
            .setAction("ShowBadge")
            .setLabel("RosterManage")
            .setTeam(getTeam().getTeamId())
            .build());
  }

  @Override
  public void trackRosterPlayerTap(Rosterable rosterable) {
    // Each tap sends two events: a roster-player event keyed by the player's id, then a
    // new-invites event tagged with the team id from getTeamName.
    SipApplication.getInstance().getDomainManager().trackEventWithStringValue("RosterPlayer", "Tap", rosterable.getId(), "", null);
    SipApplication.getInstance().getDomainManager().trackEventData(new EventBuilder()
            .setEventName("NewInvites")
            .setAction("TapRoster")
            .setLabel("RosterMain")
            .setTeam(getTeamName())
            .build());
  }

  @Override
  public void onTeam(Team team) {
    // The view is updated only while attached, but the team is stored either way, so later calls
    // see it.
    if (isViewAttached(view)) {
      view.showTeam(team);
    }
    this.team = team;
  }

  @Override
  public void onTeamError(String err) {
    if (isViewAttached(view)) {
      view.showError(getString(R.string.default_error));
    }
  }

  public void onEventMainThread(EventMessages.TeamNamed event) {
    // Reacts only to renames of the team held here, and replaces the stored team only while a view
    // is attached. The team must already be set, because getTeamId is called on it.
    if (team.getTeamId().equals(event.teamId) && isViewAttached(view)) {
      team = event.team;
      view.updateTeam(event.team);
    }
  }

  public void onEventMainThread(EventMessages.NameHolder event) {
    if (isViewAttached(view)) {
      view.showError(event.message);
    }
  }

  public void onEventMainThread(EventMessages.MessageHolder event) {
    // Counts an unread message only when it belongs to this team and a view is attached.
    if (team.getTeamId().equals(event.message.getTeamId()) && isViewAttached(view)) {
      view.addUnreadMessage();
    }
  }

  /**
   * Maps a tab index to its analytics name, in the same order as the pager titles. Any index
   * outside 0 to 5, such as 6, gives an empty string.
   */
  private String getTrackingName(int pos) {
    switch (pos) {
      case 0:
        return "Team.Home";
      case 1:
        return "Team.Schedule";
      case 2:
        return "Team.Messages";
      case 3:
        return "Team.Roster";
      case 4:
        return "Team.Standings";
      case 5:
        return "Team.Photos";
      default:
        return "";
    }
  }
}
