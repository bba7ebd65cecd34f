package com.calbetor.android_calbetor.data.service2;

import com.calbetor.android_calbetor.data.api.model.ApiExistsResponse;
import com.calbetor.android_calbetor.domain.model.League;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.util.List;

public interface LeagueApi {
    /**
     * resetLeagues and refreshLeagues take no arguments and return no typed payload.
     */
    rx.d_2<ModelResult<Object>> resetLeagues();

    rx.d_2<ModelResult<List<League>>> listLeagues(
            String teamId
    );

    rx.d_2<ModelResult<Object>> updateLeagueMembers(
            String leagueId,
            List<String> teams
    );

    /**
     * Looks up several leagues by id in one call.
     */
    rx.d_2<ModelResult<ApiExistsResponse>> getLeagueDetails(
            List<String> ids
    );

    rx.d_2<ModelResult<Object>> refreshLeagues();
}
