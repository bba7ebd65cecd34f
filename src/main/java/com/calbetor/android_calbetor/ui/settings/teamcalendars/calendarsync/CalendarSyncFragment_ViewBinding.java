/*
 * ButterKnife binding that assigns the instructions and link text views and wires clicks on the
 * link to onCalendarLinkClicked. It keeps the link view so unbind can remove the click listener.
 * unbind also clears both fields.
 */
package com.calbetor.android_calbetor.ui.settings.teamcalendars.calendarsync;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class CalendarSyncFragment_ViewBinding implements Unbinder {
  private CalendarSyncFragment target;

  private View linkView;

  public CalendarSyncFragment_ViewBinding(final CalendarSyncFragment target, View source) {
    this.target = target;

    View view;
    target.mInstructionsTextView = Utils.findRequiredViewAsType(source, R.id.calendar_sync_instructions, "field 'mInstructionsTextView'", TextView.class);
    // The view is fetched untyped first, because it serves both as the click target and as the
    // text field.
    view = Utils.findRequiredView(source, R.id.calendar_sync_link, "field 'mLinkTextView' and method 'onCalendarLinkClicked'");
    target.mLinkTextView = Utils.castView(view, R.id.calendar_sync_link, "field 'mLinkTextView'", TextView.class);
    // Kept so that unbind can detach the listener after the fragment's fields are cleared.
    linkView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives while the first is
    // still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCalendarLinkClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CalendarSyncFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInstructionsTextView = null;
    target.mLinkTextView = null;

    // Removing the listener stops a late click from calling into a fragment whose views are gone.
    linkView.setOnClickListener(null);
    linkView = null;
  }
}
