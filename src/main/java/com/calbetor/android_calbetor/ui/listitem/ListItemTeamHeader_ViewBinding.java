/*
 * Binds a ListItemTeamHeader's fields to the children of source using required lookups, and routes
 * debounced clicks on the settings button to onTeamSettingsClicked. unbind nulls the fields,
 * removes that listener, and throws if called a second time.
 */
package com.calbetor.android_calbetor.ui.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.TeamLogoBigView;

public class ListItemTeamHeader_ViewBinding implements Unbinder {
  private ListItemTeamHeader target;

  /**
   * unbind nulls target.mTeamSettingsButton, so this separate reference is kept to remove the
   * click listener afterwards.
   */
  private View viewTeamSettingsButton;

  public ListItemTeamHeader_ViewBinding(final ListItemTeamHeader target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing and names the field in the message. A layout without
    // one of these children therefore fails here, not later in bindTeam.
    target.mTeamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'mTeamName'", TextView.class);
    target.mTeamColorBar = Utils.findRequiredView(source, R.id.team_color_bar, "field 'mTeamColorBar'");
    target.mLeagueName = Utils.findRequiredViewAsType(source, R.id.league_name, "field 'mLeagueName'", TextView.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.team_logo, "field 'mLogo'", TeamLogoBigView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.team_banner, "field 'mBanner'", ImageView.class);
    // The same view is both a field and the click source, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.team_settings_button, "field 'mTeamSettingsButton' and method 'onTeamSettingsClicked'");
    target.mTeamSettingsButton = view;
    viewTeamSettingsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTeamSettingsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ListItemTeamHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.mTeamName = null;
    target.mTeamColorBar = null;
    target.mLeagueName = null;
    target.mLogo = null;
    target.mBanner = null;
    target.mTeamSettingsButton = null;

    viewTeamSettingsButton.setOnClickListener(null);
    viewTeamSettingsButton = null;
  }
}
