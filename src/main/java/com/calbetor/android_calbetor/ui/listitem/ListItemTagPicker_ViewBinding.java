/*
 * Connects a ListItemTagPicker to its layout. It finds each required child by id, assigns the
 * target's fields and attaches debounced click handlers: the container calls onPlayerSelected and
 * the checkbox calls onCheckboxClicked. unbind clears the fields and the listeners, and it may be
 * called only once.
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

public class ListItemTagPicker_ViewBinding implements Unbinder {
  private ListItemTagPicker target;

  /**
   * unbind nulls mContainer, so this copy is kept to remove the container's click listener
   * afterwards.
   */
  private View viewContainer;

  private View viewSelectedCheckbox;

  public ListItemTagPicker_ViewBinding(final ListItemTagPicker target, View source) {
    this.target = target;

    View view;
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.player_image, "field 'mProfileImage'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
    // Throws if the id is missing, naming both the field and the click method in the message.
    view = Utils.findRequiredView(source, R.id.container, "field 'mContainer' and method 'onPlayerSelected'");
    target.mContainer = view;
    viewContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayerSelected();
      }
    });
    // castView confirms that the view at selected_checkbox is a CheckBox before assigning it.
    view = Utils.findRequiredView(source, R.id.selected_checkbox, "field 'mCheckbox' and method 'onCheckboxClicked'");
    target.mCheckbox = Utils.castView(view, R.id.selected_checkbox, "field 'mCheckbox'", CheckBox.class);
    viewSelectedCheckbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckboxClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ListItemTagPicker target = this.target;
    // Clearing target first makes any later call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfileImage = null;
    target.mName = null;
    target.mNumber = null;
    target.mContainer = null;
    target.mCheckbox = null;

    viewContainer.setOnClickListener(null);
    viewContainer = null;
    viewSelectedCheckbox.setOnClickListener(null);
    viewSelectedCheckbox = null;
  }
}
