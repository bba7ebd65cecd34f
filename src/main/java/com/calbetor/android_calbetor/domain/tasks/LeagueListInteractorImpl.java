/*
 * Fetches the leagues for an email from LeagueApi and passes the list to the callback as it
 * arrives, with no mapping or caching.
 */
package com.calbetor.android_calbetor.domain.tasks;

import com.calbetor.android_calbetor.data.service2.LeagueApi;
import com.calbetor.android_calbetor.domain.model.League;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.List;

public class LeagueListInteractorImpl implements LeagueListInteractor {
    //data
    private LeagueApi repository;

    public LeagueListInteractorImpl(LeagueApi repository) {
        this.repository = repository;
    }

    @Override
    public void fetchLeagues(String email, final LeagueListCallback callback) {
        repository.listLeagues(email)
                  .subscribe(new ResultSubscriber<List<League>>() {
                      @Override
                      protected void onAnyResult(List<League> leagues) {
                          // The list reference is handed over directly, with no copy made here.
                          callback.onSuccess(leagues);
                      }

                      @Override
                      protected void onAnyError(Throwable e) {
                        // Failures are reduced to the throwable's localized message, which
                        // getLocalizedMessage may leave null.
                        callback.onLeagueListError(e.getLocalizedMessage());
                      }
                  });
    }
}
