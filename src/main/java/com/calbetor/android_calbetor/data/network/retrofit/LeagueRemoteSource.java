/*
 * Implements LeagueApi over LeagueAuthService: finding leagues by email, sending and checking
 * email confirmation, and clearing or setting deferred leagues. League lists are converted with
 * LeagueMapper. The confirmation check returns ApiExistsResponse without conversion, and the
 * remaining calls return ModelResult<Object>. All calls subscribe on IO and deliver on the main
 * thread.
 */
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

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LeagueRemoteSource implements LeagueApi {

    /**
     * Proxy built once in the constructor.
     */
    private LeagueAuthService leagueApi;

    public LeagueRemoteSource(Retrofit retrofit, Context context) {
        this.leagueApi = retrofit.create(LeagueAuthService.class);
    }


    /**
     * The email is the only lookup argument. LeagueMapper.converter turns the reply into a List of
     * League.
     */
    @Override
    public Observable<ModelResult<List<League>>> listLeagues(String email) {

        return leagueApi
                .getLeagues(email)
                .compose(RxHelper.flatMapModel(LeagueMapper.converter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The email and the league id list are forwarded unchanged in one call.
     */
    @Override
    public Observable<ModelResult<Object>> sendEmailConfirmation(String email, List<String> leagueIds) {
        return leagueApi
                .sendEmailConfirmation(email, leagueIds)
                .compose(RxHelper.toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Sends no arguments from the client. The reply body is ignored.
     */
    @Override
    public Observable<ModelResult<Object>> clearDeferredLeagues() {

        return leagueApi
                    .clearDeferredLeagues()
                    .compose(RxHelper.toModelResult())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends no arguments, like clearDeferredLeagues. The reply body is ignored.
     */
    @Override
    public Observable<ModelResult<Object>> setDeferredLeagues() {

        return leagueApi
                .setDeferredLeagues()
                .compose(RxHelper.toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<ApiExistsResponse>> isEmailConfirmed(List<String> leagueIds) {

        // The league id list is forwarded as it is. With no mapper, callers receive ApiExistsResponse
        // directly inside ModelResult.
        return leagueApi
                        .isEmailConfirmed(leagueIds)
                        .compose(RxHelper.<ApiExistsResponse>toModelResult())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());


    }
}
