/*
 * Connects a ListItemLeague to its inflated views. It assigns the container, name, icon and
 * checkbox fields from source, and routes checkbox clicks to onCheckboxClicked and touchable-area
 * clicks to onItemSelected. unbind clears the fields and removes both click listeners.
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

public class ListItemLeague_ViewBinding implements Unbinder {
  private ListItemLeague target;

  private View checkboxView;

  private View touchableView;

  public ListItemLeague_ViewBinding(final ListItemLeague target, View source) {
    this.target = target;

    View view;
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mIconEmpty = Utils.findRequiredViewAsType(source, R.id.icon_empty_image, "field 'mIconEmpty'", ImageView.class);
    // The checkbox view is found once and serves as both the mCheckbox field and the click source;
    // it is kept in checkboxView for unbind.
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'mCheckbox' and method 'onCheckboxClicked'");
    target.mCheckbox = Utils.castView(view, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    checkboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckboxClicked();
      }
    });
    // The touchable area is bound only for its click; no field of ListItemLeague refers to it.
    view = Utils.findRequiredView(source, R.id.touchable, "method 'onItemSelected'");
    touchableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemSelected();
      }
    });
  }

  @Override
  public void unbind() {
    ListItemLeague target = this.target;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mName = null;
    target.mIconEmpty = null;
    target.mCheckbox = null;

    checkboxView.setOnClickListener(null);
    checkboxView = null;
    touchableView.setOnClickListener(null);
    touchableView = null;
  }
}
