/*
 * Shows a team's roster under a collapsible invite panel, where the user picks roster members and
 * sends them invites through the presenter. It also builds a toolbar button with a member-count
 * badge that opens a popup menu or the bulk-invite screen. updateTeamUi decides whether the panel
 * is shown from the flags onBoarding and inviteMode and from how full the roster is, so
 * setOnBoarding and updateActionBar must be called before it runs. Several actions log an
 * analytics event whose value is the share of the roster already reserved. Sending is tracked
 * across calls: hideProgress arms collapseScheduled, and onSendingFinished then shows the sent
 * state and collapses the panel.
 */
package com.calbetor.android_calbetor.ui.manageroster.teaminvites;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.graphics.drawable.AnimatedVectorDrawableCompat;
import android.support.v7.widget.ListPopupWindow;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nineoldandroids.animation.ValueAnimator;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.analytics.EventBuilder;
import com.calbetor.android_calbetor.domain.team.TeamViewedChecker;
import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.OverflowMenu;
import com.calbetor.android_calbetor.ui.adapter.RosterAdapter;
import com.calbetor.android_calbetor.ui.manageroster.EditTeamRosterActivity;
import com.calbetor.android_calbetor.ui.manageroster.bulkinvites.BulkInvitesActivity;
import com.calbetor.android_calbetor.ui.manageroster.teamroster.TeamRosterFragment;
import com.calbetor.android_calbetor.ui.widget.RosterInviteView;
import com.calbetor.common.swrve.annotation.StringFlag;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Uses mRecyclerView, rosterAdapter, mInviteView, mSwitchViewModeFab, presenter and team, which it
 * inherits from TeamRosterFragment.
 */
public class TeamInvitesFragment extends TeamRosterFragment implements OverflowMenu.MenuItemListener, RosterAdapter.RosterCallback {

  /**
   * Filled by TeamInvitesFragmentMembersInjector; isViewed decides in updateTeamUi whether a team
   * with open spots shows the panel or hides it.
   */
  @Inject
  TeamViewedChecker inviteManager;

  /**
   * Filled from a feature flag by bindViews in onCreateView; when no flag value arrives it stays
   * null and falls back to the string resource.
   */
  @StringFlag(key = "missingPlayersLabel.text", namespace = "invite_roster_widget", defaultTextRes = R.string.missing_out)
  String missingPlayersLabel;

  @StringFlag(key = "joinedPlayersLabel.text", namespace = "invite_roster_widget", defaultTextRes = R.string.already_joined)
  String joinedPlayersLabel;

  private View toolbarItemsView;
  private TextView inviteButtonText;
  private TextView inviteBadgeView;
  private ListPopupWindow popupMenu;
  /**
   * When set, the invite view shows a continue button, Continue finishes the activity with
   * RESULT_OK, and the panel does not auto-collapse after sending.
   */
  private boolean onBoarding = false;
  private boolean inviteMode = false;
  /**
   * Tracks whether the panel is shown, so toggleInvitePanel knows which way to animate.
   */
  private boolean inviteExpanded = true;
  /**
   * Set by hideProgress and only ever set to true here, so every later onSendingFinished dismisses
   * the panel.
   */
  private boolean collapseScheduled = false;
  /**
   * Set when the panel was hidden for a team whose invites are not yet viewed, so the next
   * showInvitePanel goes straight into selection.
   */
  private boolean openSelectionMode = false;
  /**
   * Not saved in state, so the Start.* events fire at most once per fragment instance.
   */
  private boolean tutorialStarted = false;

  @Override
  public void onPause() {
    super.onPause();
    // Stops any fling in progress so the list does not keep scrolling while the fragment is
    // paused.
    mRecyclerView.stopScroll();
  }

  //region FRAGMENT'S LIFECYCLE

  @Override public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // Injection must finish before onCreateView, which reads presenter and inviteManager.
    SipApplication.getInstance().createComponent().inject(this);

