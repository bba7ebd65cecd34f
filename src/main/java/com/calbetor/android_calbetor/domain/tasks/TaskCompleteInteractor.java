/*
 * Contract for completing a task; success carries no data, and errors carry only a message string.
 */
package com.calbetor.android_calbetor.domain.tasks;

import com.calbetor.android_calbetor.domain.model.Task;

public interface TaskCompleteInteractor {
    void completeTask(Task task, TaskCompleteCallback callback);

    interface TaskCompleteCallback{
        void onTaskCompleted();

        void onTaskCompleteError(String message);
    }
}
