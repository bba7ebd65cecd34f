/*
 * Connects CreateTeamInputFieldValidator's annotated fields to views found under a source view and
 * forwards zip-code text changes to onZipPostalCodeChanged through a TextWatcher. The constructor
 * does all the binding; unbind clears the fields and removes the watcher. unbind may be called
 * only once, since a second call finds target null and throws.
 */
package com.calbetor.android_calbetor.ui.validators;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.SelectionTextView;

public class CreateTeamInputFieldValidator_ViewBinding implements Unbinder {
  private CreateTeamInputFieldValidator target;

  /**
   * Kept so unbind can remove the same watcher instance from the same view.
   */
  private View zipCodeView;

  private TextWatcher zipCodeTextWatcher;

  public CreateTeamInputFieldValidator_ViewBinding(final CreateTeamInputFieldValidator target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing under source or the view has the wrong type.
    target.mTeamNameEditText = Utils.findRequiredViewAsType(source, R.id.create_team_name, "field 'mTeamNameEditText'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.create_team_zip_code, "field 'mZipCodeEditText' and method 'onZipPostalCodeChanged'");
    target.mZipCodeEditText = Utils.castView(view, R.id.create_team_zip_code, "field 'mZipCodeEditText'", MaterialEditText.class);
    zipCodeView = view;
    // Only onTextChanged is forwarded; the other two callbacks are left empty.
    zipCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onZipPostalCodeChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(zipCodeTextWatcher);
    target.mSportSelectionTextView = Utils.findRequiredViewAsType(source, R.id.create_team_sport_selectiontextview, "field 'mSportSelectionTextView'", SelectionTextView.class);
    target.mTeamTypeSelectionTextView = Utils.findRequiredViewAsType(source, R.id.create_team_type_selectiontextview, "field 'mTeamTypeSelectionTextView'", SelectionTextView.class);
    target.mTimezoneSelectionTextView = Utils.findRequiredViewAsType(source, R.id.create_team_timezone_selectiontextview, "field 'mTimezoneSelectionTextView'", SelectionTextView.class);
    target.mCountrySelectionTextView = Utils.findRequiredViewAsType(source, R.id.create_team_country_selectiontextview, "field 'mCountrySelectionTextView'", SelectionTextView.class);
  }

  @Override
  public void unbind() {
    CreateTeamInputFieldValidator target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.mTeamNameEditText = null;
    target.mZipCodeEditText = null;
    target.mSportSelectionTextView = null;
    target.mTeamTypeSelectionTextView = null;
    target.mTimezoneSelectionTextView = null;
    target.mCountrySelectionTextView = null;

    ((TextView) zipCodeView).removeTextChangedListener(zipCodeTextWatcher);
    zipCodeTextWatcher = null;
    zipCodeView = null;
  }
}
