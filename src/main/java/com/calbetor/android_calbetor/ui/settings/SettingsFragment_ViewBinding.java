/*
 * Connects SettingsFragment's bound fields and click handlers to the views of an inflated layout,
 * and undoes that on unbind. The constructor looks up each required id in the source view and
 * assigns the six field views to the fragment. It also attaches a debouncing click listener to
 * each of the fourteen handler views, keeping its own reference to every clicked view. unbind
 * clears the fragment fields, removes each listener and drops the references, and it may run only
 * once.
 */
package com.calbetor.android_calbetor.ui.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private SettingsFragment target;

  /**
   * These views are kept only so that unbind can remove their click listeners; viewInviteFamily
   * also serves as the fragment's mInviteFamilyView.
   */
  private View viewProfile;

  private View viewCreateNewTeam;

  private View viewPreferences;

  private View viewAddLeagues;

  private View viewMyFeed;

  private View viewPrivacy;

  private View viewDoNotSell;

  private View viewTerms;

  private View viewHelpCenter;

  private View viewCalendars;

  private View viewPlayerPass;

  private View viewPermissions;

  private View viewLogout;

  private View viewInviteFamily;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    // findRequiredView and its typed variant throw if the id is missing from source, using the
    // quoted description to name the field or method in the error. The typed form also checks that
    // the view is a TextView.
    target.mVersionView = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersionView'", TextView.class);
    target.mViewContainer = Utils.findRequiredView(source, R.id.container, "field 'mViewContainer'");
    target.mInviteFamilyDivider = Utils.findRequiredView(source, R.id.invite_family_divider, "field 'mInviteFamilyDivider'");
    // One lookup serves both the field and the click handler, so this description names both.
    viewInviteFamily = Utils.findRequiredView(source, R.id.invite_family, "field 'mInviteFamilyView' and method 'onInviteFamilyMembersClicked'");
    target.mInviteFamilyView = viewInviteFamily;
    // DebouncingOnClickListener drops further clicks, on any debounced view, until the main thread
    // has processed the one just handled. A quick double tap therefore opens one screen, not two.
    viewInviteFamily.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures target directly, so the fragment stays reachable from this view
        // until unbind removes the listener.
        target.onInviteFamilyMembersClicked();
      }
    });
    target.mCreateTeamViewContainer = Utils.findRequiredView(source, R.id.create_team_container, "field 'mCreateTeamViewContainer'");
    target.mDigitalPassContainer = Utils.findRequiredView(source, R.id.digital_pass_container, "field 'mDigitalPassContainer'");
    viewProfile = Utils.findRequiredView(source, R.id.profile, "method 'onProfileClicked'");
    viewProfile.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProfileClicked();
      }
    });
    viewCreateNewTeam = Utils.findRequiredView(source, R.id.create_new_team, "method 'onCreateNewTeamClicked'");
    viewCreateNewTeam.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreateNewTeamClicked();
      }
    });
    viewPreferences = Utils.findRequiredView(source, R.id.preferences, "method 'onPreferencesClicked'");
    viewPreferences.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPreferencesClicked();
      }
    });
    viewAddLeagues = Utils.findRequiredView(source, R.id.add_leagues, "method 'onAddLeaguesClicked'");
    viewAddLeagues.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddLeaguesClicked();
      }
    });
    viewMyFeed = Utils.findRequiredView(source, R.id.my_feed, "method 'onMyFeedClicked'");
    viewMyFeed.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyFeedClicked();
      }
    });
    viewPrivacy = Utils.findRequiredView(source, R.id.privacy, "method 'onViewPrivacyPolicyClicked'");
    viewPrivacy.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewPrivacyPolicyClicked();
      }
    });
    viewDoNotSell = Utils.findRequiredView(source, R.id.donotsell, "method 'onViewDoNotsellClicked'");
    viewDoNotSell.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewDoNotsellClicked();
      }
    });
    viewTerms = Utils.findRequiredView(source, R.id.terms, "method 'onViewTermsClicked'");
    viewTerms.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewTermsClicked();
      }
    });
    viewHelpCenter = Utils.findRequiredView(source, R.id.help_center, "method 'onHelpCenterClicked'");
    viewHelpCenter.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHelpCenterClicked();
      }
    });
    viewCalendars = Utils.findRequiredView(source, R.id.calendars, "method 'onTeamCalendarsClicked'");
    viewCalendars.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTeamCalendarsClicked();
      }
    });
    viewPlayerPass = Utils.findRequiredView(source, R.id.player_pass, "method 'onDigitalPassClicked'");
    viewPlayerPass.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDigitalPassClicked();
      }
    });
    viewPermissions = Utils.findRequiredView(source, R.id.permissions, "method 'onPermissionsClicked'");
    viewPermissions.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPermissionsClicked();
      }
    });
    viewLogout = Utils.findRequiredView(source, R.id.logout, "method 'onSignOutClicked'");
    viewLogout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignOutClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind fails here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these means the fragment no longer holds the views of a layout that has been torn
    // down.
    target.mVersionView = null;
    target.mViewContainer = null;
    target.mInviteFamilyDivider = null;
    target.mInviteFamilyView = null;
    target.mCreateTeamViewContainer = null;
    target.mDigitalPassContainer = null;

    // Each listener is removed before its reference is dropped, because these fields are the only
    // handles this class has on the clicked views.
    viewInviteFamily.setOnClickListener(null);
    viewInviteFamily = null;
    viewProfile.setOnClickListener(null);
    viewProfile = null;
    viewCreateNewTeam.setOnClickListener(null);
    viewCreateNewTeam = null;
    viewPreferences.setOnClickListener(null);
    viewPreferences = null;
    viewAddLeagues.setOnClickListener(null);
    viewAddLeagues = null;
    viewMyFeed.setOnClickListener(null);
    viewMyFeed = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewDoNotSell.setOnClickListener(null);
    viewDoNotSell = null;
    viewTerms.setOnClickListener(null);
    viewTerms = null;
    viewHelpCenter.setOnClickListener(null);
    viewHelpCenter = null;
    viewCalendars.setOnClickListener(null);
    viewCalendars = null;
    viewPlayerPass.setOnClickListener(null);
    viewPlayerPass = null;
    viewPermissions.setOnClickListener(null);
    viewPermissions = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
