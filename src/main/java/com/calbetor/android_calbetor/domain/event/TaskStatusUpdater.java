/*
 * Declares an asynchronous status update for a Task, with both callbacks carrying the task and
 * failure adding an error message.
 */
package com.calbetor.android_calbetor.domain.event;

import com.calbetor.android_calbetor.domain.model.Task;

public interface TaskStatusUpdater {

    public interface TaskStatusCallback {
        void onTaskStatusUpdated(Task task);

        void onTaskStatusUpdateFailed(Task task, String errorMessage);
    }

    void updateTaskStatus(Task task, TaskStatusCallback callback);

}
