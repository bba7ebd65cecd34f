/*
 * Fetches feature flags with one Retrofit call and exposes them as an Observable of ModelResult
 * holding ApiVideoPermissions.
 */
package com.calbetor.android_calbetor.data.network.retrofit;

import android.content.Context;

import com.calbetor.android_calbetor.data.api.model.ApiVideoPermissions;
import com.calbetor.android_calbetor.data.api.service.FeatureFlagService;
import com.calbetor.android_calbetor.data.service2.ConfigApi;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import retrofit2.Retrofit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StatusRepositoryImpl implements ConfigApi {
    private FeatureFlagService statusApi;

    public StatusRepositoryImpl(Retrofit retrofit, Context context) {
        this.statusApi = retrofit.create(FeatureFlagService.class);
    }

    @Override
    public Observable<ModelResult<ApiVideoPermissions>> getFeatureFlags() {
        // The explicit type witness keeps the ModelResult typed as ApiVideoPermissions. The
        // request runs on the io scheduler and the result is delivered on the Android main thread.
        return statusApi.getFeatureFlags()
                .compose(RxHelper.<ApiVideoPermissions>toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
