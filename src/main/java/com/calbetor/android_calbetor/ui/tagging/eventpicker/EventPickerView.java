/*
 * View contract for the event picker: a schedule view plus loader show and hide.
 */
package com.calbetor.android_calbetor.ui.tagging.eventpicker;

import com.calbetor.android_calbetor.ui.schedule.ScheduleView;

public interface EventPickerView extends ScheduleView {
    void showLoading();

    void hideLoading();
}
