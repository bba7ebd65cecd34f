package com.calbetor.android_calbetor.data.service2;

import com.calbetor.android_calbetor.data.api.model.ApiExistsResponse;
import com.calbetor.android_calbetor.domain.model.League;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.util.List;

public interface LeagueApi {
    /**
     * resetLeagues and refreshLeagues take no arguments and return no typed payload.
     */
    rx.Observable<ModelResult<Object>> resetLeagues();

    rx.Observable<ModelResult<List<League>>> listLeagues(
            String teamId
    );

    rx.Observable<ModelResult<Object>> updateLeagueMembers(
            String leagueId,
            List<String> teams
    );

    /**
     * Looks up several leagues by id in one call.
     */
    rx.Observable<ModelResult<ApiExistsResponse>> getLeagueDetails(
            List<String> ids
    );

    rx.Observable<ModelResult<Object>> refreshLeagues();
}
