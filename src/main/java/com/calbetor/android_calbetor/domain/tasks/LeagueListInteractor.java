/*
 * The error method is named onLeagueListError, unlike the plain onError of other callbacks here,
 * and it receives only a message string.
 */
package com.calbetor.android_calbetor.domain.tasks;

import com.calbetor.android_calbetor.domain.model.League;

import java.util.List;

/**
 * Lists the leagues for an email through LeagueListCallback.
 */
public interface LeagueListInteractor {
    void fetchLeagues(String email, LeagueListCallback callback);

    interface LeagueListCallback{
        void onSuccess(List<League> leagueList);

        void onLeagueListError(String message);
    }
}
