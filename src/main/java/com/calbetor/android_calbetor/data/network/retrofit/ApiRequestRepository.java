/*
 * Wraps the Retrofit MagicLinkService for the OrderApi interface, covering a magic-link request by
 * email, confirmation of its token and login with an identity token. Each call passes the service
 * response through RxHelper.toModelResult, with the type argument given explicitly so the result
 * stays typed. It then subscribes on the IO scheduler and delivers on the Android main thread.
 */
package com.calbetor.android_calbetor.data.network.retrofit;

import android.content.Context;

import com.calbetor.android_calbetor.data.api.model.ApiTokenResponse;
import com.calbetor.android_calbetor.data.api.model.AuthResponse;
import com.calbetor.android_calbetor.data.api.model.SuccessResponse;
import com.calbetor.android_calbetor.data.api.service.MagicLinkService;
import com.calbetor.android_calbetor.data.service2.OrderApi;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import retrofit2.Retrofit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static com.calbetor.android_calbetor.helper.rx.RxHelper.toModelResult;

public class ApiRequestRepository implements OrderApi {

    /**
     * Built once from the Retrofit instance in the constructor and shared by all three methods.
     */
    private MagicLinkService service;

    public ApiRequestRepository(Retrofit retrofit, Context context) {
        this.service = retrofit.create(MagicLinkService.class);
    }

    @Override
    public Observable<ModelResult<SuccessResponse>> requestMagicLink(String email) {
        return service.requestMagicLink(email)
                .compose(RxHelper.<SuccessResponse>toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<ApiTokenResponse>> confirmMagicLink(String token) {
        // The token is forwarded as given, with no null or empty check before the request.
        return service.confirmMagicLink(token)
                .compose(RxHelper.<ApiTokenResponse>toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ModelResult<AuthResponse>> loginWithIdentityToken(String identityToken) {
        return service.loginWithIdentityToken(identityToken)
                .compose(RxHelper.<AuthResponse>toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

}
