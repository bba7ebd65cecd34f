/*
 * Presenter contract for the recurrence screen; validateRecurrence says whether a recurrence may
 * be accepted.
 */
package com.calbetor.android_calbetor.ui.eventcreation.eventoccurrence;

import com.calbetor.android_calbetor.domain.model.EventRecurrence;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface SelectEventOccurrencePresenter extends Presenter<SelectEventOccurrenceView> {
    boolean validateRecurrence(EventRecurrence recurrence);
}
