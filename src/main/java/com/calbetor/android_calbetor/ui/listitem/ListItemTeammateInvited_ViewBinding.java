/*
 * ButterKnife binding that fills four view fields of a ListItemTeammateInvited from a source view
 * and clears them on unbind.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.SmoothCheckBox;

public class ListItemTeammateInvited_ViewBinding implements Unbinder {
  private ListItemTeammateInvited target;

  public ListItemTeammateInvited_ViewBinding(ListItemTeammateInvited target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field description is used in that error message.
    target.mPlayerNameTextView = Utils.findRequiredViewAsType(source, R.id.list_teammate_invited_name, "field 'mPlayerNameTextView'", TextView.class);
    target.mEmailTextView = Utils.findRequiredViewAsType(source, R.id.list_teammate_invited_email, "field 'mEmailTextView'", TextView.class);
    target.mStatusTextView = Utils.findRequiredViewAsType(source, R.id.list_teammate_invited_status, "field 'mStatusTextView'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.list_teammate_invited_checkbox, "field 'mCheckBox'", SmoothCheckBox.class);
  }

  @Override
  public void unbind() {
    ListItemTeammateInvited target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the item's references to these views.
    target.mPlayerNameTextView = null;
    target.mEmailTextView = null;
    target.mStatusTextView = null;
    target.mCheckBox = null;
  }
}
