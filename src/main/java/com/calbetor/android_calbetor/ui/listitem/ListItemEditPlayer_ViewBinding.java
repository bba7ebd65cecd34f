/*
 * Connects ListItemEditPlayer's fields and its click handler to views in the inflated layout. The
 * constructor assigns each required view to its field. It then finds the touchable view and gives
 * it a DebouncingOnClickListener that calls onWholeItemClicked. The touchable view is kept so
 * unbind can detach that listener. unbind nulls the fields and the listener and may run only once.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemEditPlayer_ViewBinding implements Unbinder {

  private ListItemEditPlayer target;

  private View toucheableView;

  public ListItemEditPlayer_ViewBinding(final ListItemEditPlayer target, View source) {
    this.target = target;

    target.mPendingLabelTextView = Utils.findRequiredViewAsType(source, R.id.list_item_edit_roster_player_open_invite, "field 'mPendingLabelTextView'", TextView.class);
    target.mProfileImageView = Utils.findRequiredViewAsType(source, R.id.list_item_edit_roster_player_profile_image, "field 'mProfileImageView'", ImageView.class);
    target.mJerseyTextView = Utils.findRequiredViewAsType(source, R.id.list_item_edit_roster_player_jersey, "field 'mJerseyTextView'", TextView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.list_item_edit_roster_player_name, "field 'mNameTextView'", TextView.class);
    target.mContainer = Utils.findRequiredView(source, R.id.list_item_edit_roster_player_container, "field 'mContainer'");
    View view;
    view = Utils.findRequiredView(source, R.id.list_item_edit_roster_player_toucheable, "method 'onWholeItemClicked'");
    toucheableView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before the previous click
    // has been handled, so a fast double tap reaches onWholeItemClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onWholeItemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ListItemEditPlayer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPendingLabelTextView = null;
    target.mProfileImageView = null;
    target.mJerseyTextView = null;
    target.mNameTextView = null;
    target.mContainer = null;

    // Removing the listener drops the anonymous class, which captured target and so the item view.
    toucheableView.setOnClickListener(null);
    toucheableView = null;
  }
}
