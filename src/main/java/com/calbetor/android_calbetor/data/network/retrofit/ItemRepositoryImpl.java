/*
 * Registers and unregisters a device for an item with the same request body: the item id goes in
 * sipId, the notification id in token, and the app's package name in bundle. The two calls differ
 * only in which DeviceService method sends the body. Both go through applySchedulers, which turns
 * the HTTP response into a ModelResult, runs the call on the io scheduler and delivers the result
 * on the Android main thread.
 */
package com.calbetor.android_calbetor.data.network.retrofit;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.api.postObject.SipRegistration;
import com.calbetor.android_calbetor.data.api.service.DeviceService;
import com.calbetor.android_calbetor.data.service2.MembershipApi;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ItemRepositoryImpl implements MembershipApi {
    private DeviceService itemApi;

    public ItemRepositoryImpl(Retrofit retrofit) {
        this.itemApi = retrofit.create(DeviceService.class);
    }

    @Override
    public Observable<ModelResult<Object>> registerDevice(String itemId, String notificationId) {
        return applySchedulers(itemApi.registerDevice(buildItemBody(itemId, notificationId)));
    }

    @Override
    public Observable<ModelResult<Object>> unregisterDevice(String itemId, String notificationId) {
        return applySchedulers(itemApi.unregisterDevice(buildItemBody(itemId, notificationId)));
    }

    private Observable<ModelResult<Object>> applySchedulers(final Observable<Response<ResponseBody>> response) {
        return (
                response
                        .compose(RxHelper.toModelResult())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
        );
    }

    /**
     * A fresh body is built on each call, so register and unregister never share a mutable object;
     * the package name ties the record to this app.
     */
    private SipRegistration buildItemBody(String identifier, String notificationId) {
        SipRegistration sipRegistration = new SipRegistration();
        sipRegistration.sipId = identifier;
        sipRegistration.token = notificationId;
        sipRegistration.bundle = SipApplication.getAppContext().getPackageName();

        return sipRegistration;
    }
}
