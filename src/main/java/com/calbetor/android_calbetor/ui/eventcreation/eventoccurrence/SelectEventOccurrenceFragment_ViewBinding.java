/*
 * Looks up the fragment's end-date and recurrence rows, the weekday section and the seven weekday
 * checkboxes in the given root view, and assigns them to its fields; unbind sets them all back to
 * null. Each lookup is required, so a layout missing one of these ids, or holding the wrong widget
 * type, fails at bind time rather than later.
 */
package com.calbetor.android_calbetor.ui.eventcreation.eventoccurrence;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.widget.SelectionTextView;

public class SelectEventOccurrenceFragment_ViewBinding implements Unbinder {
  private SelectEventOccurrenceFragment target;

  /**
   * The source is the fragment's inflated root, as supplied by bind(this, view) in onViewCreated.
   */
  public SelectEventOccurrenceFragment_ViewBinding(SelectEventOccurrenceFragment target,
      View source) {
    this.target = target;

    target.mEndDateSelectionTextView = Utils.findRequiredViewAsType(source, R.id.event_occurrence_end_date, "field 'mEndDateSelectionTextView'", SelectionTextView.class);
    target.mOccurrenceSelectionTextView = Utils.findRequiredViewAsType(source, R.id.event_occurrence_selectiontextview, "field 'mOccurrenceSelectionTextView'", SelectionTextView.class);
    // A plain View lookup with no cast, since only its visibility is changed.
    target.mDaysPikcerSection = Utils.findRequiredView(source, R.id.days_picker_section, "field 'mDaysPikcerSection'");
    target.mMondayCheckbox = Utils.findRequiredViewAsType(source, R.id.event_occurrence_monday, "field 'mMondayCheckbox'", CheckBox.class);
    target.mTuesdayCheckbox = Utils.findRequiredViewAsType(source, R.id.event_occurrence_tuesday, "field 'mTuesdayCheckbox'", CheckBox.class);
    target.mWednesdayCheckbox = Utils.findRequiredViewAsType(source, R.id.event_occurrence_wednesday, "field 'mWednesdayCheckbox'", CheckBox.class);
    target.mThursdayCheckbox = Utils.findRequiredViewAsType(source, R.id.event_occurrence_thursday, "field 'mThursdayCheckbox'", CheckBox.class);
    target.mFridayCheckbox = Utils.findRequiredViewAsType(source, R.id.event_occurrence_friday, "field 'mFridayCheckbox'", CheckBox.class);
    target.mSaturdayCheckbox = Utils.findRequiredViewAsType(source, R.id.event_occurrence_saturday, "field 'mSaturdayCheckbox'", CheckBox.class);
    target.mSundayCheckbox = Utils.findRequiredViewAsType(source, R.id.event_occurrence_sunday, "field 'mSundayCheckbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SelectEventOccurrenceFragment target = this.target;
    // Prevents a second unbind; after the first, this binding no longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every bound view so the fragment keeps no references into the old view hierarchy.
    target.mEndDateSelectionTextView = null;
    target.mOccurrenceSelectionTextView = null;
    target.mDaysPikcerSection = null;
    target.mMondayCheckbox = null;
    target.mTuesdayCheckbox = null;
    target.mWednesdayCheckbox = null;
    target.mThursdayCheckbox = null;
    target.mFridayCheckbox = null;
    target.mSaturdayCheckbox = null;
    target.mSundayCheckbox = null;
  }
}
