/*
 * Connects a ListItemInvite to its inflated views. It fills the checkbox, email, name, invite
 * status and profile image fields from source and routes clicks on the touchable area to
 * onWholeLayoutClicked. unbind clears those fields and the click listener.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.SmoothCheckBox;

public class ListItemInvite_ViewBinding implements Unbinder {
  private ListItemInvite target;

  private View wholeLayoutView;

  public ListItemInvite_ViewBinding(final ListItemInvite target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when its id is missing from source, and each typed lookup also
    // fails when the view has another type, so the layout must contain all six ids.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.list_item_invite_checkbox, "field 'mCheckBox'", SmoothCheckBox.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.list_item_invite_email, "field 'mEmail'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.list_item_invite_name, "field 'mName'", TextView.class);
    target.mInviteStatus = Utils.findRequiredView(source, R.id.list_item_invite_status, "field 'mInviteStatus'");
    target.mProfile = Utils.findRequiredViewAsType(source, R.id.list_item_invite_profile_image, "field 'mProfile'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.list_item_invite_toucheable, "method 'onWholeLayoutClicked'");
    // The touchable area has no field of its own. It is kept here only so unbind can remove its
    // listener.
    wholeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWholeLayoutClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ListItemInvite target = this.target;
    // Calling unbind twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckBox = null;
    target.mEmail = null;
    target.mName = null;
    target.mInviteStatus = null;
    target.mProfile = null;

    wholeLayoutView.setOnClickListener(null);
    wholeLayoutView = null;
  }
}
