/*
 * Checks a repeating EventRecurrence against four rules in a fixed order and stops at the first
 * failure, sending its message to the attached view if there is one. Recurrences with type 0 or
 * below pass without any checks.
 */
package com.calbetor.android_calbetor.ui.eventcreation.eventoccurrence;

import android.content.Context;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.EventRecurrence;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class SelectEventOccurrencePresenterImpl extends BasePresenter implements SelectEventOccurrencePresenter {

    private SelectEventOccurrenceView view;

    public SelectEventOccurrencePresenterImpl(Context context) {
        super(context);
    }

    @Override
    public boolean validateRecurrence(EventRecurrence recurrence) {

        if(recurrence.getRecurrenceType() > 0) {

            boolean selected = false;
            // At least one weekday flag must be true; an empty list counts as none selected.
            for(boolean day : recurrence.getDaysOfWeek()) {
                if(day) {
                    selected = true;
                    break;
                }
            }

            if(!selected) {
                if(isViewAttached(view))
                    view.showError(this.context.getString(R.string.error_no_day_selected));

                return  false;
            }

            // Must precede the past and range checks, which dereference the end date.
            if (recurrence.getRecurrenceEndDate() == null) {
                if (isViewAttached(view))
                    view.showError(this.context.getString(R.string.error_no_end_date_selected));

                return false;
            }

            // Compared with the current time in milliseconds, so any end date earlier than now
            // fails, even one earlier today.
            if(recurrence.getRecurrenceEndDate().getTime() < Calendar.getInstance().getTimeInMillis()) {
                if(isViewAttached(view))
                    view.showError(this.context.getString(R.string.error_end_date_in_past));

                return false;
            }

            Calendar selectedEndDate = Calendar.getInstance();
            selectedEndDate.setTime(recurrence.getRecurrenceEndDate());

            Calendar currentDate = Calendar.getInstance();

            long millis = selectedEndDate.getTimeInMillis() - currentDate.getTimeInMillis();

            // toDays truncates: an end date 365 days and 23 hours away gives 365 and passes, while
            // one 366 days away fails.
            long days = TimeUnit.MILLISECONDS.toDays(millis);

            if(days > 365) {
                if(this.isViewAttached(this.view))
                    this.view.showError(this.context.getString(R.string.error_end_date_greater_than_1_year));
                return false;
            }
        }

        return true;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void attachView(SelectEventOccurrenceView view) {
        this.view = view;
    }
}
