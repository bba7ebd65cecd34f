/*
 * Presenter contract for schedule screens that can also change a task's attendance status from the
 * list.
 */
package com.calbetor.android_calbetor.ui.schedule;

import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.domain.model.TaskAttendance;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface ScheduleAttendanceView<T extends ScheduleView  > extends Presenter<T> {
    void updateAttendance(Task task, TaskAttendance.AttendanceStatus status);
}
