/*
 * Checks a list of league numbers with LeagueApi.isEmailConfirmed and maps the answer onto
 * approved, rejected or error. Only a non-null response whose exists flag is true counts as
 * approved.
 */
package com.calbetor.android_calbetor.domain.tasks;

import com.calbetor.android_calbetor.data.api.model.ApiExistsResponse;
import com.calbetor.android_calbetor.data.service2.LeagueApi;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.List;

public class TaskVerifyInteractorImpl implements TaskVerifyInteractor {
    //data
    private LeagueApi repository;

    public TaskVerifyInteractorImpl(LeagueApi repository) {
        this.repository = repository;
    }

    @Override
    public void verify(final List<String> leagueNumbers, final TaskVerifyCallback callback) {
        repository.isEmailConfirmed(leagueNumbers)
                  .subscribe(new ResultSubscriber<ApiExistsResponse>() {
                      @Override
                      protected void onAnyResult(ApiExistsResponse apiExistsResponse) {
                          // A null response is treated exactly like exists being false, so
                          // onRejected covers both cases.
                          if(apiExistsResponse != null) {
                              if(apiExistsResponse.exists) {
                                  callback.onApproved();
                              } else {
                                  callback.onRejected();
                              }
                          } else {
                              callback.onRejected();
                          }
                      }

                      @Override
                      protected void onAnyError(Throwable e) {
                          // onError is reserved for failed requests; a response of any kind never
                          // reaches it.
                          callback.onError(e.getLocalizedMessage());
                      }
                  });
    }
}
