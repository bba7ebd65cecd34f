/*
 * Connects a ListItemInviteStatus to its inflated views. It assigns the name, status button, data
 * and loader fields from source and routes status button clicks to onStatusClicked; unbind undoes
 * all of this.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemInviteStatus_ViewBinding implements Unbinder {
  private ListItemInviteStatus target;

  private View statusView;

  public ListItemInviteStatus_ViewBinding(final ListItemInviteStatus target, View source) {
    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    // The status button is looked up once and kept in statusView, so unbind can remove the click
    // listener from that same view after the target's fields are cleared.
    view = Utils.findRequiredView(source, R.id.button_status, "field 'mStatus' and method 'onStatusClicked'");
    target.mStatus = Utils.castView(view, R.id.button_status, "field 'mStatus'", TextView.class);
    statusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStatusClicked();
      }
    });
    target.mDataContainer = Utils.findRequiredView(source, R.id.data, "field 'mDataContainer'");
    target.mLoaderContainer = Utils.findRequiredView(source, R.id.loader, "field 'mLoaderContainer'");
  }

  @Override
  public void unbind() {
    ListItemInviteStatus target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mStatus = null;
    target.mDataContainer = null;
    target.mLoaderContainer = null;

    statusView.setOnClickListener(null);
    statusView = null;
  }
}
