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
        // Player, event, snack id, snack and note all go in one call, so every field on the task
        // must hold its current value, not only the changed one. A task without an id is new.
        remoteStore.saveSnackTask(taskToUpdate.getPlayerId(), taskToUpdate.getEventId(), taskToUpdate.getTeamId(), taskToUpdate.getId(), taskToUpdate.getSnack(), taskToUpdate.getNote()).subscribe(new ResultSubscriber<Object>() {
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
