/*
 * View contract through which the recurrence presenter shows a validation error message.
 */
package com.calbetor.android_calbetor.ui.eventcreation.eventoccurrence;

import com.calbetor.android_calbetor.ui.base.view.BaseView;

public interface SelectEventOccurrenceView extends BaseView {
    void showError(String message);
}
