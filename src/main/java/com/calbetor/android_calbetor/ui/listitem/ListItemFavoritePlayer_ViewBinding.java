/*
 * Connects a ListItemFavoritePlayer to its inflated layout. The constructor looks up the
 * container, name, photo, empty-image icon and checkbox by id, stores them in the target's fields,
 * and attaches click listeners to the checkbox and the touchable area that call the target's
 * handlers. Every lookup is required, so a layout missing any of these ids, or holding a view of
 * the wrong type, fails in the constructor. unbind undoes this once; a second call throws
 * IllegalStateException.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemFavoritePlayer_ViewBinding implements Unbinder {
  private ListItemFavoritePlayer target;

  /**
   * Kept only so unbind can detach the listener from this view.
   */
  private View viewTouchable;

  private View viewCheckbox;

  public ListItemFavoritePlayer_ViewBinding(final ListItemFavoritePlayer target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mProfileImage'", ImageView.class);
    target.mIconEmpty = Utils.findRequiredViewAsType(source, R.id.icon_empty_image, "field 'mIconEmpty'", ImageView.class);
    // One lookup serves as both the checkbox field and the click source; castView checks that it
    // is a CheckBox.
    View view = Utils.findRequiredView(source, R.id.checkbox, "field 'mCheckbox' and method 'onCheckboxClicked'");
    target.mCheckbox = Utils.castView(view, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    viewCheckbox = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled this one,
    // so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckboxClicked();
      }
    });
    // The touchable area is only a click target and is not stored in the target.
    view = Utils.findRequiredView(source, R.id.touchable, "method 'onItemSelected'");
    viewTouchable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemSelected();
      }
    });
  }

  @Override
  public void unbind() {
    ListItemFavoritePlayer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind fails at the check above instead of
    // touching fields that were already cleared.
    this.target = null;

    target.mContainer = null;
    target.mName = null;
    target.mProfileImage = null;
    target.mIconEmpty = null;
    target.mCheckbox = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which keep a
    // reference to the target.
    viewCheckbox.setOnClickListener(null);
    viewCheckbox = null;
    viewTouchable.setOnClickListener(null);
    viewTouchable = null;
  }
}
