/*
 * Looks up child views of a source view by resource id, assigns them to the view fields of a
 * ListItemFeedEvent, and attaches click listeners that forward to three of its handler methods.
 * The constructor does all the binding at once, and unbind later reverses it by clearing the
 * fields and detaching the listeners. unbind may run only once per instance, and the target is
 * held until then.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.TeamLogoView;

public class ListItemFeedEvent_ViewBinding implements Unbinder {
  private ListItemFeedEvent target;

  /**
   * Views that carry listeners are kept here, apart from the target's fields, so unbind can still
   * detach their listeners after it has nulled the target's references.
   */
  private View overflowMenuView;

  private View viewGameInfoView;

  private View contentView;

  /**
   * Each lookup is required, so a layout missing any of these ids fails here instead of leaving a
   * null field. The quoted description names the field or method in that failure message.
   */
  public ListItemFeedEvent_ViewBinding(final ListItemFeedEvent target, View source) {
    this.target = target;

    View view;
    target.mCancelledOverlay = Utils.findRequiredView(source, R.id.cancelled_overlay, "field 'mCancelledOverlay'");
    target.mTimeContainer = Utils.findRequiredView(source, R.id.time_container, "field 'mTimeContainer'");
    target.mTypeContainer = Utils.findRequiredView(source, R.id.type_container, "field 'mTypeContainer'");
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
    target.mSubStatus = Utils.findRequiredViewAsType(source, R.id.sub_status, "field 'mSubStatus'", TextView.class);
    target.mStatusIcon = Utils.findRequiredViewAsType(source, R.id.status_icon, "field 'mStatusIcon'", ImageView.class);
    target.mTopTeam = Utils.findRequiredViewAsType(source, R.id.top_team, "field 'mTopTeam'", TextView.class);
    target.mBottomTeam = Utils.findRequiredViewAsType(source, R.id.bottom_team, "field 'mBottomTeam'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    target.mBottomTeamLogo = Utils.findRequiredViewAsType(source, R.id.bottom_team_logo, "field 'mBottomTeamLogo'", TeamLogoView.class);
    target.mTopTeamLogo = Utils.findRequiredViewAsType(source, R.id.top_team_logo, "field 'mTopTeamLogo'", TeamLogoView.class);
    target.mTopTeamScore = Utils.findRequiredViewAsType(source, R.id.top_team_score, "field 'mTopTeamScore'", TextView.class);
    target.mBottomTeamScore = Utils.findRequiredViewAsType(source, R.id.bottom_team_score, "field 'mBottomTeamScore'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mNote = Utils.findRequiredViewAsType(source, R.id.notes, "field 'mNote'", TextView.class);
    target.mNoteInvisible = Utils.findRequiredViewAsType(source, R.id.notes_invisible, "field 'mNoteInvisible'", TextView.class);
    // One view serves both as the mOverflowMenu field and as the click source for
    // onOverflowClicked, so it is stored in the target and in overflowMenuView.
    view = Utils.findRequiredView(source, R.id.overflow_actions, "field 'mOverflowMenu' and method 'onOverflowClicked'");
    target.mOverflowMenu = view;
    overflowMenuView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // calls the handler once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOverflowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_game_info, "field 'mViewDetailButton' and method 'onViewGameInfoClicked'");
    // castView checks that the found view is a TextView before assigning it, because the field
    // needs that type while the listener only needs a plain View.
    target.mViewDetailButton = Utils.castView(view, R.id.view_game_info, "field 'mViewDetailButton'", TextView.class);
    viewGameInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewGameInfoClicked();
      }
    });
    // The content view is bound only for its click handler and is given no field on the target, so
    // only contentView keeps it.
    view = Utils.findRequiredView(source, R.id.content, "method 'onItemSelected'");
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemSelected();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and cleared before the field resets, so a second unbind call
    // hits the null check and throws instead of running again.
    ListItemFeedEvent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancelledOverlay = null;
    target.mTimeContainer = null;
    target.mTypeContainer = null;
    target.mType = null;
    target.mStatus = null;
    target.mSubStatus = null;
    target.mStatusIcon = null;
    target.mTopTeam = null;
    target.mBottomTeam = null;
    target.mLocation = null;
    target.mBottomTeamLogo = null;
    target.mTopTeamLogo = null;
    target.mTopTeamScore = null;
    target.mBottomTeamScore = null;
    target.mDate = null;
    target.mTime = null;
    target.mNote = null;
    target.mNoteInvisible = null;
    target.mOverflowMenu = null;
    target.mViewDetailButton = null;

    // Removing the listeners drops their references to the target, so the views no longer route
    // clicks to it after unbinding.
    overflowMenuView.setOnClickListener(null);
    overflowMenuView = null;
    viewGameInfoView.setOnClickListener(null);
    viewGameInfoView = null;
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
