/*
 * Declares saving of a Task, reporting the updated task, or the task that failed along with an
 * error message.
 */
package com.calbetor.android_calbetor.domain.event;

import com.calbetor.android_calbetor.domain.model.Task;

public interface TaskUpdater {

    public interface TaskUpdateCallback {
        void onTaskUpdated(Task updatedTask);

        void onTaskUpdateFailed(Task taskToUpdate, String error);
    }

    void updateTask(Task taskToUpdate, TaskUpdateCallback callback);

}
