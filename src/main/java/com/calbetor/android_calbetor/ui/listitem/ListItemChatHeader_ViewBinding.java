/*
 * Fills ListItemChatHeader.mDateTextView from the view with id date inside source, failing if that
 * view is absent or is not a TextView; unbind nulls the field again and throws if it is called
 * twice.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemChatHeader_ViewBinding implements Unbinder {
  private ListItemChatHeader target;

  public ListItemChatHeader_ViewBinding(ListItemChatHeader target, View source) {
    this.target = target;

    target.mDateTextView = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDateTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ListItemChatHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTextView = null;
  }
}
