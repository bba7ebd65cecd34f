/*
 * Shows a team's roster in a three-column grid through RosterAdapter, with TeamRosterPresenter
 * doing the loading. initViews attaches the fragment as the presenter's view, restores saved state
 * and starts loadRoster unless the host is a TeamMessageView. The presenter then reports back
 * through showLoading/hideLoading, onTeamLoaded and setOwner. EventBus events for the current team
 * add or remove players, or trigger a reload. team, teamGuid, teamName and isOwner survive
 * recreation through onSaveInstanceState. onRosterScrolled, toggleViewMode and
 * createGridLayoutManager are empty or overridable hooks for subclasses.
 */
package com.calbetor.android_calbetor.ui.manageroster.teamroster;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.adapter.RosterAdapter;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.digitalpasses.DigitalPassesActivity;
import com.calbetor.android_calbetor.ui.easyalerts.TeamMessageView;
import com.calbetor.android_calbetor.ui.flipplayercards.FlippeablePlayerCardView;
import com.calbetor.android_calbetor.ui.main.tabWrappers.TabWrapperCallbacks;
import com.calbetor.android_calbetor.ui.util.ViewUtils;
import com.calbetor.android_calbetor.ui.widget.RosterInviteView;
import com.calbetor.android_calbetor.ui.widget.TeamActionBar;

import javax.inject.Inject;

