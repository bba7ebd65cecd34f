/*
 * Lets the user pick how an event repeats, on which weekdays and until when, editing one
 * EventRecurrence held in the recurrence field. The recurrence type is an index into the
 * event_reccurrence_picker string array: type 0 hides the weekday checkboxes and end-date row, and
 * any other type shows them. The end date comes from a date picker. The weekday flags are read
 * back from the checkboxes only when validateSelection or getRecurrence is called, so until then
 * the object lags the checkboxes. Validation is delegated to the injected presenter, which reports
 * problems through showError as a Snackbar.
 */
package com.calbetor.android_calbetor.ui.eventcreation.eventoccurrence;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.EventRecurrence;
import com.calbetor.android_calbetor.helper.DateUtils;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.widget.SelectionTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class SelectEventOccurrenceFragment extends BaseFragment implements SelectEventOccurrenceView {

    public static final String TAG = "SelectEventOccurrenceFragment";

    /**
     * Set by the component inject call in onCreate, which must run before onViewCreated attaches
     * the view.
     */
    @Inject SelectEventOccurrencePresenter presenter;

    @BindView(R.id.event_occurrence_end_date) SelectionTextView mEndDateSelectionTextView;
    @BindView(R.id.event_occurrence_selectiontextview) SelectionTextView mOccurrenceSelectionTextView;
    @BindView(R.id.days_picker_section) View mDaysPikcerSection;

    @BindView(R.id.event_occurrence_monday) CheckBox mMondayCheckbox;
    @BindView(R.id.event_occurrence_tuesday) CheckBox mTuesdayCheckbox;
    @BindView(R.id.event_occurrence_wednesday) CheckBox mWednesdayCheckbox;
    @BindView(R.id.event_occurrence_thursday) CheckBox mThursdayCheckbox;
    @BindView(R.id.event_occurrence_friday) CheckBox mFridayCheckbox;
    @BindView(R.id.event_occurrence_saturday) CheckBox mSaturdayCheckbox;
    @BindView(R.id.event_occurrence_sunday) CheckBox mSundayCheckbox;
    /**
     * Null until onCreate reads the argument; onViewCreated replaces null with a non-repeating
     * default.
     */
    private EventRecurrence recurrence;

    /**
     * A null recurrence is allowed; the fragment then starts from type 0.
     */
    public static Fragment newInstance(EventRecurrence recurrence) {
        Fragment fragment = new SelectEventOccurrenceFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("recurrence", recurrence);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SipApplication) getActivity().getApplication()).createComponent().inject(this);
        if (getArguments() != null) {
            recurrence = getArguments().getParcelable("recurrence");
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_event_reccurrence, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        presenter.attachView(this);

        mEndDateSelectionTextView.setCallback(selectionListener);
        mOccurrenceSelectionTextView.setCallback(selectionListener);

        // Without an incoming recurrence the fragment starts as non-repeating (type 0), the first
        // entry of the picker array.
        if(recurrence == null) {
        recurrence = new EventRecurrence();
        recurrence.setRecurrenceType(0);
        }
        showRecurrence(recurrence);

    }

    @Override public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * One listener serves both selection rows and tells them apart by view id.
     */
    private SelectionTextView.SelectionCallback selectionListener = new SelectionTextView.SelectionCallback() {
        @Override public void onSelectionClicked(SelectionTextView stv) {

            switch (stv.getId()) {

                case R.id.event_occurrence_selectiontextview:
                    showRecurrencePicker();
                    break;

                case R.id.event_occurrence_end_date:
                    showEndDatePicker();
                    break;
            }
        }
    };

    /**
     * Calendar.getInstance keeps the current time of day, so the stored end date is the chosen day
     * at the moment of picking; monthOfYear is zero-based, like Calendar.MONTH.
     */
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.set(year, monthOfYear, dayOfMonth);

            recurrence.setRecurrenceEndDate(selectedDate.getTime());

            mEndDateSelectionTextView.setValue(DateUtils.formatUsDate(recurrence.getRecurrenceEndDate()));
        }
    };

    private void showEndDatePicker() {

        Calendar calendar = Calendar.getInstance();

        // With no end date yet, the picker opens on today.
        if(recurrence.getRecurrenceEndDate() != null) {
            calendar.setTime(recurrence.getRecurrenceEndDate());
        }

        DatePickerDialog dpd = new DatePickerDialog(getContext(), R.style.YearDatePicker,
            dateSetListener,
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // Set one second before now so today stays selectable while earlier days are blocked.
        dpd.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis() - 1000);

        dpd.show();
    }

    private void showRecurrencePicker() {
        // No item is preselected (-1). The chosen index becomes the recurrence type, so the order
        // of event_reccurrence_picker must match the type values.
        new MaterialDialog.Builder(getContext())
            .title(getString(R.string.recurrence_title))
            .items(R.array.event_reccurrence_picker)
            .positiveColor(ContextCompat.getColor(getContext(), R.color.accent))
            .negativeColor(ContextCompat.getColor(getContext(), R.color.text_middle))
            .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                @Override public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {

                    if (charSequence != null) {
                        mOccurrenceSelectionTextView.setValue(charSequence.toString());

                        recurrence.setRecurrenceType(i);

                        updateDaysVisibility();
                    }

                    // Returning true accepts the choice.
                    return true;
                }
            })
            .positiveText(getString(R.string.ok))
            .negativeText(getString(R.string.cancel))
            .show();
    }

    private void showDaysPicker() {
        mEndDateSelectionTextView.setVisibility(View.VISIBLE);
        mDaysPikcerSection.setVisibility(View.VISIBLE);
    }

    private void hideDaysPicker() {
        mEndDateSelectionTextView.setVisibility(View.GONE);
        mDaysPikcerSection.setVisibility(View.GONE);
    }

    /**
     * The type is used directly as an array index, so it must lie within the bounds of the picker
     * array.
     */
    public void showRecurrence(EventRecurrence recurrence) {
        this.recurrence = recurrence;

        String[] arrays = getResources().getStringArray(R.array.event_reccurrence_picker);
        mOccurrenceSelectionTextView.setValue(arrays[this.recurrence.getRecurrenceType()]);

        if(this.recurrence.getRecurrenceType() > 0) {

            mEndDateSelectionTextView.setValue(DateUtils.formatUsDate(this.recurrence.getRecurrenceEndDate()));

            // Same Sunday-first order as collectDays, so day 0 is Sunday and day 6 is Saturday;
            // getDaysOfWeek must hold at least seven entries.
            List<CheckBox> checkBoxes = new ArrayList<>();
            checkBoxes.add(mSundayCheckbox);
            checkBoxes.add(mMondayCheckbox);
            checkBoxes.add(mTuesdayCheckbox);
            checkBoxes.add(mWednesdayCheckbox);
            checkBoxes.add(mThursdayCheckbox);
            checkBoxes.add(mFridayCheckbox);
            checkBoxes.add(mSaturdayCheckbox);

            // days of week start at Sunday, matching the order of the check boxes
            int day = 0;
            for(CheckBox checkBox : checkBoxes) {
                checkBox.setChecked(this.recurrence.getDaysOfWeek().get(day++));
            }
        } else {
            hideDaysPicker();
        }

        // Recomputed here as well so visibility always follows the final type.
        updateDaysVisibility();
    }

    private void updateDaysVisibility() {
        if(recurrence.getRecurrenceType() == 0) {
            hideDaysPicker();
        } else {
            showDaysPicker();
        }
    }

    /**
     * Copies the checkbox states into the recurrence first, so the presenter checks what is on
     * screen. Returns false, with an error already shown, when the selection is not acceptable.
     */
    public boolean validateSelection() {

        recurrence.setDaysOfWeek(collectDays());

        return presenter.validateRecurrence(recurrence);
    }

    @Override
    public void showError(String message) {
        Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Seven flags, index 0 for Sunday through 6 for Saturday, matching the order showRecurrence
     * reads.
     */
    private List<Boolean> collectDays() {

        List<Boolean> daysOfWeek = new ArrayList<>();

        daysOfWeek.add(mSundayCheckbox.isChecked());
        daysOfWeek.add(mMondayCheckbox.isChecked());
        daysOfWeek.add(mTuesdayCheckbox.isChecked());
        daysOfWeek.add(mWednesdayCheckbox.isChecked());
        daysOfWeek.add(mThursdayCheckbox.isChecked());
        daysOfWeek.add(mFridayCheckbox.isChecked());
        daysOfWeek.add(mSaturdayCheckbox.isChecked());

        return daysOfWeek;
    }

    /**
     * Refreshes the weekday flags before returning the same instance the fragment keeps editing.
     */
    public EventRecurrence getRecurrence () {
        recurrence.setDaysOfWeek(collectDays());
        return this.recurrence;
    }
}
