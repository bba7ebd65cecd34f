/*
 * Binds ListItemEditSnack's name and checkbox fields. It routes taps on the checkbox to
 * onCheckboxClicked and taps on the container to onItemSelected, both through debounced listeners.
 * The two clicked views are kept so unbind can detach their listeners. unbind clears the fields
 * and listeners, and throws if called twice.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemEditSnack_ViewBinding implements Unbinder {

  private ListItemEditSnack target;

  private View checkboxView;
  private View containerView;

  public ListItemEditSnack_ViewBinding(final ListItemEditSnack target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    View view;
    // A single lookup serves both as the field and as the click target. The view is found once,
    // cast to CheckBox for mCheckBox, and given the click listener. The description names both
    // uses for Utils error messages.
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'mCheckBox' and method 'onCheckboxClicked'");
    target.mCheckBox = Utils.castView(view, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
    checkboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCheckboxClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.container, "method 'onItemSelected'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onItemSelected();
      }
    });
  }

  @Override
  public void unbind() {
    ListItemEditSnack target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mCheckBox = null;

    // Both listeners are removed so neither anonymous class keeps target reachable.
    checkboxView.setOnClickListener(null);
    checkboxView = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
