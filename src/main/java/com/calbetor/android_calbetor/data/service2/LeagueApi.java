package com.calbetor.android_calbetor.data.service2;

import com.calbetor.android_calbetor.data.api.model.ApiExistsResponse;
import com.calbetor.android_calbetor.domain.model.League;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.util.List;

public interface LeagueApi {
    /**
     * clearDeferredLeagues and setDeferredLeagues take no arguments and return no typed payload.
     */
    rx.Observable<ModelResult<Object>> clearDeferredLeagues();

    rx.Observable<ModelResult<List<League>>> listLeagues(
            String email
    );

    rx.Observable<ModelResult<Object>> sendEmailConfirmation(
            String email,
            List<String> leagueIds
    );

    /**
     * Asks whether the email is confirmed for the given league ids.
     */
    rx.Observable<ModelResult<ApiExistsResponse>> isEmailConfirmed(
            List<String> leagueIds
    );

    rx.Observable<ModelResult<Object>> setDeferredLeagues();
}
