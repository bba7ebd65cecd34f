package com.calbetor.android_calbetor.domain.event;

import com.calbetor.android_calbetor.data.service2.EventApi;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class TaskUpdaterImpl implements TaskUpdater {

    private EventApi remoteStore;

    public TaskUpdaterImpl(EventApi remoteStore) {
        this.remoteStore = remoteStore;
    }

    @Override
    public void updateTask(final Task taskToUpdate, final TaskUpdateCallback callback) {
        // Status, title and note all go in one call, so every field on the task must hold its
        // current value, not only the changed one.
        remoteStore.updateEventFields(taskToUpdate.getEventId(), taskToUpdate.getId(), taskToUpdate.getTeamId(), taskToUpdate.getStatus(), taskToUpdate.getTitle(), taskToUpdate.getNote()).b(new ResultSubscriber<Object>() {
            @Override
            protected void onAnyError(Throwable throwable) {
                callback.onTaskUpdateFailed(taskToUpdate, throwable.getLocalizedMessage());
            }

            @Override
            protected void onAnyResult(Object result) {
                // The passed task is returned as is. Nothing from the response is merged into it.
                callback.onTaskUpdated(taskToUpdate);
            }
        });
    }
}
