/*
 * Builds a device registration record from an email and a token, adds fixed channel and
 * authenticity values and the app's package name, and posts it to the echo host's /devices address
 * through a Retrofit service. The response is turned into a ModelResult. The request runs on the
 * io scheduler when subscribed, and results arrive on the Android main thread.
 */
package com.calbetor.android_calbetor.data.network.retrofit;

import android.content.Context;

import com.calbetor.android_calbetor.AppConfig;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.api.postObject.DeviceRegistration;
import com.calbetor.android_calbetor.data.api.service.DynamicUrlService;
import com.calbetor.android_calbetor.data.service2.ConfirmApi;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import retrofit2.Retrofit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeviceRepositoryImpl implements ConfirmApi {
    private DynamicUrlService deviceApi;
    /**
     * Built once per instance from AppConfig.getEchoHost(). A later host change reaches only
     * instances made after it.
     */
    private final String devicesUrl = AppConfig.getEchoHost() + "/devices";

    public DeviceRepositoryImpl(Context context, Retrofit retrofit) {
        this.deviceApi = retrofit.create(DynamicUrlService.class);
    }

    @Override
    public Observable<ModelResult<Object>> postDeviceRegistration(String email, String token) {
        DeviceRegistration deviceRegistration = new DeviceRegistration();
        // The channel id and authenticity token are fixed for every registration; only email,
        // token and bundle change from call to call.
        deviceRegistration.appsChannelId = "4";
        deviceRegistration.deviceAuthenticityToken = "DEVICE_AUTHENTICITY_TOKEN_PLACEHOLDER";
        deviceRegistration.email = email;
        deviceRegistration.token = token;
        // bundle is the installed package name, read from the application context, so that context
        // must already exist when this method runs.
        deviceRegistration.bundle = SipApplication.getAppContext().getPackageName();

        return deviceApi.postToUrl(devicesUrl, deviceRegistration)
                .compose(RxHelper.toModelResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
