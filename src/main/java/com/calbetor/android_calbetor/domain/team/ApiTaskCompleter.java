/*
 * Calls the API's declineTeamInvite with a task's id and, only after that succeeds, runs the task
 * store's asynchronous load for the same task before reporting success. A failed decline request
 * goes to onTaskError with the throwable's localized message.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.data.cache.TaskStore2;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class ApiTaskCompleter implements TaskCompleter {

    private final TeamApi api;
    private final TaskStore2 taskStore;

    public ApiTaskCompleter(TeamApi api, TaskStore2 taskStore) {
        this.api = api;
        this.taskStore = taskStore;
    }

    @Override
    public void completeTask(final Task task, final TaskCallback callback) {
        api.declineTeamInvite(task.getId())
            .subscribe(new ResultSubscriber<Object>() {
                @Override
                protected void onAnyResult(Object o) {
                    // The callback reloads the tasks once the task has left the task store.
                    taskStore.loadTaskAsync(task).subscribe(new ResultSubscriber<Task>() {
                        @Override
                        protected void onAnyResult(Task removed) {
                            // Success is reported only once the store's load emits a result, so
                            // the caller never hears of success before the store has handled the
                            // task.
                            callback.onSuccess();
                        }
                    });
                }

                @Override
                protected void onAnyError(Throwable throwable) {
                    callback.onTaskError(throwable.getLocalizedMessage());
                }
            });
    }
}
