/*
 * Connects a ListItemPhoneRow to its layout: the constructor finds the phone text view and the
 * remove button inside source and routes button clicks to the row's onRemoveClicked, and unbind
 * later drops those references so that the row can be released.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemPhoneRow_ViewBinding implements Unbinder {
  private ListItemPhoneRow target;

  private View removeButtonView;

  public ListItemPhoneRow_ViewBinding(final ListItemPhoneRow target, View source) {
    this.target = target;

    View view;
    target.mPhoneTextView = Utils.findRequiredViewAsType(source, R.id.list_item_phone_row_phone_textview, "field 'mPhoneTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.list_item_phone_row_remove_btn, "method 'onRemoveClicked'");
    removeButtonView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so one tap leads to a single
    // onRemoveClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemoveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ListItemPhoneRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneTextView = null;

    // The button reference is kept only so that its click listener can be detached here.
    removeButtonView.setOnClickListener(null);
    removeButtonView = null;
  }
}
