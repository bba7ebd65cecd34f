/*
 * Binds the settings fragment's views by id and wires two click handlers. The delete button is
 * both stored in a field and routed to onDeleteButtonClicked. The profile image button is only
 * routed to onEditTeamLogoClicked. The clickable views are kept in fields so unbind can remove
 * their listeners as well as clear every bound field.
 */
package com.calbetor.android_calbetor.ui.teamsettings;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.SelectionTextView;

public class TeamSettingsFragment_ViewBinding implements Unbinder {
  private TeamSettingsFragment target;

  private View profileImageButtonView;

  private View deleteButtonView;

  public TeamSettingsFragment_ViewBinding(final TeamSettingsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has the wrong type; the quoted text names the
    // field or method in that error.
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mProfileImage'", ImageView.class);
    target.mActiveCheckbox = Utils.findRequiredViewAsType(source, R.id.create_team_active_checkbox, "field 'mActiveCheckbox'", CheckBox.class);
    target.mDeleteLoader = Utils.findRequiredView(source, R.id.team_settings_delete_loader, "field 'mDeleteLoader'");
    target.mAddTeammatesSelectionTextView = Utils.findRequiredViewAsType(source, R.id.create_team_addteammates_selectiontextview, "field 'mAddTeammatesSelectionTextView'", SelectionTextView.class);
    target.mAddTeammateBagde = Utils.findRequiredViewAsType(source, R.id.create_team_addteammates_badge, "field 'mAddTeammateBagde'", TextView.class);
    target.mAddTeammatesContainer = Utils.findRequiredView(source, R.id.create_team_addteammates_container, "field 'mAddTeammatesContainer'");
    // The same view is looked up once and then cast for the field, so the field and the click
    // handler share one instance.
    view = Utils.findRequiredView(source, R.id.team_settings_delete_btn, "field 'mDeleteBtn' and method 'onDeleteButtonClicked'");
    target.mDeleteBtn = Utils.castView(view, R.id.team_settings_delete_btn, "field 'mDeleteBtn'", Button.class);
    deleteButtonView = view;
    // Clicks go through ButterKnife's debouncing listener before reaching the fragment method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_image_button, "method 'onEditTeamLogoClicked'");
    profileImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditTeamLogoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TeamSettingsFragment target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfileImage = null;
    target.mActiveCheckbox = null;
    target.mDeleteLoader = null;
    target.mAddTeammatesSelectionTextView = null;
    target.mAddTeammateBagde = null;
    target.mAddTeammatesContainer = null;
    target.mDeleteBtn = null;

    // Listeners are removed so the views stop calling into the fragment after unbinding.
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    profileImageButtonView.setOnClickListener(null);
    profileImageButtonView = null;
  }
}
