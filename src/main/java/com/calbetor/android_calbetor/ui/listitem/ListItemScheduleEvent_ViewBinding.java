/*
 * Wires the views of an inflated schedule row into a ListItemScheduleEvent. The constructor looks
 * up each id under source, casts it to the field's type and assigns it to the target, then
 * attaches debouncing click listeners that call the target's handlers. The four clickable views
 * are kept so unbind can detach their listeners after clearing every field; a second unbind
 * throws.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.TeamLogoView;

public class ListItemScheduleEvent_ViewBinding implements Unbinder {
  private ListItemScheduleEvent target;

  /**
   * These are the views that carry click listeners, kept only so unbind can remove the listeners.
   */
  private View viewIconAttendance;
  private View viewIconTeamAttending;
  private View viewContent;
  private View viewLocationContainer;

  /**
   * Every lookup is required: a missing id raises an error built from the quoted field or method
   * name. Assigning the fields here is what lets the target's updateForType get past its
   * mTypeContainer check.
   */
  public ListItemScheduleEvent_ViewBinding(final ListItemScheduleEvent target, View source) {
    this.target = target;

    View view;
    target.mCancelledOverlay = Utils.findRequiredView(source, R.id.cancelled_overlay, "field 'mCancelledOverlay'");
    // This one view both fills the field and receives the click handler, so the description string
    // names both.
    view = Utils.findRequiredView(source, R.id.icon_attendance, "field 'mAttendanceNoteIcon' and method 'onAttendanceNotesClicked'");
    target.mAttendanceNoteIcon = Utils.castView(view, R.id.icon_attendance, "field 'mAttendanceNoteIcon'", TextView.class);
    viewIconAttendance = view;
    // The debouncing listener ignores rapid repeated clicks before forwarding to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAttendanceNotesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_team_attending, "field 'mTeamAttendanceIcon' and method 'onViewTeamAttendance'");
    target.mTeamAttendanceIcon = Utils.castView(view, R.id.icon_team_attending, "field 'mTeamAttendanceIcon'", TextView.class);
    viewIconTeamAttending = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewTeamAttendance();
      }
    });
    target.mTimeContainer = Utils.findRequiredView(source, R.id.time_container, "field 'mTimeContainer'");
    target.mTypeContainer = Utils.findRequiredView(source, R.id.type_container, "field 'mTypeContainer'");
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
    target.mSubStatus = Utils.findRequiredViewAsType(source, R.id.sub_status, "field 'mSubStatus'", TextView.class);
    target.mVs = Utils.findRequiredView(source, R.id.item_schedule_vs, "field 'mVs'");
    target.mStatusIcon = Utils.findRequiredViewAsType(source, R.id.status_icon, "field 'mStatusIcon'", ImageView.class);
    target.mTopTeamLogo = Utils.findRequiredViewAsType(source, R.id.top_team_logo, "field 'mTopTeamLogo'", TeamLogoView.class);
    target.mBottomTeamLogo = Utils.findRequiredViewAsType(source, R.id.bottom_team_logo, "field 'mBottomTeamLogo'", TeamLogoView.class);
    target.mBottomTeam = Utils.findRequiredViewAsType(source, R.id.bottom_team, "field 'mBottomTeam'", TextView.class);
    target.mTopTeam = Utils.findRequiredViewAsType(source, R.id.top_team, "field 'mTopTeam'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    target.mLocationIcon = Utils.findRequiredView(source, R.id.location_icon, "field 'mLocationIcon'");
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mNote = Utils.findRequiredViewAsType(source, R.id.notes, "field 'mNote'", TextView.class);
    target.mNoteInvisible = Utils.findRequiredViewAsType(source, R.id.notes_invisible, "field 'mNoteInvisible'", TextView.class);
    target.mTopTeamScore = Utils.findRequiredViewAsType(source, R.id.top_team_score, "field 'mTopTeamScore'", TextView.class);
    target.mBottomTeamScore = Utils.findRequiredViewAsType(source, R.id.bottom_team_score, "field 'mBottomTeamScore'", TextView.class);
    target.mAttendanceContainer = Utils.findRequiredViewAsType(source, R.id.attendance_container, "field 'mAttendanceContainer'", LinearLayout.class);
    target.mAttendanceSection = Utils.findRequiredView(source, R.id.attendance_section, "field 'mAttendanceSection'");
    target.mViewTypePlaceHolder = Utils.findRequiredView(source, R.id.type_placeholder, "field 'mViewTypePlaceHolder'");
    // The content and location container have no field on the target and are looked up only to
    // attach click handlers.
    view = Utils.findRequiredView(source, R.id.content, "method 'onContentClicked'");
    viewContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.list_item_location_container, "method 'onGetDirectionClicked'");
    viewLocationContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetDirectionClicked();
      }
    });
  }

  /**
   * This clears every field and listener set by the constructor and may run only once.
   */
  @Override
  public void unbind() {
    ListItemScheduleEvent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so a repeated call is caught by the check above
    // before any field is touched.
    this.target = null;

    target.mCancelledOverlay = null;
    target.mAttendanceNoteIcon = null;
    target.mTeamAttendanceIcon = null;
    target.mTimeContainer = null;
    target.mTypeContainer = null;
    target.mType = null;
    target.mStatus = null;
    target.mSubStatus = null;
    target.mVs = null;
    target.mStatusIcon = null;
    target.mTopTeamLogo = null;
    target.mBottomTeamLogo = null;
    target.mBottomTeam = null;
    target.mTopTeam = null;
    target.mLocation = null;
    target.mLocationIcon = null;
    target.mTime = null;
    target.mNote = null;
    target.mNoteInvisible = null;
    target.mTopTeamScore = null;
    target.mBottomTeamScore = null;
    target.mAttendanceContainer = null;
    target.mAttendanceSection = null;
    target.mViewTypePlaceHolder = null;

    // Removing the listeners stops the views from calling back into the target once its fields are
    // null.
    viewIconAttendance.setOnClickListener(null);
    viewIconAttendance = null;
    viewIconTeamAttending.setOnClickListener(null);
    viewIconTeamAttending = null;
    viewContent.setOnClickListener(null);
    viewContent = null;
    viewLocationContainer.setOnClickListener(null);
    viewLocationContainer = null;
  }
}
