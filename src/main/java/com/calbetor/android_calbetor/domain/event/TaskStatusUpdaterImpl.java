/*
 * Asks EventApi to update a snack task's status and hands the caller's own Task back on success,
 * or with the localized error on failure.
 */
package com.calbetor.android_calbetor.domain.event;

import com.calbetor.android_calbetor.data.service2.EventApi;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class TaskStatusUpdaterImpl implements TaskStatusUpdater {

    private EventApi remoteStore;

    public TaskStatusUpdaterImpl(EventApi remoteStore) {
        this.remoteStore = remoteStore;
    }

    @Override
    public void updateTaskStatus(final Task task, final TaskStatusCallback callback) {

        // Only the player, event, team and task ids are sent; no status value leaves this method,
        // and the Task is not changed here, so the callback receives it exactly as passed.
        remoteStore.updateSnackTaskStatus(task.getPlayerId(), task.getEventId(), task.getTeamId(), task.getId()).subscribe(new ResultSubscriber<Object>() {
            @Override
            protected void onAnyResult(Object result) {
                callback.onTaskStatusUpdated(task);
            }

            @Override
            protected void onAnyError(Throwable throwable) {
                callback.onTaskStatusUpdateFailed(task, throwable.getLocalizedMessage());
            }
        });
    }
}
