package com.calbetor.android_calbetor.data.network.retrofit;

import android.content.Context;

import com.calbetor.android_calbetor.data.api.model.ApiExistsResponse;
import com.calbetor.android_calbetor.data.api.service.LeagueAuthService;
import com.calbetor.android_calbetor.data.service2.LeagueApi;
import com.calbetor.android_calbetor.domain.mapper.LeagueMapper;
import com.calbetor.android_calbetor.domain.model.League;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import java.util.List;

import retrofit2.Retrofit;

import rx.d_2;
import rx.a.b.a_2;
import rx.schedulers.Schedulers;

/**
 * Remote league source backed by LeagueAuthService.
 */
public class LeagueRemoteSource implements LeagueApi {

    private LeagueAuthService leagueApi;

    public LeagueRemoteSource(Retrofit retrofit, Context context) {
        this.leagueApi = retrofit.create(LeagueAuthService.class);
    }


    @Override
    public d_2<ModelResult<List<League>>> listLeagues(String email) {

        // The email is forwarded unchanged. The result list is built by LeagueMapper.converter.
        return leagueApi
                .getLeagues(email)
                .a(RxHelper.flatMapModel(LeagueMapper.converter))
                .b(Schedulers.io())
                .a(a_2.a());
    }

    @Override
    public d_2<ModelResult<Object>> updateLeagueMembers(String email, List<String> leagues) {
        // Sends the email together with the full league id list in a single request.
        return leagueApi
                .sendEmailConfirmation(email, leagues)
                .a(RxHelper.toModelResult())
                .b(Schedulers.io())
                .a(a_2.a());

    }

    @Override
    public d_2<ModelResult<Object>> resetLeagues() {

        // Takes no arguments, so the request depends only on the shared client's session state.
        return leagueApi
                    .clearDeferredLeagues()
                    .a(RxHelper.toModelResult())
                    .b(Schedulers.io())
                    .a(a_2.a());
    }

    @Override
    public d_2<ModelResult<Object>> refreshLeagues() {

        return leagueApi
                .setDeferredLeagues()
                .a(RxHelper.toModelResult())
                .b(Schedulers.io())
                .a(a_2.a());
    }

    @Override
    public d_2<ModelResult<ApiExistsResponse>> getLeagueDetails(List<String> schools) {

        // The school list is forwarded as it is. With no mapper, callers receive ApiExistsResponse
        // directly inside ModelResult.
        return leagueApi
                        .isEmailConfirmed(schools)
                        .a(RxHelper.toModelResult())
                        .b(Schedulers.io())
                        .a(a_2.a());


    }
}
