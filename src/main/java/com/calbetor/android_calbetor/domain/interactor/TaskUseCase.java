/*
 * Callback-based dismissal of task cards.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.domain.model.Task;

/**
 * Dismisses a task card on the server once the user has acted on it.
 */
public interface TaskUseCase {

    /**
     * Dismisses the task and keeps it, as handled, in the task store.
     */
    void saveTask(Task task, TaskCallback callback);

    /**
     * Dismisses the task only.
     */
    void deleteTask(Task task, TaskCallback callback);

    /**
     * onTaskSaved fires after both a save and a delete; only the keep flag passed to dismiss tells
     * them apart.
     */
    interface TaskCallback {
        void onTaskSaved(Task task);

        void onTaskSaveFailed(Task task, String message);
    }
}
