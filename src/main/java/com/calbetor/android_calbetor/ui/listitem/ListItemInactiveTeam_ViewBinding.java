/*
 * Connects a ListItemInactiveTeam to its layout. Each of its seven view fields is looked up by id
 * and assigned, and the More info button also gets a debounced click listener that forwards to
 * onMoreInfoClicked. unbind clears all seven fields and the listener, and refuses a second call.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemInactiveTeam_ViewBinding implements Unbinder {
  private ListItemInactiveTeam target;

  private View viewMoreInfo;

  /**
   * Lookups throw with the field name when an id is missing or the view has the wrong type, so the
   * layout must contain all seven ids.
   */
  public ListItemInactiveTeam_ViewBinding(final ListItemInactiveTeam target, View source) {
    this.target = target;

    View view;
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mLeagueName = Utils.findRequiredViewAsType(source, R.id.league_name, "field 'mLeagueName'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mIconEmpty = Utils.findRequiredViewAsType(source, R.id.icon_empty_image, "field 'mIconEmpty'", ImageView.class);
    target.mInfoContainer = Utils.findRequiredView(source, R.id.info_container, "field 'mInfoContainer'");
    // The button is looked up once, cast for the field, and kept in viewMoreInfo so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.more_info_button, "field 'mMoreInfoButton' and method 'onMoreInfoClicked'");
    target.mMoreInfoButton = Utils.castView(view, R.id.more_info_button, "field 'mMoreInfoButton'", Button.class);
    viewMoreInfo = view;
    // Repeat taps in quick succession are debounced, so one press reports one onMoreInfo.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreInfoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ListItemInactiveTeam target = this.target;
    // target is nulled after the first call, so a repeat unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mName = null;
    target.mLeagueName = null;
    target.mIcon = null;
    target.mIconEmpty = null;
    target.mInfoContainer = null;
    target.mMoreInfoButton = null;

    // Removing the listener drops the anonymous class's reference to the row.
    viewMoreInfo.setOnClickListener(null);
    viewMoreInfo = null;
  }
}