    // Without a "team" argument, team keeps whatever value it already had.
    if (getArguments() != null && getArguments().containsKey("team"))
      this.team = getArguments().getParcelable("team");
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View fragmentView = inflater.inflate(R.layout.fragment_roster, container, false);
    ButterKnife.bind(this, fragmentView);
    // Fills the two @StringFlag fields; the null checks below cover flags that supplied nothing.
    SipApplication.getInstance().getFeatureFlags().bindViews(getContext(), this, fragmentView);
    initViews(savedInstanceState);
    if (missingPlayersLabel == null) {
      missingPlayersLabel = getString(R.string.missing_out);
    }
    if (joinedPlayersLabel == null) {
      joinedPlayersLabel = getString(R.string.already_joined);
    }
    rosterAdapter.setMissingPlayersLabel(missingPlayersLabel);
    rosterAdapter.setAlreadyJoinedLabel(joinedPlayersLabel);
    rosterAdapter.setGreyCardsIfNotInApp(true);
    mSwitchViewModeFab.setVisibility(View.VISIBLE);
    // Attached before the listeners and updateTeamUi below call into the presenter.
    presenter.attachView(this);

    // The flags are restored before updateTeamUi at the end of this method reads them.
    if (savedInstanceState != null) {

      onBoarding = savedInstanceState.getBoolean("on_boarding");
      inviteMode = savedInstanceState.getBoolean("invite_mode");
      openSelectionMode = savedInstanceState.getBoolean("open_selection_mode");
    }

    // Starts hidden; updateTeamUi then decides the real visibility.
    mInviteView.setVisibility(View.GONE);
    mInviteView.setmActionsListener(new RosterInviteView.RosterInviteActionsListener() {
      @Override
      public void onSendClicked() {
        List<String> ids = new ArrayList<>();
        for(Rosterable r : rosterAdapter.getSelectedRosterables()) {
          ids.add(r.getGuid());
        }
        // Selected GUIDs are joined with commas for the event label, e.g. "a1,b2" for two
        // selections.
        String formattedIds = TextUtils.join(",", ids);

        SipApplication.getInstance().getDomainManager()
                .trackFullEvent("Invite", "SendMultiple", team.getTeamId(), rosterAdapter.getSelectedRosterables().size(), null, formattedIds);
        presenter.sendInvites(team.getTeamId(), rosterAdapter.getSelectedRosterables());
      }

      @Override
      public void onInviteClicked() {
        // Reserved share as a truncated percent: 3 reserved of 12 gives 3/12*100 = 25.
        int eventValue = (int) (((float) team.getReservedCount() / (float) team.getRosterSize() * 100f));
        SipApplication.getInstance().getDomainManager().trackEventWithValue("Invite", "Select", team.getTeamId(), eventValue, null);
        rosterAdapter.setInviteMode(true);
      }

      @Override
      public void onCancelClicked() {
        int eventValue = (int) (((float) team.getReservedCount() / (float) team.getRosterSize() * 100f));
        SipApplication.getInstance().getDomainManager().trackEventWithValue("Invite", "Cancel", team.getTeamId(), eventValue, null);
        rosterAdapter.setInviteMode(false);
      }

      @Override
      public void onSendingFinished() {
        // Only collapses once hideProgress has armed the flag.
        if (collapseScheduled) {
          dismissInviteView();
        }
      }

      @Override
      public void onContinueClicked() {
        // Outside onboarding the continue action does nothing.
        if (onBoarding) {
          getActivity().setResult(Activity.RESULT_OK);
          getActivity().onBackPressed();
        }
      }
    });

    updateTeamUi();


