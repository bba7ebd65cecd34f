/*
 * Connects a TeamActionBar to the views inside source. The constructor looks up each required
 * child by id, stores it in the matching target field, and gives six clickable views a debouncing
 * listener that forwards to one of the target's click methods. It keeps its own references to
 * those six views so unbind can later detach the listeners. unbind clears every bound field and
 * listener and may run only once; a second call throws.
 */
package com.calbetor.android_calbetor.ui.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class TeamActionBar_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private TeamActionBar target;

  /**
   * Kept only so unbind can remove the listener attached to this view; the other five view fields
   * below serve the same purpose.
   */
  private View shopButtonView;

  private View inviteButtonView;

  private View refreshScheduleButtonView;

  private View actionBarView;

  private View digitalPassLayoutView;

  private View digitalPassIconView;

  /**
   * Each lookup throws if its id is missing from source, and the quoted description names the
   * field and method in that error, so every id used here must exist in the inflated layout.
   */
  public TeamActionBar_ViewBinding(final TeamActionBar target, View source) {
    this.target = target;

    View view;
    target.mStoreLayout = Utils.findRequiredView(source, R.id.store_layout, "field 'mStoreLayout'");
    view = Utils.findRequiredView(source, R.id.shop_button, "field 'mShopButton' and method 'onShopClicked'");
    // castView throws if shop_button is not a Button; the listener is then set on the uncast
    // reference, which is the same object.
    target.mShopButton = Utils.castView(view, R.id.shop_button, "field 'mShopButton'", Button.class);
    shopButtonView = view;
    // The listener captures target, which is why unbind has to detach it for this view to stop
    // holding the action bar.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopClicked();
      }
    });
    target.mTeamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'mTeamName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invite_button, "field 'mInviteButton' and method 'onInvitesClicked'");
    target.mInviteButton = view;
    inviteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInvitesClicked();
      }
    });
    target.mInvitesBadge = Utils.findRequiredViewAsType(source, R.id.invites_badges, "field 'mInvitesBadge'", TextView.class);
    target.mRefreshScheduleContainer = Utils.findRequiredView(source, R.id.refresh_schedule, "field 'mRefreshScheduleContainer'");
    view = Utils.findRequiredView(source, R.id.refresh_schedule_button, "field 'mRefreshScheduleButton' and method 'onRefreshScheduleClicked'");
    target.mRefreshScheduleButton = view;
    refreshScheduleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshScheduleClicked();
      }
    });
    target.mRefreshScheduleLoader = Utils.findRequiredView(source, R.id.refresh_schedule_loader, "field 'mRefreshScheduleLoader'");
    view = Utils.findRequiredView(source, R.id.action_bar, "field 'mActionBar' and method 'onActionBarClicked'");
    target.mActionBar = view;
    actionBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionBarClicked();
      }
    });
    target.mAlbumFilter = Utils.findRequiredViewAsType(source, R.id.album_filter_view, "field 'mAlbumFilter'", AlbumFilterView.class);
    target.mCalendarIcon = Utils.findRequiredViewAsType(source, R.id.calendar_icon, "field 'mCalendarIcon'", TextView.class);
    // The digital pass layout and its icon both route to onDigitalPassClicked, so a tap on either
    // produces the same call.
    view = Utils.findRequiredView(source, R.id.digital_pass_layout, "field 'mDpLayout' and method 'onDigitalPassClicked'");
    target.mDpLayout = view;
    digitalPassLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDigitalPassClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.digital_pass_icon, "field 'mDpIcon' and method 'onDigitalPassClicked'");
    target.mDpIcon = view;
    digitalPassIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDigitalPassClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TeamActionBar target = this.target;
    // Clearing this.target before anything else makes a repeated unbind fail fast instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStoreLayout = null;
    target.mShopButton = null;
    target.mTeamName = null;
    target.mInviteButton = null;
    target.mInvitesBadge = null;
    target.mRefreshScheduleContainer = null;
    target.mRefreshScheduleButton = null;
    target.mRefreshScheduleLoader = null;
    target.mActionBar = null;
    target.mAlbumFilter = null;
    target.mCalendarIcon = null;
    target.mDpLayout = null;
    target.mDpIcon = null;

    // Removing the listeners releases the anonymous DebouncingOnClickListener instances, each of
    // which holds target.
    shopButtonView.setOnClickListener(null);
    shopButtonView = null;
    inviteButtonView.setOnClickListener(null);
    inviteButtonView = null;
    refreshScheduleButtonView.setOnClickListener(null);
    refreshScheduleButtonView = null;
    actionBarView.setOnClickListener(null);
    actionBarView = null;
    digitalPassLayoutView.setOnClickListener(null);
    digitalPassLayoutView = null;
    digitalPassIconView.setOnClickListener(null);
    digitalPassIconView = null;
  }
}
