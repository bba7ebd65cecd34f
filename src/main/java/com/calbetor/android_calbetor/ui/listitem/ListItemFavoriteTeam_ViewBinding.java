/*
 * Connects a ListItemFavoriteTeam to its inflated layout by id. The edit icon, switch and
 * touchable area each get a click listener that calls onTeamSettingsClicked, onCheckboxClicked or
 * onItemSelected; the remaining views are only stored in the target's fields. Every lookup is
 * required, so a layout lacking any of these ids, or holding a view of the wrong type, fails in
 * the constructor. unbind may run once: it clears the target reference, nulls all eight view
 * fields and detaches the three listeners. A second call throws IllegalStateException.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;

public class ListItemFavoriteTeam_ViewBinding implements Unbinder {
  private ListItemFavoriteTeam target;

  private View viewEditTeam;

  private View viewCheckbox;

  private View viewTouchable;

  public ListItemFavoriteTeam_ViewBinding(final ListItemFavoriteTeam target, View source) {
    this.target = target;

    // One lookup serves as both the field and the click source; castView checks that it is an
    // ImageView.
    View view = Utils.findRequiredView(source, R.id.edit_team, "field 'mEditTeam' and method 'onTeamSettingsClicked'");
    target.mEditTeam = Utils.castView(view, R.id.edit_team, "field 'mEditTeam'", ImageView.class);
    viewEditTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeamSettingsClicked();
      }
    });
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mLeagueName = Utils.findRequiredViewAsType(source, R.id.league_name, "field 'mLeagueName'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mIconEmpty = Utils.findRequiredViewAsType(source, R.id.icon_empty_image, "field 'mIconEmpty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'mCheckbox' and method 'onCheckboxClicked'");
    // The view with the checkbox id must be a SwitchCompat, because that is the type the target
    // field declares.
    target.mCheckbox = Utils.castView(view, R.id.checkbox, "field 'mCheckbox'", SwitchCompat.class);
    viewCheckbox = view;
    // The debouncing listener drops further clicks until the main thread has handled this one, so
    // a double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckboxClicked();
      }
    });
    target.mUnreadCount = Utils.findRequiredViewAsType(source, R.id.unread_count, "field 'mUnreadCount'", TextView.class);
    // The touchable area is only a click target and is never stored in the target.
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
    ListItemFavoriteTeam target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.mEditTeam = null;
    target.mContainer = null;
    target.mName = null;
    target.mLeagueName = null;
    target.mIcon = null;
    target.mIconEmpty = null;
    target.mCheckbox = null;
    target.mUnreadCount = null;

    // Detaching listeners drops the views' references to the anonymous listeners, which capture
    // the target.
    viewEditTeam.setOnClickListener(null);
    viewEditTeam = null;
    viewCheckbox.setOnClickListener(null);
    viewCheckbox = null;
    viewTouchable.setOnClickListener(null);
    viewTouchable = null;
  }
}
