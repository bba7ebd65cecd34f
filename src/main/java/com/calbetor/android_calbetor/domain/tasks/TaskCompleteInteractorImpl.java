/*
 * Completes a task by asking LeagueApi to clear the deferred leagues and, once that call returns a
 * result, saving the task in TaskStore2. The task itself is not sent in the request; it is only
 * cached locally.
 */
package com.calbetor.android_calbetor.domain.tasks;

import com.calbetor.android_calbetor.data.cache.TaskStore2;
import com.calbetor.android_calbetor.data.service2.LeagueApi;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class TaskCompleteInteractorImpl implements TaskCompleteInteractor {
    //data
    private LeagueApi repository;
    private TaskStore2 taskCache;

    public TaskCompleteInteractorImpl(LeagueApi repository, TaskStore2 taskCache) {
        this.repository = repository;
        this.taskCache = taskCache;
    }

    @Override
    public void completeTask(final Task task, final TaskCompleteCallback callback) {
        repository.clearDeferredLeagues()
                  .subscribe(new ResultSubscriber<Object>() {
                      @Override
                      protected void onAnyResult(Object o) {
                          // The save happens only after the server call succeeds, so a failed
                          // request leaves the cached task unchanged and goes straight to
                          // onTaskCompleteError.
                          taskCache.saveTask(task);
                          callback.onTaskCompleted();
                      }

                      @Override
                      protected void onAnyError(Throwable e) {
                          callback.onTaskCompleteError(e.getLocalizedMessage());
                      }
                  });
    }
}
