/*
 * Submits a list of league ids with an email through LeagueApi.sendEmailConfirmation, then caches
 * the task and reports success. The email and league ids go only to the server; the task is only
 * stored locally.
 */
package com.calbetor.android_calbetor.domain.tasks;

import com.calbetor.android_calbetor.data.cache.TaskStore2;
import com.calbetor.android_calbetor.data.service2.LeagueApi;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.List;

public class TaskSubmitInteractorImpl implements TaskSubmitInteractor {
    //data
    private LeagueApi repository;
    private TaskStore2 taskCache;

    public TaskSubmitInteractorImpl(LeagueApi repository, TaskStore2 taskCache) {
        this.repository = repository;
        this.taskCache = taskCache;
    }

    @Override
    public void submitTask(final Task task, String email, List<String> leagueIds, final TaskSubmitCallback callback) {
        repository.sendEmailConfirmation(email, leagueIds)
                  .subscribe(new ResultSubscriber<Object>() {
                      @Override
                      protected void onAnyResult(Object o) {
                          // A null task is allowed: the request still runs and success is still
                          // reported, just without a cache write. Nothing is saved if the request
                          // fails.
                          if(task != null){
                            taskCache.saveTask(task);
                          }
                          callback.onTaskSubmitted();
                      }

                      @Override
                      protected void onAnyError(Throwable e) {
                          callback.onTaskSubmitError(e.getLocalizedMessage());
                      }
                  });
    }
}