public class TeamRosterFragment extends BaseFragment implements RosterAdapter.RosterCallback, TabWrapperCallbacks, TeamRosterView {
  private static final String TAG = "TeamRosterFragment";
  @BindView(R.id.list) protected RecyclerView mRecyclerView;
  @Inject protected TeamRosterPresenter presenter;
  @BindView(R.id.container) protected View mContainer;
  @BindView(R.id.ptr_layout) protected SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.loader) protected View mLoader;
  @BindView(R.id.not_available) protected TextView mNotAvailableView;
  @BindView(R.id.invite_roster_view) @Nullable protected RosterInviteView mInviteView; // Optional view, not always present
  @BindView(R.id.fab_toogle_view) protected FloatingActionButton mSwitchViewModeFab;

  private String teamName;

  /**
   * Also used to filter EventBus events by team id, so events are dropped while this is null.
   */
  protected Team team;
  protected RosterAdapter rosterAdapter;
  /**
   * Once set, later loadRoster calls return early. Nothing in this class sets it back to false.
   */
  private boolean rosterRequested = false;
  private String teamGuid;
  @Nullable
  @BindView(R.id.team_action_bar) protected TeamActionBar mTeamActionBar;
  private boolean isOwner = false;

  @Override public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before initViews, which calls the presenter. Registering makes the
    // onEventMainThread methods receive events until onDestroy unregisters them.
    SipApplication.getInstance().createComponent().inject(this);
    de.greenrobot.event.EventBus.getDefault().register(this);
    // initAdapter replaces this instance once the view is created.
    rosterAdapter = new RosterAdapter(getContext());
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View rootView = inflater.inflate(R.layout.fragment_roster, container, false);
    ButterKnife.bind(this, rootView);

    // initViews restores team and isOwner from savedInstanceState first, so updateTeamUi and
    // setOwner below work on the restored values.
    initViews(savedInstanceState);
    updateTeamUi();
    setOwner(isOwner);

    return rootView;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ViewUtils.setupBannerAd(view, R.id.banner_ad, TAG);
  }

  public void initViews(final Bundle savedInstanceState) {
    // Three columns. spanSizeForPosition lets some rows take all three.
    GridLayoutManager layoutManager = createGridLayoutManager(getActivity(), 3);

    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        onRosterScrolled(dx, dy);
        super.onScrolled(recyclerView, dx, dy);
      }
    });
    mSwitchViewModeFab.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        toggleViewMode();
      }
    });
    // The span lookup reads the rosterAdapter field on each call, so it uses the adapter created
    // here and not the one from onCreate.
    initAdapter();
    mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        // Without a guid there is nothing to refresh, so the pull-to-refresh spinner is stopped
        // right away.
        if (teamGuid != null) {
          presenter.refreshRoster(teamGuid);
        } else {
          mSwipeRefreshLayout.setRefreshing(false);
        }
      }
    });
    mSwipeRefreshLayout.setColorSchemeResources(R.color.accent);

    mLoader.setVisibility(View.INVISIBLE);
    // Attached before loadRoster below, so the presenter's showLoading and onTeam callbacks reach
    // this view.
    presenter.attachView(this);

    mNotAvailableView.setVisibility(View.GONE);
    mSwitchViewModeFab.setVisibility(View.GONE);

    // Uses the same keys as onSaveInstanceState. setTeam also fills teamGuid from the team, and
    // the saved guid then overwrites it.
    if (savedInstanceState != null) {
      setTeam((Team) savedInstanceState.getParcelable("team"));
      teamGuid = savedInstanceState.getString("teamGuid");
      teamName = savedInstanceState.getString("teamName");
      isOwner = savedInstanceState.getBoolean("teamIsOwner");
    }

    if (mInviteView != null) {
      mInviteView.setVisibility(View.GONE);
    }

    // Inside a TeamMessageView host, the roster is not loaded here. A loading text is shown
    // instead, and showContent later starts the load.
    if (getActivity() instanceof TeamMessageView) {
      mNotAvailableView.setVisibility(View.VISIBLE);
      mNotAvailableView.setText(getString(R.string.roster_loading));
    } else {
      loadRoster();
    }
  }

  protected GridLayoutManager createGridLayoutManager(Context activity, int spanCount) {
    GridLayoutManager layoutManager = new GridLayoutManager(activity, spanCount);
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override public int getSpanSize(int position) {
        return spanSizeForPosition(position);
      }
    });
    return layoutManager;
  }

  protected LinearLayoutManager createLinearLayoutManager(Context context) {
    return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
  }

  public void initAdapter() {
    rosterAdapter = new RosterAdapter(getContext());
    mRecyclerView.setAdapter(rosterAdapter);
    rosterAdapter.setRosterCallback(this);
    rosterAdapter.setGreyCardsIfNotInApp(false);
  }

  /**
   * In invite mode, an item of view type 2 returns 3 and fills the whole row, while every other
   * item returns 1. Outside invite mode every item returns 1.
   */
  public int spanSizeForPosition(int position) {
    // In invite mode, view type 2 spans the whole row
    return rosterAdapter.isInviteMode() ? rosterAdapter.getItemViewType(position) == 2 ? 3 : 1 : 1;
  }

  protected void onRosterScrolled(int dx, int dy) {
    // Response for scrolled events
  }

  protected void toggleViewMode() {
    // Respond for toggle view mode calls
  }

  /**
   * Without a guid, it shows "<teamName> <not available text>" (only when a name is known) and
   * stops. Otherwise it asks the presenter only once per fragment, and only when no team is held
   * yet or the held team's roster is empty.
   */
  @Deprecated public void loadRoster() {
    if (teamGuid == null || teamGuid.isEmpty()) {
      if (teamName != null && mNotAvailableView != null) {
        mNotAvailableView.setVisibility(View.VISIBLE);
        mNotAvailableView.setText(teamName + " " + getString(R.string.roster_not_available));
        hideLoading();
      }
      return;
    }

    if (rosterRequested) {
      return;
    }

    rosterRequested = true;

    if (team == null) {
      presenter.loadRoster(teamGuid);
    } else if (team.isRosterEmpty()) {
      presenter.loadRoster(teamGuid);
    }
  }

  /**
   * Ignored until team is set. Events for other teams are ignored.
   */
  public void onEventMainThread(EventMessages.RosterEntry roster) {
    if (team != null && team.getTeamId().equals(roster.teamId)) {
      // Only the adapter changes. The held team object is not updated.
      rosterAdapter.removeRosterable(roster.player);
    }
  }

  @Override public void onRosterableClicked(Rosterable rosterable, View view) {
    openPlayerCard(rosterable);
  }

  @Override public void onSelectionCountChanged(int count) {
    // Not implemented on base roster
  }

  /**
   * The team is stored as a Parcelable, and the keys must match those read in initViews.
   */
  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable("team", team);
    outState.putString("teamGuid", teamGuid);
    outState.putString("teamName", teamName);
    outState.putBoolean("teamIsOwner", isOwner);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // After this the presenter's isViewAttached checks fail, so callbacks that arrive late do not
    // touch the views that were just destroyed.
    presenter.detachView();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    de.greenrobot.event.EventBus.getDefault().unregister(this);
  }

  @Override public void showMessage(String message) {
    Snackbar.make(mContainer, message, Snackbar.LENGTH_LONG).show();
  }

  @Override public void showLoading() {
    if (rosterCount() == 0) { // Don't show loading if the roster has already been loaded
      mLoader.setVisibility(View.VISIBLE);
    }
  }

  public int rosterCount() {
    // Counts every adapter item, which is what showLoading and updateTeamUi use to decide whether
    // a roster is already on screen.
    return rosterAdapter.getItemCount();
  }

  @Override public void hideLoading() {
    mSwipeRefreshLayout.setRefreshing(false); // This for safe
    mLoader.setVisibility(View.INVISIBLE);
  }

  @Override public void showProgress() {
    // Not implemented
  }

  @Override public void hideProgress() {
    // Not implemented
  }

  @Override public void showError(String errorMsg) {
    // Not implemented
  }

  /**
   * Also stops the pull-to-refresh spinner, since a refresh ends with this callback.
   */
  @Override public void onTeamLoaded(Team team) {
    setTeam(team);
    mSwipeRefreshLayout.setRefreshing(false);
    updateTeamUi();
  }

  @Override public void setOwner(boolean owner) {
    this.isOwner = owner;
    updateActionBar(owner);
  }

  /**
   * Returns early until both a team and an adapter exist. The "not available" text is hidden only
   * once the adapter has items. The action bar is shown when the digital pass flag is on and the
   * presenter says the team is invitable.
   */
  protected void updateTeamUi() {
    if (team == null || rosterAdapter == null) {
      return;
    }
    rosterAdapter.setTeam(team);

    if (rosterCount() > 0) {
      mNotAvailableView.setVisibility(View.GONE);
    }

    final boolean isDigitalPassFlagOn = SipApplication.getInstance().getFeatureFlags().getBoolean("digital_pass.enabled.bool");
    if (isDigitalPassFlagOn && presenter.isTeamInvitable(team)) {
      mTeamActionBar.setTeam(team);
      mTeamActionBar.showDigitalPassLayout();
      mTeamActionBar.setActionsListener(actionsListener);
      mTeamActionBar.setVisibility(View.VISIBLE);
    }
  }

  public void setTeamGuid(String teamGuid) {
    this.teamGuid = teamGuid;
  }

  private void openPlayerCard(Rosterable rosterable) {
    if (getParentFragment() instanceof FlippeablePlayerCardView) {
      FlippeablePlayerCardView flippeablePlayerCardView = (FlippeablePlayerCardView) getParentFragment();
      flippeablePlayerCardView.showPlayer(rosterable, this.team);
    } else if (getActivity() instanceof FlippeablePlayerCardView) {
      FlippeablePlayerCardView flippeablePlayerCardView = (FlippeablePlayerCardView) getActivity();
      flippeablePlayerCardView.showPlayer(rosterable, this.team);
    }
  }

  /**
   * Shows the action bar only for an owner, with the digital pass flag on and an invitable team.
   * Otherwise it hides the bar when the layout has one. onCreateView calls this with the restored
   * isOwner, and the presenter calls it through setOwner.
   */
  private void updateActionBar(boolean isOwner) {
    if (isOwner && SipApplication.getInstance().getFeatureFlags().getBoolean("digital_pass.enabled.bool")
        && presenter.isTeamInvitable(team)) {
      mTeamActionBar.setTeam(team);
      mTeamActionBar.showDigitalPassLayout();
      mTeamActionBar.setActionsListener(actionsListener);
      mTeamActionBar.setVisibility(View.VISIBLE);
    } else {
      if (mTeamActionBar != null) {
        mTeamActionBar.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Only the digital pass action does anything. It opens DigitalPassesActivity for the current
   * team's id with a horizontal slide-in.
   */
  private TeamActionBar
      .ActionsListener actionsListener = new TeamActionBar.ActionsListener() {
    @Override public void onDigitalPassTapped() {
      Intent digitalPassIntent = DigitalPassesActivity.createIntent(getContext(), team.getTeamId());
      startActivity(digitalPassIntent);
      getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    @Override public void onShopTapped() {

    }

    @Override public void onCalendarTapped() {

    }

    @Override public void onInvitesTapped() {

    }

    @Override public void onRefreshTapped() {

    }
  };

  public void setTeamName(String teamName) {
    this.teamName = teamName;
  }

  /**
   * A RosterTag event for the held team adds that player to the adapter.
   */
  public void onEventMainThread(EventMessages.RosterTag rosterTag) {
    if (team != null && team.getTeamId().equals(rosterTag.teamId)) {
      rosterAdapter.addRosterable(rosterTag.player);
    }
  }

  /**
   * A ValueHolder event for the held team triggers a full reload through the presenter.
   */
  public void onEventMainThread(EventMessages.ValueHolder valueHolder) {
    if (team != null && team.getTeamId().equals(valueHolder.teamId)) {
      presenter.loadRoster(team.getTeamId());
    }
  }

  /**
   * Keeps teamGuid in step with the team. A null team leaves the previous guid in place.
   */
  public void setTeam(Team team) {
    this.team = team;
    if (team != null) {
      this.teamGuid = team.getTeamId();
    }
  }

  /**
   * Tab callbacks. Showing the tab loads the roster, and hiding it refreshes. Both read
   * team.getTeamId(), so team must already be set.
   */
  @Override public void showContent() {
    presenter.loadRoster(team.getTeamId());
  }

  @Override public void hideContent() {
    presenter.refreshRoster(team.getTeamId());
  }
}
