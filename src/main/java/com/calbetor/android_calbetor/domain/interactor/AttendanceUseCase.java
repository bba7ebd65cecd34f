/*
 * Contract for changing a task's attendance status, with or without a comment, with the outcome
 * reported asynchronously through a callback.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.domain.model.TaskAttendance;

public interface AttendanceUseCase {

    void updateAttendance(Task task, TaskAttendance.AttendanceStatus newStatus, AttendanceCallback callback);
    void updateAttendanceWithComment(Task task, TaskAttendance.AttendanceStatus newStatus, String comment, AttendanceCallback callback);

    public interface AttendanceCallback {
        void onAttendanceUpdated(Task updatedTask);
        /**
         * Receives the task as it was passed in, together with a readable failure message.
         */
        void onAttendanceFailed(Task updatedTask, String message);
    }
}
