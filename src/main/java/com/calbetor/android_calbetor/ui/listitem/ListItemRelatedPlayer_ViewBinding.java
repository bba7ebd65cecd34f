/*
 * Connects a ListItemRelatedPlayer to its layout. The container and the checkbox are each found
 * once, stored in the row's fields and given debounced click listeners that call onPlayerSelected
 * and onCheckboxClicked. The image and name views are plain field lookups. Both clickable views
 * are also kept here so that unbind can detach their listeners after nulling every field.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemRelatedPlayer_ViewBinding implements Unbinder {
  private ListItemRelatedPlayer target;

  private View containerView;

  private View checkboxView;

  public ListItemRelatedPlayer_ViewBinding(final ListItemRelatedPlayer target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler. The description names both, so
    // a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.container, "field 'mContainer' and method 'onPlayerSelected'");
    // castView fails with an exception naming the field if the view under this id is not a
    // RelativeLayout.
    target.mContainer = Utils.castView(view, R.id.container, "field 'mContainer'", RelativeLayout.class);
    containerView = view;
    // Ignores repeat clicks that arrive in quick succession, so one tap reports one selection.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayerSelected();
      }
    });
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.player_image, "field 'mProfileImage'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    // The same view variable is reused for the checkbox, with the same lookup, cast and listener
    // steps as the container.
    view = Utils.findRequiredView(source, R.id.selected_checkbox, "field 'mCheckbox' and method 'onCheckboxClicked'");
    target.mCheckbox = Utils.castView(view, R.id.selected_checkbox, "field 'mCheckbox'", CheckBox.class);
    checkboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckboxClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ListItemRelatedPlayer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a second call fail fast.
    this.target = null;

    target.mContainer = null;
    target.mProfileImage = null;
    target.mName = null;
    target.mCheckbox = null;

    // Detaching the listeners removes the last references from these views back to the row.
    containerView.setOnClickListener(null);
    containerView = null;
    checkboxView.setOnClickListener(null);
    checkboxView = null;
  }
}
