/*
 * Both public methods send the same server dismissal. They differ only in whether the task is
 * afterwards written to TaskStore2, and the callback fires only after that optional write.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.data.cache.TaskStore2;
import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class TaskUseCaseImpl implements TaskUseCase {

    private final UserApi api;
    private final TaskStore2 taskStore;

    public TaskUseCaseImpl(UserApi api, TaskStore2 taskStore) {
        this.api = api;
        this.taskStore = taskStore;
    }

    @Override
    public void saveTask(Task task, TaskCallback callback) {
        dismiss(task, true, callback);
    }

    @Override
    public void deleteTask(Task task, TaskCallback callback) {
        dismiss(task, false, callback);
    }

    // The task type picks the route, the task id goes in the body (UserApi.dismissTask).
    private void dismiss(final Task task, final boolean keep, final TaskCallback callback) {
        api.dismissTask(task.getType(), task.getId()).subscribe(new ResultSubscriber<Object>() {
            @Override
            protected void onAnyResult(Object result) {
                // The task is kept in the store only on the save path and only after the server
                // accepts the dismissal. A failed request leaves the store untouched.
                if (keep) {
                    taskStore.saveTask(task);
                }
                callback.onTaskSaved(task);
            }

            @Override
            protected void onAnyError(Throwable throwable) {
                callback.onTaskSaveFailed(task, throwable.getLocalizedMessage());
            }
        });
    }
}
