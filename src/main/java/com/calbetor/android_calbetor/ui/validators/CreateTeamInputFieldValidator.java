/*
 * Binds the create-team form's views to one object and tracks, beside each shown value, the picked
 * index of the four pickers (country, team type, time zone, sport), so dialogs can pre-check the
 * current choice and choices survive saveState/restoreState. A tap on a picker goes through
 * selectionListener to a show…Dialog method, and choosing an item calls a select or set method
 * that updates both the index and the shown text. Sport and time-zone lists must be supplied
 * through setSports and setTimeZones before their dialogs open. A country must be chosen so
 * countryValidator exists before validate can check the zip code.
 */
package com.calbetor.android_calbetor.ui.validators;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.validation.Validator;
import com.calbetor.android_calbetor.domain.validation.ValidatorFactory;
import com.calbetor.android_calbetor.domain.model.TimeZone;
import com.calbetor.android_calbetor.ui.widget.SelectionTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CreateTeamInputFieldValidator extends BaseFieldValidator {

  /**
   * Filled by ButterKnife.bind in the constructor and set back to null by the binding's unbind.
   */
  @BindView(R.id.create_team_name) public MaterialEditText mTeamNameEditText;
  @BindView(R.id.create_team_zip_code) public MaterialEditText mZipCodeEditText;
  @BindView(R.id.create_team_sport_selectiontextview) public SelectionTextView mSportSelectionTextView;
  @BindView(R.id.create_team_type_selectiontextview) public SelectionTextView mTeamTypeSelectionTextView;
  @BindView(R.id.create_team_timezone_selectiontextview) public SelectionTextView mTimezoneSelectionTextView;
  @BindView(R.id.create_team_country_selectiontextview) public SelectionTextView mCountrySelectionTextView;
  /**
   * Built from the current country by selectCountry or setCountry, then used to check the zip code
   * and supply the zip hint; it stays null until one of them succeeds, and validate then fails on
   * the country.
   */
  private Validator countryValidator;

  /**
   * Each index is a position in its picker's item list; -1 means nothing chosen, which the restore
   * methods and dialogs treat as no pre-selection.
   */
  private int countryIndex = -1;
  private int teamTypeIndex = -1;
  private int timeZoneIndex = -1;
  private int sportIndex = -1;

  /**
   * timeZoneLabels and timeZones are parallel lists: setTimeZones builds the labels in the same
   * order, and getTimeZone maps a shown label back through that position.
   */
  public List<String> timeZoneLabels;
  public List<String> sportLabels;
  public List<TimeZone> timeZones;

  /**
   * One callback shared by all four pickers; it routes by view id to the matching dialog.
   */
  private SelectionTextView.SelectionCallback selectionListener = new SelectionTextView.SelectionCallback() {
    @Override
    public void onSelectionClicked(SelectionTextView selectionTextView) {
      switch (selectionTextView.getId()) {
        case R.id.create_team_country_selectiontextview:
          showCountryDialog();
          break;
        case R.id.create_team_sport_selectiontextview:
          showSportDialog();
          break;
        case R.id.create_team_timezone_selectiontextview:
          showTimeZoneDialog();
          break;
        case R.id.create_team_type_selectiontextview:
          showTeamTypeDialog();
          break;
      }
    }
  };

  public CreateTeamInputFieldValidator(Fragment fragment, View view) {
    super(fragment);
    // Binding must come before any field is used; for a subclass instance the subclass's binding
    // runs here, so its extra views are bound too.
    ButterKnife.bind(this, view);
    // Typed postal characters are upper-cased, e.g. 'k1a' becomes 'K1A'.
    mZipCodeEditText.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
    mTimezoneSelectionTextView.setCallback(selectionListener);
    mSportSelectionTextView.setCallback(selectionListener);
    mTeamTypeSelectionTextView.setCallback(selectionListener);
    mCountrySelectionTextView.setCallback(selectionListener);
  }

  @Override
  public void saveState(Bundle outState) {
    super.saveState(outState);
    outState.putInt("mDefaultSelectedCountryIndex", countryIndex);
    outState.putInt("mDefaultSelectedTeamTypeIndex", teamTypeIndex);
    outState.putInt("mDefaultSelectedTimeZoneIndex", timeZoneIndex);
    outState.putInt("mDefaultSelectedSportIndex", sportIndex);
    // These casts require each list to be an ArrayList or null when saved; setTimeZones builds the
    // labels as one, while the other lists are stored as callers passed them.
    outState.putStringArrayList("mTimeZonesLabels", (ArrayList<String>) timeZoneLabels);
    outState.putStringArrayList("mSportsLabels", (ArrayList<String>) sportLabels);
    outState.putParcelableArrayList("mTimeZones", (ArrayList<TimeZone>) timeZones);
  }

  @Override
  public void restoreState(Bundle savedInstanceState) {
    super.restoreState(savedInstanceState);
    // Missing keys fall back to -1, meaning no selection.
    countryIndex = savedInstanceState.getInt("mDefaultSelectedCountryIndex", -1);
    teamTypeIndex = savedInstanceState.getInt("mDefaultSelectedTeamTypeIndex", -1);
    timeZoneIndex = savedInstanceState.getInt("mDefaultSelectedTimeZoneIndex", -1);
    sportIndex = savedInstanceState.getInt("mDefaultSelectedSportIndex", -1);
    timeZoneLabels = savedInstanceState.getStringArrayList("mTimeZonesLabels");
    sportLabels = savedInstanceState.getStringArrayList("mSportsLabels");
    timeZones = savedInstanceState.getParcelableArrayList("mTimeZones");
    // The lists are restored first because the selection restores read them, e.g.
    // restoreTimeZoneSelection takes its label from timeZoneLabels.
    restoreCountrySelection();
    restoreTeamTypeSelection();
    restoreTimeZoneSelection();
    restoreSportSelection();
  }

  public void restoreSportSelection() {
    if (sportIndex != -1) {
      // Going through selectSport also fires onSportSelected for the restored sport.
      selectSport(sportIndex);
    }
  }

  public void restoreTimeZoneSelection() {
    if (timeZoneIndex != -1) {
      // The label comes from the restored list at the saved index, so that list must hold this
      // position.
      setTimeZone(timeZoneIndex, timeZoneLabels.get(timeZoneIndex));
    }
  }

  public void restoreTeamTypeSelection() {
    if (teamTypeIndex != -1) {
      selectTeamType(teamTypeIndex);
    }
  }

  public void restoreCountrySelection() {
    if (countryIndex != -1) {
      // Going through selectCountry rebuilds the validator and zip hint, not just the shown text.
      selectCountry(countryIndex);
    }
  }

  protected void showTeamTypeDialog() {
    // The list opens with no pre-selection and the current index is applied after show, so
    // reopening the dialog checks the team type already chosen.
    MaterialDialog dialog = new MaterialDialog.Builder(getContext())
        .title(getString(R.string.create_team_popup_teamtype))
        .items(R.array.sa_team_type_picker)
        .widgetColor(ContextCompat.getColor(getContext(), R.color.accent))
        .itemsColor(ContextCompat.getColor(getContext(), R.color.text_middle))
        .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
          @Override
          public boolean onSelection(MaterialDialog materialDialog, View view, int i,
              CharSequence charSequence) {
            // Only a non-null item text updates the choice; otherwise the previous selection
            // stays.
            if (charSequence != null) {
              selectTeamType(i);
            }
            return true;
          }
        })
        .positiveText(getString(R.string.ok))
        .negativeText(getString(R.string.cancel))
        .show();
    if (teamTypeIndex >= 0) {
      dialog.setSelectedIndex(teamTypeIndex);
    }
  }

  protected void showCountryDialog() {
    MaterialDialog dialog = new MaterialDialog.Builder(getContext())
        .title(getString(R.string.create_team_popup_country))
        .items(R.array.sa_country_picker)
        .widgetColor(ContextCompat.getColor(getContext(), R.color.accent))
        .itemsColor(ContextCompat.getColor(getContext(), R.color.text_middle))
        .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
          @Override
          public boolean onSelection(MaterialDialog materialDialog, View view, int i,
              CharSequence charSequence) {
            if (charSequence != null) {
              selectCountry(i);
            }
            return true;
          }
        })
        .positiveText(getString(R.string.ok))
        .negativeText(getString(R.string.cancel))
        .show();
    if (countryIndex >= 0) {dialog.setSelectedIndex(countryIndex);}
  }

  protected void showTimeZoneDialog() {
    // Labels arrive later through setTimeZones; until then a snackbar is shown instead of an empty
    // dialog.
    if (timeZoneLabels == null || timeZoneLabels.isEmpty()) {
      Snackbar.make(getView(), getString(R.string.sa_fetching_timezones), Snackbar.LENGTH_LONG)
          .show();
      return;
    }
    MaterialDialog dialog = new MaterialDialog.Builder(getContext())
        .title(getString(R.string.create_team_popup_timezomes))
        .items(timeZoneLabels)
        .widgetColor(ContextCompat.getColor(getContext(), R.color.accent))
        .itemsColor(ContextCompat.getColor(getContext(), R.color.text_middle))
        .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
          @Override
          public boolean onSelection(MaterialDialog materialDialog, View view, int i,
              CharSequence charSequence) {
            if (charSequence != null) {
              setTimeZone(i, charSequence);
            }
            return true;
          }
        })
        .positiveText(getString(R.string.ok))
        .negativeText(getString(R.string.cancel))
        .show();
    if (timeZoneIndex >= 0) {dialog.setSelectedIndex(timeZoneIndex);}
  }

  /**
   * Stores the index and shows the given text; callers pass the label found at that index.
   */
  public void setTimeZone(int i, CharSequence charSequence) {
    timeZoneIndex = i;
    mTimezoneSelectionTextView.setValue(charSequence.toString());
  }

  protected void showSportDialog() {
    // Sport labels come through setSports; until then only a snackbar is shown.
    if (sportLabels == null || sportLabels.isEmpty()) {
      Snackbar.make(getView(), getString(R.string.sa_fetching_sports), Snackbar.LENGTH_LONG).show();
      return;
    }
    MaterialDialog dialog = new MaterialDialog.Builder(getContext())
        .title(getString(R.string.create_team_popup_sports))
        .items(sportLabels)
        .widgetColor(ContextCompat.getColor(getContext(), R.color.accent))
        .itemsColor(ContextCompat.getColor(getContext(), R.color.text_middle))
        .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
          @Override
          public boolean onSelection(MaterialDialog materialDialog, View view, int i,
              CharSequence charSequence) {
            if (charSequence != null) {selectSport(i);}
            return true;
          }
        })
        .positiveText(getString(R.string.ok))
        .negativeText(getString(R.string.cancel))
        .show();
    if (sportIndex >= 0) {dialog.setSelectedIndex(sportIndex);}
  }

  public void showCountryError(String error) {
    mCountrySelectionTextView.setError(error);
  }

  /**
   * Called with the country validator's hint, which is set as both floating label and hint.
   */
  public void setZipCodeLabel(String hint) {
    mZipCodeEditText.setFloatingLabelText(hint);
    mZipCodeEditText.setHint(hint);
  }

  public void showTeamNameError() {
    mTeamNameEditText.setError(getString(R.string.create_team_empty_team_error));
  }

  public void showSportError() {
    mSportSelectionTextView.setError(getString(R.string.create_team_empty_sport_error));
  }

  public void showTeamTypeError() {
    mTeamTypeSelectionTextView.setError(getString(R.string.create_team_empty_teamtype_error));
  }

  public void showTimeZoneError() {
    mTimezoneSelectionTextView.setError(getString(R.string.create_team_empty_timezone_error));
  }

  // For Canada, a space is appended once the first three characters of the postal code are typed.
  @OnTextChanged(value = R.id.create_team_zip_code, callback = OnTextChanged.Callback
      .TEXT_CHANGED)
  void onZipPostalCodeChanged(CharSequence s, int start, int before, int count) {
    // Acts only while the country picker shows the Canada entry. Typing the third character, e.g.
    // 'K1A' with start 2, gives length 3 > start, so the text becomes 'K1A ' with the cursor at
    // the end; that setText re-enters with length 4, so it doesn't repeat. Deleting the space back
    // to 'K1A' gives start 3 and length 3, so the check fails and the space isn't re-added.
    if (getString(R.string.sa_country_picker_canada).equals(mCountrySelectionTextView.getValue())) {
      if (s.length() > start && s.length() == 3) {
        String text = String.format("%s ", s);
        mZipCodeEditText.setText(text.toUpperCase());
        mZipCodeEditText.setSelection(text.length());
      }
    }
  }

  public void showZipCodeError(String error) {
    mZipCodeEditText.setError(error);
  }

  /**
   * Hook called by selectSport with the chosen name; it does nothing here, so subclasses can
   * override it to react.
   */
  protected void onSportSelected(String sport) {

  }

  public String getTeamName() {
    return mTeamNameEditText.getText().toString();
  }

  public String getSport() {
    return mSportSelectionTextView.getValue();
  }

  public TimeZone getTimeZone() {
    // Maps the shown label back to its TimeZone through its position in timeZoneLabels; an empty
    // label yields null, which validate reports as a missing time zone.
    final String value = mTimezoneSelectionTextView.getValue();
    if (!TextUtils.isEmpty(value)) {
      final int indexOf = timeZoneLabels.indexOf(value);
      return timeZones.get(indexOf);
    } else {
      return null;
    }
  }

  public String getCountry() {
    return mCountrySelectionTextView.getValue();
  }

  public String getZipCode() {
    return mZipCodeEditText.getText().toString();
  }


  public String getTeamType() {
    return mTeamTypeSelectionTextView.getValue();
  }

  public void setTimeZones(List<TimeZone> timeZones) {
    // Both lists are replaced together and labels are built in the same order, so an index names
    // the same zone in each; a null list makes the loop throw.
    this.timeZones = timeZones;
    timeZoneLabels = new ArrayList<String>();
    for (TimeZone timeZone : this.timeZones) {
      timeZoneLabels.add(timeZone.getLabel());
    }
  }

  public void setSports(List<String> sports) {
    this.sportLabels = sports;
    // A sport shown before the list arrived gets its index recomputed so the dialog can pre-check
    // it; a name not in the list gives -1.
    if (!TextUtils.isEmpty(mSportSelectionTextView.getValue())) {
      sportIndex = this.sportLabels.indexOf(mSportSelectionTextView.getValue());
    }
  }

  public boolean validate() {
    // Each check still runs after an earlier failure, so every empty field shows its error in one
    // pass.
    boolean isValid = true;
    if (TextUtils.isEmpty(getTeamName().trim())) {
      isValid = false;
      showTeamNameError();
    }
    if (TextUtils.isEmpty(getSport())) {
      isValid = false;
      showSportError();
    }
    if (TextUtils.isEmpty(getTeamType())) {
      isValid = false;
      showTeamTypeError();
    }

    if (getTimeZone() == null) {
      isValid = false;
      showTimeZoneError();
    }

    if (TextUtils.isEmpty(getCountry())) {
      isValid = false;
      showCountryError(getString(R.string.create_team_empty_country_error));
    }
    // Without a country validator the zip code can't be checked, so the method fails here and
    // skips the zip check.
    if (countryValidator == null) {
      showCountryError(getString(R.string.create_team_empty_country_error));
      return false;
    }
    // The zip code is checked by the current country's validator, which also supplies the error
    // text.
    if (!countryValidator.validate(getZipCode())) {
      isValid = false;
      showZipCodeError(countryValidator.getErrorMessage());
    }
    return isValid;
  }

  public void setTeamName(String teamName) {
    mTeamNameEditText.setText(teamName);
  }

  public void setTeamType(String teamType) {
    mTeamTypeSelectionTextView.setValue(teamType);
    // A name not in the team type array gives -1, so no item is pre-checked in the dialog.
    teamTypeIndex = Arrays.asList(getResources().getStringArray(R.array.sa_team_type_picker))
        .indexOf(teamType);
  }

  // The country name is normalized and shown whether or not a validator could be created for it.
  public void setCountry(String country) {
    try {
      // If creation throws, countryValidator keeps its earlier value.
      countryValidator = ValidatorFactory.createValidator(country);
    } catch (Exception e) {
      // The same normalization runs in both catch branches and on success: US and Canada names
      // become the picker's own entries so indexOf can find them, while other names are kept and
      // may give -1.
      if (ValidatorFactory.isUsCountry(country)) {
        country = getString(R.string.sa_country_picker_usa);
      }
      if (ValidatorFactory.isCanadaCountry(country)) {
        country = getString(R.string.sa_country_picker_canada);
      }
      countryIndex = Arrays.asList(getResources().getStringArray(R.array.sa_country_picker))
          .indexOf(country);
      mCountrySelectionTextView.setValue(country);
      return;
    } catch (Throwable th) {
      // Errors that aren't Exceptions still update the display before they propagate to the
      // caller.
      if (ValidatorFactory.isUsCountry(country)) {
        country = getString(R.string.sa_country_picker_usa);
      }
      if (ValidatorFactory.isCanadaCountry(country)) {
        country = getString(R.string.sa_country_picker_canada);
      }
      countryIndex = Arrays.asList(getResources().getStringArray(R.array.sa_country_picker))
          .indexOf(country);
      mCountrySelectionTextView.setValue(country);
      throw th;
    }
    // Unlike selectCountry, this path leaves the zip label unchanged.
    if (ValidatorFactory.isUsCountry(country)) {
      country = getString(R.string.sa_country_picker_usa);
    }
    if (ValidatorFactory.isCanadaCountry(country)) {
      country = getString(R.string.sa_country_picker_canada);
    }
    countryIndex = Arrays.asList(getResources().getStringArray(R.array.sa_country_picker))
        .indexOf(country);
    mCountrySelectionTextView.setValue(country);

  }

  public void setSport(String sport) {
    mSportSelectionTextView.setValue(sport);
    // The index is recomputed only when labels are loaded; otherwise setSports does it later from
    // the shown value.
    if (sportLabels != null && !sportLabels.isEmpty()) {
      sportIndex =
          sportLabels.indexOf(sport);
    }
  }

  public void setZipCode(String newText) {
    // The text is stored upper-cased; with Canada shown, setting exactly three characters also
    // fires onZipPostalCodeChanged, which appends the space.
    mZipCodeEditText.setText(newText.toUpperCase());
  }

  public void selectTimeZone(String id) {
    // Finds the zone by id; a null list or an unknown id leaves the current selection unchanged.
    if (timeZones != null) {
      for (int i = 0; i < timeZones.size(); i++) {
        if (timeZones.get(i).getId().equals(id)) {
          mTimezoneSelectionTextView.setValue(timeZones.get(i).getLabel());
          timeZoneIndex = i;
          return;
        }
      }
    }
  }

  public void selectTeamType(int index) {
    // index must lie within the team type array, or the array access throws.
    String[] teamType = getResources().getStringArray(R.array.sa_team_type_picker);
    teamTypeIndex = index;
    mTeamTypeSelectionTextView.setValue(teamType[index]);
  }

  public void selectSport(int index) {
    sportIndex = index;
    // sportLabels must be loaded and hold this index.
    String sport = sportLabels.get(index);
    mSportSelectionTextView.setValue(sport);
    onSportSelected(sport);
  }

  public void selectCountry(int index) {
    countryIndex = index;
    String country =
        getResources().getStringArray(R.array.sa_country_picker)[index];
    mCountrySelectionTextView.setValue(country);
    // Unlike setCountry, a failed creation is shown on the country picker, and a successful one
    // sets the zip label from the validator's hint.
    try {
      countryValidator = ValidatorFactory.createValidator(country);
      setZipCodeLabel(countryValidator.getHint());
    } catch (Exception e) {
      showCountryError(e.getLocalizedMessage());
    }
  }

  public void setCountryEnabled(boolean enabled) {
    mCountrySelectionTextView.setEnabled(enabled);
  }

  public void setZipCodeEnabled(boolean enabled) {
    mZipCodeEditText.setEnabled(enabled);
  }

  public void setTimeZoneEnabled(boolean enabled) {
    mTimezoneSelectionTextView.setEnabled(enabled);
  }

}
