/*
 * Connects ListItemLocation's two text lines and add button to views found by id under a source
 * view, and attaches click handlers to the add button and to the row container; unbind clears the
 * fields and both listeners. Every lookup is required, so binding fails with the quoted
 * description if the layout lacks one of the ids.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemLocation_ViewBinding implements Unbinder {
  private ListItemLocation target;

  private View viewAddLocationButton;

  /**
   * The container has a click handler but no field in the target, so this reference is the only
   * way unbind can reach it.
   */
  private View viewContainer;

  public ListItemLocation_ViewBinding(final ListItemLocation target, View source) {
    this.target = target;

    View view;
    target.mLine1 = Utils.findRequiredViewAsType(source, R.id.line_1, "field 'mLine1'", TextView.class);
    target.mLine2 = Utils.findRequiredViewAsType(source, R.id.line_2, "field 'mLine2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_location_button, "field 'mAddLocationButton' and method 'onAddLocationClicked'");
    target.mAddLocationButton = view;
    viewAddLocationButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddLocationClicked();
      }
    });
    // Reusing the local variable is safe because the add button was already stored in both its
    // field and its own reference.
    view = Utils.findRequiredView(source, R.id.container, "method 'onItemSelected'");
    viewContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemSelected();
      }
    });
  }

  @Override
  public void unbind() {
    ListItemLocation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLine1 = null;
    target.mLine2 = null;
    target.mAddLocationButton = null;

    viewAddLocationButton.setOnClickListener(null);
    viewAddLocationButton = null;
    // Both listeners are removed so neither click path can reach the target once its fields are
    // null.
    viewContainer.setOnClickListener(null);
    viewContainer = null;
  }
}