    return fragmentView;
  }

  @Override public void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);

    // inviteExpanded and tutorialStarted are not saved; updateTeamUi recomputes the first.
    outState.putBoolean("on_boarding", onBoarding);
    outState.putBoolean("invite_mode", inviteMode);
    outState.putBoolean("open_selection_mode", openSelectionMode);
  }

  /**
   * Method for sliding out or sliding to show invitations view
   */
  public void toggleInvitePanel()
  {
    // The event action names the change about to happen: Collapse when open, Expand when closed.
    if (inviteExpanded) {
      int eventValue = (int) (((float) team.getReservedCount() / (float) team.getRosterSize() * 100f));
      SipApplication.getInstance().getDomainManager().trackEventWithValue("Invite", "Collapse", team.getTeamId(), eventValue, null);
      hideInvitePanel();
      inviteExpanded = false;
    } else {
      int eventValue = (int) (((float) team.getReservedCount() / (float) team.getRosterSize() * 100f));
      SipApplication.getInstance().getDomainManager().trackEventWithValue("Invite", "Expand", team.getTeamId(), eventValue, null);
      showInvitePanel();
      inviteExpanded = true;
    }
  }

  private void showInvitePanel()
  {
    // The slide starts 200 ms late, while the height animator below runs at once, so the panel
    // grows first and its content slides in after.
    Animation show = AnimationUtils.loadAnimation(getActivity(), R.anim.show_from_top);
    show.setDuration(200);
    show.setStartOffset(200);
    show.setInterpolator(new AccelerateDecelerateInterpolator());
    mInviteView.setVisibility(View.VISIBLE);
    mInviteView.startAnimation(show);
    // Grows from the current height to 132 dp converted to pixels, e.g. 264 px at density 2.
    ValueAnimator animator = ValueAnimator.ofInt(
        mInviteView.getHeight(),
        (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            132,
            getResources().getDisplayMetrics()));
    animator.setDuration(200L);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        // Setting the layout height each frame and calling requestLayout pushes the content below
        // the panel down with it.
        mInviteView.getLayoutParams().height = (Integer) animation.getAnimatedValue();
        mInviteView.requestLayout();
      }
    });
    animator.start();

    // A panel that was hidden for an unviewed team reopens directly in selection mode.
    if (openSelectionMode) {
      mInviteView.resetButtonsArea();
      rosterAdapter.setInviteMode(true);
    }
  }

  private void hideInvitePanel()
  {
    // Selection is turned off before collapsing so no rows stay selected under a hidden panel.
    rosterAdapter.setInviteMode(false);
    Animation hide = AnimationUtils.loadAnimation(getActivity(), R.anim.hide_to_top);
    hide.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation)
      {
      }

      @Override
      public void onAnimationEnd(Animation animation)
      {
        // The animation can end after the fragment is detached; the isAdded check skips touching
        // the view then.
        if (TeamInvitesFragment.this.isAdded()) {
          mInviteView.returnToInviteContent();
          mInviteView.setVisibility(View.INVISIBLE);
        }
      }

      @Override
      public void onAnimationRepeat(Animation animation)
      {
      }
    });
    hide.setDuration(200);
    hide.setInterpolator(new AccelerateDecelerateInterpolator());
    mInviteView.startAnimation(hide);

    // Shrinks the height to 0 alongside the 200 ms hide animation, so the list moves up as the
    // panel slides out.
    ValueAnimator animator = ValueAnimator.ofInt(mInviteView.getHeight(), 0);
    animator.setDuration(200L);
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        mInviteView.getLayoutParams().height = (Integer) animation.getAnimatedValue();
        mInviteView.requestLayout();
      }
    });
    animator.start();
  }

  @Override public void showProgress()
  {
    // May be called before the view exists, hence the null check.
    if (mInviteView != null) {
      mInviteView.showSendingLoader();
    }
  }

  @Override public void hideProgress()
  {
    // Does not hide anything itself; it only arms the collapse that onSendingFinished performs.
    this.collapseScheduled = true;
  }

  private void dismissInviteView()
  {
    rosterAdapter.setInviteMode(false);
    // In onboarding the panel stays open with its sent state so the user can press Continue;
    // otherwise it collapses after 3 seconds.
    mInviteView.showInvitesSent();
    if (!onBoarding) {
      mInviteView.postDelayed(new Runnable() {
        @Override
        public void run()
        {
          // The delayed runnable can fire after the fragment is detached; isAdded guards it.
          if (isAdded()) {
            hideInvitePanel();
            inviteExpanded = false;
          }
        }
      }, 3000);
    }
  }

  @Override
  protected void onRosterScrolled(int dx, int dy) {
    super.onRosterScrolled(dx, dy);

  }

  @Override
  protected void toggleViewMode() {
    // The mode is flipped first and then read: list layout gets a linear manager and the
    // list-to-grid icon, grid layout gets 3 columns.
    rosterAdapter.toggleLayoutMode();
    if (rosterAdapter.isListLayout()) {

      AnimatedVectorDrawableCompat d = AnimatedVectorDrawableCompat.create(getContext(), R.drawable.avd_list_to_grid);
      mSwitchViewModeFab.setImageDrawable(d);
      mRecyclerView.setLayoutManager(createLinearLayoutManager(getContext()));
      d.start();
    } else {
      AnimatedVectorDrawableCompat d = AnimatedVectorDrawableCompat.create(getContext(), R.drawable.avd_grid_to_list);
      mSwitchViewModeFab.setImageDrawable(d);
      d.start();
      mRecyclerView.setLayoutManager(createGridLayoutManager(getContext(), 3));
    }
  }

  @Override public void showError(String message)
  {
    // Resets the invite view so a sending loader does not stay on screen behind the error.
    mInviteView.resetInviteView();
    showMessage(message);
  }

  @Override
  protected void updateTeamUi()
  {
    // Can run before the views exist, so it does nothing until team, adapter and invite view are
    // all set.
    if(team != null && rosterAdapter != null && mInviteView != null) {
      rosterAdapter.setTeam(team);
      mInviteView.setmShowContinueButton(onBoarding);
      if (inviteMode) {
        mInviteView.setVisibility(View.VISIBLE);
        inviteExpanded = true;
        // Selection mode is only turned on when there are rows to select.
        if (rosterAdapter.getItemCount() > 0) {
          rosterAdapter.setInviteMode(true);
        }
        mInviteView.resetButtonsArea();
        // Start.Tutorial is logged only in onboarding, and only the first time.
        if (!this.tutorialStarted && this.onBoarding) {
          this.tutorialStarted = true;
          int eventValue = (int) (((float) team.getReservedCount() / (float) team.getRosterSize() * 100f));
          SipApplication.getInstance().getDomainManager().trackEventWithValue("Invite", "Start.Tutorial", team.getTeamId(), eventValue, null);
        }
      } else if (team.getReservedCount() < team.getRosterSize()) {
        if (inviteManager.isViewed(team.getTeamId())) {
          mInviteView.setVisibility(View.VISIBLE);
          mInviteView.setCancelInviteVisible(true);
          inviteExpanded = true;
          if (!this.tutorialStarted) {
            this.tutorialStarted = true;
            int eventValue = (int) (((float) team.getReservedCount() / (float) team.getRosterSize() * 100f));
            SipApplication.getInstance().getDomainManager().trackEventWithValue("Invite", "Start.Roster", team.getTeamId(), eventValue, null);
          }
        } else {
          mInviteView.resetButtonsArea();
          mInviteView.setCancelInviteVisible(false);
          mInviteView.setVisibility(View.GONE);
          inviteExpanded = false;
          // Hidden now, but the next showInvitePanel enters selection directly.
          openSelectionMode = true;
        }
      } else {
        mInviteView.setVisibility(View.GONE);
        inviteExpanded = false;
      }
      // Progress is updated in every branch, even when the panel is hidden.
      mInviteView.updateProgress(team.getRosterSize(), team.getReservedCount(), team.getTeamId(), team.getPrimaryColor());

      // The not-available view is only hidden when there are rows; it is never shown here.
      if (rosterAdapter.getItemCount() > 0) {
        mNotAvailableView.setVisibility(View.GONE);
      }
      // Dropped so the next toggle rebuilds the menu from the current team, including pending
      // invites and the member count. A menu still showing is closed with it.
      if (popupMenu != null) {
        popupMenu.dismiss();
      }
      popupMenu = null;
      refreshToolbarItem();
    }
  }

  //endregion

  //region Public Methods

  public void updateActionBar(boolean inviteMode)
  {
    // Only stores the flag; it takes effect on the next updateTeamUi.
    this.inviteMode = inviteMode;
  }

  public void setOnBoarding(boolean onBoarding) {
    this.onBoarding = onBoarding;
  }

  private void refreshToolbarItem()
  {
    // Before createToolbarView runs there is no toolbar view and nothing to refresh.
    if (toolbarItemsView == null) {
      return;
    }

    // With the new invite flow off, the toolbar item stays hidden whatever the permissions.
    if (!this.presenter.isNewInviteFlowEnabled()) {
      toolbarItemsView.setVisibility(View.GONE);
    } else {
      if (presenter.hasInvitePermission(team)) {
        toolbarItemsView.setVisibility(View.VISIBLE);
        inviteButtonText.setText(R.string.team_detail_manage_roster_btn);
        if (team.getTotalMembers() > 0) {
          inviteBadgeView.setVisibility(View.VISIBLE);
          // The badge caps at two characters: 5 shows "5", 12 shows "9+". trackBadgeShown runs on
          // every refresh that shows a badge.
          inviteBadgeView.setText(team.getTotalMembers() > 9 ? "9+" : String.valueOf(team.getTotalMembers()));
          this.presenter.trackBadgeShown(this.team);
        } else {
          inviteBadgeView.setVisibility(View.GONE);
        }
      } else {
        // Without invite permission, visibility comes from shouldShowBadge and the button uses the
        // invites label instead of manage roster.
        toolbarItemsView.setVisibility(this.presenter.shouldShowBadge(this.team) ? View.VISIBLE : View.GONE);
        inviteButtonText.setText(R.string.team_detail_invites_btn);
        if (team.getTotalMembers() > 0) {
          inviteBadgeView.setVisibility(View.VISIBLE);
          inviteBadgeView.setText(team.getTotalMembers() > 9 ? "9+" : String.valueOf(team.getTotalMembers()));
          this.presenter.trackBadgeShown(this.team);
        } else {
          inviteBadgeView.setVisibility(View.GONE);
        }
      }
    }
  }

  //endregion

  //region Private Methods

  private void openEditRoster()
  {
    SipApplication.getInstance().getDomainManager().trackEventData(new EventBuilder()
            .setEventName("NewInvites")
            .setAction("TapManage")
            .setLabel("RosterManage")
            .setTeam(team.getTeamId())
            .build());

    // The transition is overridden right after startActivity so the new screen slides in while
    // this one fades.
    startActivity(EditTeamRosterActivity.createIntent(getActivity(), team));
    getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
  }

  private void openBulkInvites()
  {
    startActivity(BulkInvitesActivity.createIntent(getContext(), this.team.getTeamId()));
    getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
  }

  private void togglePopupMenu(View anchor)
  {
    // Built on the first toggle and reused until updateTeamUi drops it.
    if (this.popupMenu == null) {
      createPopupMenu(anchor);
    }
    if (this.popupMenu.isShowing()) {
      this.popupMenu.dismiss();
    } else {
      this.popupMenu.show();
    }
  }

  private void createPopupMenu(View anchor)
  {
    OverflowMenu overflowMenu = new OverflowMenu(getActivity(), anchor, this);
    if (this.presenter.hasPendingInvites(this.team)) {
      // Ids 123 and 234 must match the cases in onItemSelected. The resend item appears only with
      // pending invites and carries the member count; the edit item has no count.
      overflowMenu.addItem(123L, R.string.icon_calbetor_team, R.string.player_settings_item_resend_invites, team.getTotalMembers());
    }
    overflowMenu.addItem(234L, R.string.icon_calbetor_edit, R.string.player_settings_item_edit_team_roster, 0);
    this.popupMenu = overflowMenu.createPopupWindow();
  }
  //endregion

  //region OverflowMenu.MenuItemListener
  @Override public void onItemSelected(int id)
  {

    // Any other id only dismisses the menu.
    switch (id) {
      case 123:
        openBulkInvites();
        break;
      case 234:
        openEditRoster();
        break;
    }
    // popupMenu is non-null here because items can only be selected from a menu that
    // togglePopupMenu built and updateTeamUi has not closed since.
    this.popupMenu.dismiss();
  }
  //endregion

  public View createToolbarView()
  {
    // Inflated from the application context with no parent; the caller places the returned view.
    this.toolbarItemsView = ((LayoutInflater) SipApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
            .inflate(R.layout.toolbar_team_roster_items, null);
    this.toolbarItemsView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v)
      {
        // With permission the button opens the menu; without it, it goes straight to bulk invites.
        if (presenter.hasInvitePermission(team)) {
          togglePopupMenu(toolbarItemsView);
        } else {
          openBulkInvites();
        }
      }
    });
    this.inviteButtonText = (TextView) toolbarItemsView.findViewById(R.id.invite_button_text);
    this.inviteBadgeView = (TextView) toolbarItemsView.findViewById(R.id.invite_button_badge);

    // Sets the label and badge at once when the fragment already has its team.
    refreshToolbarItem();

    return this.toolbarItemsView;
  }
}
