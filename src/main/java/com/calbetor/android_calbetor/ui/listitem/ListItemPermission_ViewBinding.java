/*
 * Binder for ListItemPermission. It assigns the name TextView and the status ImageView from source
 * and nulls them in unbind.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemPermission_ViewBinding implements Unbinder {
  private ListItemPermission target;

  public ListItemPermission_ViewBinding(ListItemPermission target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws, and the message names the field.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    ListItemPermission target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mStatus = null;
  }
}
