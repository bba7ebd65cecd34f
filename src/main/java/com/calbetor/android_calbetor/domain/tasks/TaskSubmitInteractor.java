package com.calbetor.android_calbetor.domain.tasks;

import com.calbetor.android_calbetor.domain.model.Task;

import java.util.List;

/**
 * Submits league ids for an email. The task may be null.
 */
public interface TaskSubmitInteractor {
    void submitTask(Task task, String email, List<String> leagueIds, TaskSubmitCallback callback);

    interface TaskSubmitCallback{
        void onTaskSubmitted();

        void onTaskSubmitError(String message);
    }
}
