/*
 * Connects a ListItemSimpleTeam to its views. The container, both text views and both icon views
 * are required and assigned to the target's fields. The touchable view gets a debounced click
 * listener that calls onItemSelected. unbind detaches that listener and nulls the fields, after
 * which the target's refreshView returns early. A second unbind throws IllegalStateException.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemSimpleTeam_ViewBinding implements Unbinder {
  private ListItemSimpleTeam target;

  private View touchableView;

  public ListItemSimpleTeam_ViewBinding(final ListItemSimpleTeam target, View source) {
    this.target = target;

    View view;
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mLeagueName = Utils.findRequiredViewAsType(source, R.id.league_name, "field 'mLeagueName'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mIconEmpty = Utils.findRequiredViewAsType(source, R.id.icon_empty_image, "field 'mIconEmpty'", ImageView.class);
    // Clicks are taken from the touchable view, not from the container whose background is tinted;
    // a rapid second tap is dropped by the debouncing listener.
    view = Utils.findRequiredView(source, R.id.touchable, "method 'onItemSelected'");
    touchableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemSelected();
      }
    });
  }

  @Override
  public void unbind() {
    ListItemSimpleTeam target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mName = null;
    target.mLeagueName = null;
    target.mIcon = null;
    target.mIconEmpty = null;

    touchableView.setOnClickListener(null);
    touchableView = null;
  }
}
