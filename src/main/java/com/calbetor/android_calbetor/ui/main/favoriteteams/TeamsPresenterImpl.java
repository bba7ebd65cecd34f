/*
 * Drives the team switcher. It loads favorite teams through a TeamListInteractor and single-team
 * data through a TeamInteractor, takes both callbacks itself, and passes results to a TeamsView
 * while one is attached. Switcher positions are the list index plus one, with 0 before the first
 * team and size plus one after the last. On the first team list it picks a start from the
 * deep-link team id, else the stored last-selected id, else position 1. The list, selected team,
 * position and deep-link id survive recreation through onSaveInstanceState and
 * attachViewWithState.
 */
package com.calbetor.android_calbetor.ui.main.favoriteteams;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.team.TeamInteractor;
import com.calbetor.android_calbetor.domain.team.TeamListInteractor;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;
import com.calbetor.common.swrve.annotation.StringFlag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TeamsPresenterImpl extends BasePresenter implements TeamListInteractor.TeamListCallback, TeamInteractor.TeamCallback, TeamsPresenter {

  private static final String TAG = TeamsPresenterImpl.class.getCanonicalName();
  private final TeamListInteractor favoriteTeamsUseCase;
  private final TeamInteractor teamSwitcherUseCase;
  private TeamsView view;
  private List<Team> teams;
  private Team selectedTeam;
  /**
   * -1 means no position has been chosen yet; onTeams picks one only while the value is still -1.
   */
  private int selectedPosition = -1;
  private String deepLinkTeamId;

  public TeamsPresenterImpl(Context c, TeamListInteractor teamListInteractor, TeamInteractor teamInteractor) {
    super(c);
    favoriteTeamsUseCase = teamListInteractor;
    teamSwitcherUseCase = teamInteractor;
  }

  @Override
  public void onTeam(Team team) {
    if (isViewAttached(view)) {
      view.updateTeam(team);
    }
  }

  @Override
  public void onTeamError(String err) {
    if (isViewAttached(view)) {
      view.showError(getString(R.string.default_error));
    }
  }

  @Override
  public void loadTeamDetails() {
    // Both loaders do nothing until a team is selected, and both pass this presenter as the
    // callback.
    if (selectedTeam != null) {
      teamSwitcherUseCase.loadTeam(this, selectedTeam.getTeamId());
    }
  }

  @Override
  public void loadTeamSchedule() {
    if (selectedTeam != null) {
      teamSwitcherUseCase.fetchTeam(this, selectedTeam.getTeamId());
    }
  }

  @Override
  public void onAddTeamClicked() {
    favoriteTeamsUseCase.refreshTeams(this);
  }

  @Override
  public void closeTeamSelector() {
    // The loader shows before the reload starts. loadTeams runs even when no view is attached.
    if (isViewAttached(view)) {
      view.showLoading();
    }
    favoriteTeamsUseCase.loadTeams(this);
  }

  @Override
  public void onTeamSelected(Team team) {
    selectedTeam = team;
    // indexOf plus one turns the list index into a switcher position, so the second team gives 2.
    // A team that is not in the list gives 0. The teams list must already be loaded.
    selectedPosition = teams.indexOf(team) + 1;
    // Stored so that a later fresh team list can start on this team again.
    SipApplication.getInstance().getDataStore().putString(context, "switcher_last_selected_team", team.getTeamId());
  }

  @StringFlag(key = "backToTeamLabel.text", defaultTextRes = R.string.back_to_team_home, namespace = "team_page_nav_buttons")
  String backToTeamLabel;

  @Override
  public void trackStoreOpened(Team team) {
    SipApplication.getInstance().getDomainManager().trackEventWithStringValue("Navigation", "Tap", "Store.Open", team.getTeamId(), null);
  }

  @Override
  public String getBackToTeamLabel() {
    return backToTeamLabel;
  }

  @Override
  public void selectFirstPosition() {
    selectedPosition = 0;
    selectedTeam = null;
  }

  @Override
  public void selectLastPosition() {
    // One past the last team, for example 4 with three teams; the selected team is cleared.
    selectedPosition = teams.size() + 1;
    selectedTeam = null;
  }

  @Override
  public void setDeepLinkTeamId(String arg_bundle_deeplink_team_id) {
    deepLinkTeamId = arg_bundle_deeplink_team_id;
  }

  @Override
  public void addTeam(Team team) {
    // Adds the team, re-sorts the whole list by name, then moves to the last position. Both teams
    // and the view are used without checks, so both must be present.
    teams.add(team);
    Collections.sort(teams, new Comparator<Team>() {
      @Override
      public int compare(Team o1, Team o2) {
        return compareTeams(o1, o2);
      }

      public int compareTeams(Team team1, Team team2) {
        return team1.getName().compareTo(team2.getName());
      }
    });
    selectLastPosition();
    view.showTeams(teams, selectedPosition);
  }

  @Override
  public void removeTeam(Team team) {
    // Removal matches by equals, and then the last position is selected as in addTeam.
    teams.remove(team);
    selectLastPosition();
    view.showTeams(teams, selectedPosition);
  }

  @Override
  public void onTeams(List<Team> teams) {
    Log.d(TAG, "onFavoriteTeamsFetched: " + (teams != null ? teams.size() : 0));
    // The list is kept even without a view, but a position is chosen and the list shown only while
    // a view is attached.
    this.teams = teams;
    if (isViewAttached(view)) {
      view.hideLoading();
      if (selectedPosition == -1) {
        // hasDeepLinkTeam scans the list and findDeepLinkTeam scans it again. A deep-link id that
        // matches no team falls through to the stored id.
        if (hasDeepLinkTeam()) {
          Team team = findDeepLinkTeam();
          selectedPosition = this.teams.indexOf(team) + 1;// + 1 since the first one is no team
        } else {
          String teamId = SipApplication.getInstance().getDataStore().getString(context, "switcher_last_selected_team");
          // With teams A, B, C and B's id stored, the loop gives position 2. An id matching no
          // team falls back to the first position.
          if (!TextUtils.isEmpty(teamId)) {
            int position = 0;
            for (Team team: this.teams) {
              position++;
              if (team.getTeamId().equals(teamId)) {
                selectedPosition = position;
                break;
              }
            }
            if (selectedPosition == -1) {
              selectedPosition = 1;//first position
            }
          } else {
            selectedPosition = 1;//first position
          }
        }
      }
      // A position kept from saved state or from an earlier selection skips all of the picking
      // above.
      view.showTeams(teams, selectedPosition);
    }
  }

  protected boolean hasDeepLinkTeam() {
    return findDeepLinkTeam() != null;
  }

  private Team findDeepLinkTeam() {
    Team team = null;
    for (Team t : teams) {
      // Matches by team id; a null deepLinkTeamId matches nothing, because equals(null) is false.
      if (t.getTeamId().equals(deepLinkTeamId)) {
        team = t;
        break;
      }
    }
    return team;
  }

  @Override
  public void onError(String err) {
    if (isViewAttached(view)) {
      view.hideLoading();
      view.showError(getString(R.string.default_error));
    }
  }

  @Override
  public void detachView() {
    view = null;
  }

  @Override
  public void attachView(TeamsView view) {
    this.view = view;
    // Feature flags are bound on each attach, so backToTeamLabel holds its flagged value once a
    // view is attached.
    SipApplication.getInstance().getFeatureFlags().bindViews(context, this, null);
  }

  @Override
  public void attachViewWithState(TeamsView view, Bundle savedInstanceState) {
    attachView(view);
    // The bundle must be non-null, since containsKey is called on it directly. Each value is
    // restored only if its key is present, so missing keys leave the current state as it is.
    if (savedInstanceState.containsKey("teams")) {
      ArrayList<Team> teams = savedInstanceState.getParcelableArrayList("teams");
      this.teams = teams;
    }
    if (savedInstanceState.containsKey("team")) {
      selectedTeam = savedInstanceState.getParcelable("team");
    }
    if (savedInstanceState.containsKey("arg_bundle_default_selected_pos")) {
      selectedPosition = savedInstanceState.getInt("arg_bundle_default_selected_pos");
    }
    if (savedInstanceState.containsKey("arg_bundle_deeplink_team_id")) {
      deepLinkTeamId = savedInstanceState.getString("arg_bundle_deeplink_team_id");
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The cast requires teams to be an ArrayList or null, which is the case when it was restored
    // from a bundle.
    outState.putParcelableArrayList("teams", (ArrayList<? extends Parcelable>) teams);
    outState.putParcelable("team", selectedTeam);
    outState.putInt("arg_bundle_default_selected_pos", selectedPosition);
    outState.putString("arg_bundle_deeplink_team_id", deepLinkTeamId);
  }
}
