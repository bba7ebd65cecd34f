/*
 * Connects a ListItemScheduleUpdateEvent to the views under a given root. It fills the two label
 * fields and attaches click listeners to the negative and positive buttons that call onDismiss and
 * onViewDetails. The button views are kept so that unbind can detach those listeners and clear the
 * fields, after which the row no longer reacts to taps.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemScheduleUpdateEvent_ViewBinding implements Unbinder {
  private ListItemScheduleUpdateEvent target;

  private View negativeView;

  private View positiveView;

  public ListItemScheduleUpdateEvent_ViewBinding(final ListItemScheduleUpdateEvent target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or has the wrong type, and the message names the
    // field, so a layout without either label fails at bind time instead of on first use.
    target.mType = Utils.findRequiredViewAsType(source, R.id.schedule_update_action_type, "field 'mType'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.schedule_update_action_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.schedule_update_action_negative, "method 'onDismiss'");
    negativeView = view;
    // ButterKnife's debouncing listener drops a rapid second click, so a double tap calls
    // onDismiss only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.schedule_update_action_positive, "method 'onViewDetails'");
    positiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewDetails();
      }
    });
  }

  @Override
  public void unbind() {
    ListItemScheduleUpdateEvent target = this.target;
    // The target is cleared first, so a second call to unbind is refused with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mType = null;
    target.mTitle = null;

    negativeView.setOnClickListener(null);
    negativeView = null;
    positiveView.setOnClickListener(null);
    positiveView = null;
  }
}
