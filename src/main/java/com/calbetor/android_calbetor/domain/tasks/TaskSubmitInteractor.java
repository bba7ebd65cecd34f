package com.calbetor.android_calbetor.domain.tasks;

import com.calbetor.android_calbetor.domain.model.Task;

import java.util.List;

/**
 * Submits members for a task guid. The task may be null.
 */
public interface TaskSubmitInteractor {
    void submitTask(Task task, String taskGuid, List<String> members, TaskSubmitCallback callback);

    interface TaskSubmitCallback{
        void onTaskSubmitted();

        void onTaskSubmitError(String message);
    }
}
