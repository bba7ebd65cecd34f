/*
 * Contract that handles a task asynchronously and reports success or an error string to the
 * callback.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.domain.model.Task;

public interface TaskCompleter {

    public void completeTask(Task task, TaskCallback callback);

    interface TaskCallback {

        void onSuccess();

        void onTaskError(String error);
    }
}
