/*
 * Connects the validator's annotated fields to views under the given root. Each id is looked up as
 * a required view and cast where a type is needed, and the two color buttons get debouncing click
 * listeners that call onSecondaryColorClicked and onPrimaryColorClicked. unbind nulls the fields,
 * detaches those listeners and clears target, so a second unbind throws IllegalStateException.
 */
package com.calbetor.android_calbetor.ui.validators;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.SelectionTextView;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class CreateTeamOptionalInputFieldValidator_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CreateTeamOptionalInputFieldValidator target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View secondaryColorView;

  private View primaryColorView;

  public CreateTeamOptionalInputFieldValidator_ViewBinding(
      final CreateTeamOptionalInputFieldValidator target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is not found under source.
    view = Utils.findRequiredView(source, R.id.create_team_secondary_color, "field 'mSecondaryColorBtn' and method 'onSecondaryColorClicked'");
    target.mSecondaryColorBtn = Utils.castView(view, R.id.create_team_secondary_color, "field 'mSecondaryColorBtn'", Button.class);
    secondaryColorView = view;
    // The anonymous listener captures target, so it calls the validator's method directly;
    // debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSecondaryColorClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_team_primary_color, "field 'mPrimaryColorBtn' and method 'onPrimaryColorClicked'");
    target.mPrimaryColorBtn = Utils.castView(view, R.id.create_team_primary_color, "field 'mPrimaryColorBtn'", Button.class);
    primaryColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrimaryColorClicked();
      }
    });
    target.mLeagueNameEditText = Utils.findRequiredViewAsType(source, R.id.create_team_league_name_edittext, "field 'mLeagueNameEditText'", MaterialEditText.class);
    target.mGenderSelectionView = Utils.findRequiredViewAsType(source, R.id.create_team_gender_selectiontextview, "field 'mGenderSelectionView'", SelectionTextView.class);
    target.mTeamLevelSelectionView = Utils.findRequiredViewAsType(source, R.id.create_team_teamlevel_selectiontextview, "field 'mTeamLevelSelectionView'", SelectionTextView.class);
    target.mTeamAgeSelectionView = Utils.findRequiredViewAsType(source, R.id.create_team_teamage_selectiontextview, "field 'mTeamAgeSelectionView'", SelectionTextView.class);
    // Only looked up, not cast, because the field is a plain View.
    target.mTeamAgeContainer = Utils.findRequiredView(source, R.id.create_team_teamage_container, "field 'mTeamAgeContainer'");
  }

  @Override
  public void unbind() {
    CreateTeamOptionalInputFieldValidator target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSecondaryColorBtn = null;
    target.mPrimaryColorBtn = null;
    target.mLeagueNameEditText = null;
    target.mGenderSelectionView = null;
    target.mTeamLevelSelectionView = null;
    target.mTeamAgeSelectionView = null;
    target.mTeamAgeContainer = null;

    // Removing the listeners drops the views' references to target held by the anonymous
    // listeners.
    secondaryColorView.setOnClickListener(null);
    secondaryColorView = null;
    primaryColorView.setOnClickListener(null);
    primaryColorView = null;
  }
}
