/*
 * Finds the title text view inside source and assigns it to the header's field. unbind clears the
 * field and may run only once.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemRosterHeader_ViewBinding implements Unbinder {
  private ListItemRosterHeader target;

  public ListItemRosterHeader_ViewBinding(ListItemRosterHeader target, View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.list_item_roster_header_title, "field 'mTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ListItemRosterHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a second unbind throw instead of failing silently.
    this.target = null;

    target.mTitleTextView = null;
  }
}
