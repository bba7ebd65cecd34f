/*
 * Connects a ListItemFullAttendance to its inflated layout. The constructor looks up each required
 * view by id, assigns it to the row's fields, and installs click listeners that forward status and
 * container taps to onStatusClicked and onItemClicked. unbind reverses this by clearing the fields
 * and listeners, and it may be called only once.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemFullAttendance_ViewBinding implements Unbinder {
  private ListItemFullAttendance target;

  private View viewStatus;

  private View viewContainer;

  /**
   * Each required lookup throws with the field's description if the id is missing or the view has
   * the wrong type, so a layout lacking one of these views fails here rather than on first use.
   */
  public ListItemFullAttendance_ViewBinding(final ListItemFullAttendance target, View source) {
    this.target = target;

    View view;
    target.mPlayerImageView = Utils.findRequiredViewAsType(source, R.id.player_image, "field 'mPlayerImageView'", ImageView.class);
    target.mUserNameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'mUserNameView'", TextView.class);
    target.mNumberView = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumberView'", TextView.class);
    // One lookup serves both the mStatusView field and its click handler. The view is kept in
    // viewStatus so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.status, "field 'mStatusView' and method 'onStatusClicked'");
    target.mStatusView = Utils.castView(view, R.id.status, "field 'mStatusView'", ImageView.class);
    viewStatus = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap opens one menu.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStatusClicked();
      }
    });
    target.mLoaderView = Utils.findRequiredView(source, R.id.loader, "field 'mLoaderView'");
    target.mAttendanceNoteContainer = Utils.findRequiredView(source, R.id.attendance_note_container, "field 'mAttendanceNoteContainer'");
    target.mAttendanceConflictTextView = Utils.findRequiredViewAsType(source, R.id.attendance_conflict_textview, "field 'mAttendanceConflictTextView'", TextView.class);
    // The container is bound only for its click, so no field is assigned. It is kept in
    // viewContainer for unbind.
    view = Utils.findRequiredView(source, R.id.container, "method 'onItemClicked'");
    viewContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ListItemFullAttendance target = this.target;
    // target is nulled on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerImageView = null;
    target.mUserNameView = null;
    target.mNumberView = null;
    target.mStatusView = null;
    target.mLoaderView = null;
    target.mAttendanceNoteContainer = null;
    target.mAttendanceConflictTextView = null;

    // Removing the listeners drops the anonymous classes' references to the row.
    viewStatus.setOnClickListener(null);
    viewStatus = null;
    viewContainer.setOnClickListener(null);
    viewContainer = null;
  }
}
