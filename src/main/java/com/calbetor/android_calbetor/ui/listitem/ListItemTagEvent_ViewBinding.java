/*
 * Wires a ListItemTagEvent to its layout. The constructor looks up each required child of source
 * by id, assigns it to the target's fields, and attaches click handlers that call
 * onCheckboxClicked and onItemClicked. unbind reverses this by nulling those fields and removing
 * both click listeners. After that, updateContent on the target returns early because
 * mTimeContainer is null.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.TeamLogoView;

public class ListItemTagEvent_ViewBinding implements Unbinder {
  private ListItemTagEvent target;

  /**
   * unbind nulls target.mCheckbox, so this separate reference is kept to detach the click listener
   * afterwards.
   */
  private View viewSelectedCheckbox;

  private View viewContainer;

  public ListItemTagEvent_ViewBinding(final ListItemTagEvent target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no child with this id, and the quoted text names the
    // field in the message.
    target.mTimeContainer = Utils.findRequiredView(source, R.id.time_container, "field 'mTimeContainer'");
    target.mTopTeam = Utils.findRequiredViewAsType(source, R.id.top_team, "field 'mTopTeam'", TextView.class);
    target.mBottomTeam = Utils.findRequiredViewAsType(source, R.id.bottom_team, "field 'mBottomTeam'", TextView.class);
    target.mBottomTeamLogo = Utils.findRequiredViewAsType(source, R.id.bottom_team_logo, "field 'mBottomTeamLogo'", TeamLogoView.class);
    target.mTopTeamLogo = Utils.findRequiredViewAsType(source, R.id.top_team_logo, "field 'mTopTeamLogo'", TeamLogoView.class);
    // One lookup serves both the mCheckbox field and the click handler. castView checks that the
    // view is a CheckBox.
    view = Utils.findRequiredView(source, R.id.selected_checkbox, "field 'mCheckbox' and method 'onCheckboxClicked'");
    target.mCheckbox = Utils.castView(view, R.id.selected_checkbox, "field 'mCheckbox'", CheckBox.class);
    viewSelectedCheckbox = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after another, so a quick
    // double tap reports the event once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckboxClicked();
      }
    });
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.container, "method 'onItemClicked'");
    viewContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ListItemTagEvent target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeContainer = null;
    target.mTopTeam = null;
    target.mBottomTeam = null;
    target.mBottomTeamLogo = null;
    target.mTopTeamLogo = null;
    target.mCheckbox = null;
    target.mTime = null;
    target.mType = null;

    // Removing the listeners drops the views' references back to the target.
    viewSelectedCheckbox.setOnClickListener(null);
    viewSelectedCheckbox = null;
    viewContainer.setOnClickListener(null);
    viewContainer = null;
  }
}
