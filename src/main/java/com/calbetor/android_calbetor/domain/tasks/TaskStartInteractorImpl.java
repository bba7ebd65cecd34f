/*
 * Starts a task by calling LeagueApi.setDeferredLeagues and reports plain success or the error's
 * localized message. The result value is ignored, so any emitted result counts as success; no
 * state is kept here.
 */
package com.calbetor.android_calbetor.domain.tasks;

import com.calbetor.android_calbetor.data.service2.LeagueApi;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

public class TaskStartInteractorImpl implements TaskStartInteractor {
    //data
    private LeagueApi repository;

    public TaskStartInteractorImpl(LeagueApi repository) {
        this.repository = repository;
    }

    @Override
    public void start(final TaskStartCallback callback) {
        repository.setDeferredLeagues()
                  .subscribe(new ResultSubscriber<Object>() {
                      @Override
                      protected void onAnyResult(Object o) {
                          callback.onSuccess();
                      }

                      @Override
                      protected void onAnyError(Throwable e) {
                          // The localized message may be null.
                          callback.onError(e.getLocalizedMessage());
                      }
                  });
    }
}
