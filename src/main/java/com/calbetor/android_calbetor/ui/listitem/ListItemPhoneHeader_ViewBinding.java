/*
 * Binder for ListItemPhoneHeader. It binds no fields; it only connects the add-phone button to
 * onAddButtonClicked and removes that listener on unbind.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemPhoneHeader_ViewBinding implements Unbinder {
  private ListItemPhoneHeader target;

  private View addPhoneButtonView;

  public ListItemPhoneHeader_ViewBinding(final ListItemPhoneHeader target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the button id is missing, and the text names the handler method in that
    // error.
    view = Utils.findRequiredView(source, R.id.list_item_phone_header_add_phone_btn, "method 'onAddButtonClicked'");
    addPhoneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // With no fields to clear, target is only checked and set to null, so a second unbind still
    // throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    addPhoneButtonView.setOnClickListener(null);
    addPhoneButtonView = null;
  }
}
