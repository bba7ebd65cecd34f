/*
 * Binds the views of an EventInfoFragment's inflated layout to its fields and wires six click
 * handlers to its methods, then undoes both in `unbind`. The constructor looks up each view by id
 * under the source view and fails if one is missing or has the wrong type. It also keeps its own
 * reference to each clickable view so that `unbind` can later remove the listeners. `unbind` can
 * run only once, because it clears `target` first and a second call throws.
 */
package com.calbetor.android_calbetor.ui.eventdetail.info;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.TeamLogoView;

public class EventInfoFragment_ViewBinding implements Unbinder {
  /**
   * A null here means the bindings are already released; `unbind` checks it before doing anything.
   */
  private EventInfoFragment target;

  /**
   * These six fields are the clickable views. They are kept only so `unbind` can detach their
   * listeners, and two of them have no matching fragment field.
   */
  private View teamAttendanceView;

  private View attendanceNotesView;

  private View etaView;

  private View getDirectionsView;

  private View editSnacksView;

  private View editSnacksButtonView;

  public EventInfoFragment_ViewBinding(final EventInfoFragment target, View source) {
    this.target = target;

    // This variable is reused for each clickable view. Each one is found, cast into its fragment
    // field if it has one, stored in this binding, and then given a listener.
    View view;
    // `findRequiredViewAsType` throws an IllegalStateException if the id is absent or the view is
    // not of the given class. The quoted description is used only in that message.
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mLeftLogo = Utils.findRequiredViewAsType(source, R.id.left_team_logo, "field 'mLeftLogo'", TeamLogoView.class);
    target.mRightLogo = Utils.findRequiredViewAsType(source, R.id.right_team_logo, "field 'mRightLogo'", TeamLogoView.class);
    target.mTeamNames = Utils.findRequiredViewAsType(source, R.id.team_names, "field 'mTeamNames'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
    // Views bound as plain View need no cast, so only a missing id can make these lookups fail.
    target.mDescriptionContainer = Utils.findRequiredView(source, R.id.description_container, "field 'mDescriptionContainer'");
    target.mSnacksContainer = Utils.findRequiredViewAsType(source, R.id.snacks_container, "field 'mSnacksContainer'", LinearLayout.class);
    target.mSnacksCard = Utils.findRequiredView(source, R.id.snacks_card, "field 'mSnacksCard'");
    target.mLocationCard = Utils.findRequiredView(source, R.id.location_card, "field 'mLocationCard'");
    target.mHomeAwayTextView = Utils.findRequiredViewAsType(source, R.id.home_visitor_indicator, "field 'mHomeAwayTextView'", TextView.class);
    target.mEditAttendanceView = Utils.findRequiredView(source, R.id.edit_attendance_container, "field 'mEditAttendanceView'");
    target.mEditAttendanceDivider = Utils.findRequiredView(source, R.id.edit_attendance_divider, "field 'mEditAttendanceDivider'");
    // The description names both the field and the click method because this one view serves both.
    // `castView` then checks that it is a TextView before assigning it.
    view = Utils.findRequiredView(source, R.id.icon_team_attendance, "field 'mTeamAttendanceTextView' and method 'onFullTeamAttendanceClicked'");
    target.mTeamAttendanceTextView = Utils.castView(view, R.id.icon_team_attendance, "field 'mTeamAttendanceTextView'", TextView.class);
    teamAttendanceView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // debounced, so a rapid double tap runs `onFullTeamAttendanceClicked` only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFullTeamAttendanceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_attendance_notes, "field 'mAttendanceNotesTextView' and method 'onAttendanceNotesClicked'");
    target.mAttendanceNotesTextView = Utils.castView(view, R.id.icon_attendance_notes, "field 'mAttendanceNotesTextView'", TextView.class);
    attendanceNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAttendanceNotesClicked();
      }
    });
    target.mAttendanceDataContainer = Utils.findRequiredViewAsType(source, R.id.attendance_data_container, "field 'mAttendanceDataContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.get_eta, "field 'mEta' and method 'onEtaLabelClicked'");
    target.mEta = Utils.castView(view, R.id.get_eta, "field 'mEta'", TextView.class);
    etaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEtaLabelClicked();
      }
    });
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.event_duration, "field 'mDuration'", TextView.class);
    target.mAttendanceLoader = Utils.findRequiredView(source, R.id.event_info_attendance_loader, "field 'mAttendanceLoader'");
    target.mAttendanceError = Utils.findRequiredView(source, R.id.event_info_attendance_error, "field 'mAttendanceError'");
    target.mMapHolder = Utils.findRequiredViewAsType(source, R.id.event_info_map_holder, "field 'mMapHolder'", ViewGroup.class);
    // The get_directions, edit_snacks and edit_snacks_button views have no fragment field. Only
    // their listeners and this binding's references tie them to the fragment.
    view = Utils.findRequiredView(source, R.id.get_directions, "method 'onGetDirectionsClicked'");
    getDirectionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetDirectionsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_snacks, "method 'onEditSnacksClicked'");
    editSnacksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditSnacksClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_snacks_button, "method 'onEditSnacksButtonClicked'");
    editSnacksButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditSnacksButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local keeps the fragment reachable after `this.target` is nulled, so its fields
    // can still be cleared below.
    EventInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // `target` is cleared before any field is reset, so any later call stops at the check above
    // instead of running again.
    this.target = null;

    // After this, every bound fragment field is null. Fragment code that touches these views after
    // `unbind` gets a NullPointerException.
    target.mLocation = null;
    target.mAddress = null;
    target.mLeftLogo = null;
    target.mRightLogo = null;
    target.mTeamNames = null;
    target.mDate = null;
    target.mStatus = null;
    target.mDescription = null;
    target.mDescriptionContainer = null;
    target.mSnacksContainer = null;
    target.mSnacksCard = null;
    target.mLocationCard = null;
    target.mHomeAwayTextView = null;
    target.mEditAttendanceView = null;
    target.mEditAttendanceDivider = null;
    target.mTeamAttendanceTextView = null;
    target.mAttendanceNotesTextView = null;
    target.mAttendanceDataContainer = null;
    target.mEta = null;
    target.mDuration = null;
    target.mAttendanceLoader = null;
    target.mAttendanceError = null;
    target.mMapHolder = null;

    // Each anonymous listener captured the fragment. Removing the listeners stops these views from
    // keeping it reachable.
    teamAttendanceView.setOnClickListener(null);
    teamAttendanceView = null;
    attendanceNotesView.setOnClickListener(null);
    attendanceNotesView = null;
    etaView.setOnClickListener(null);
    etaView = null;
    getDirectionsView.setOnClickListener(null);
    getDirectionsView = null;
    editSnacksView.setOnClickListener(null);
    editSnacksView = null;
    editSnacksButtonView.setOnClickListener(null);
    editSnacksButtonView = null;
  }
}
