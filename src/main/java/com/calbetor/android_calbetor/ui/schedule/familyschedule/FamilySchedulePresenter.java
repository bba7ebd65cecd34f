/*
 * Presenter contract for family task views that adds attaching a Context and toggling the
 * refreshing state to ScheduleAttendanceView.
 */
package com.calbetor.android_calbetor.ui.schedule.familyschedule;

import android.content.Context;

import com.calbetor.android_calbetor.ui.schedule.ScheduleAttendanceView;

public interface FamilySchedulePresenter<T extends FamilyTaskView> extends ScheduleAttendanceView<T>
{
    void attach(Context context);

    void setRefreshing(boolean refreshing);
}
