/*
 * Contract for starting a task, reporting success or an error message.
 */
package com.calbetor.android_calbetor.domain.tasks;

public interface TaskStartInteractor {
    void start(TaskStartCallback callback);

    interface TaskStartCallback{
        void onSuccess();

        void onError(String message);
    }
}
