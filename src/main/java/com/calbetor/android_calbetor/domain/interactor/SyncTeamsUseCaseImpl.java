/*
 * Registers a device push token with two services at once and reports a single outcome. The
 * confirm request and the membership request are zipped, so success needs a result from both. An
 * error from either one goes to onError.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.data.service2.ConfirmApi;
import com.calbetor.android_calbetor.data.service2.MembershipApi;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import rx.Observable;
import rx.functions.Func2;

public class SyncTeamsUseCaseImpl implements SyncTeamsUseCase {
    private final ConfirmApi confirmApi;
    private final MembershipApi membershipApi;

    public SyncTeamsUseCaseImpl(ConfirmApi confirmApi, MembershipApi membershipApi) {
        this.confirmApi = confirmApi;
        this.membershipApi = membershipApi;
    }

    @Override public void syncPushRegistration(String sipid, String token, final SyncCallback callback) {
        combineSources(sipid, token)
            .subscribe(new ResultSubscriber<Object>() {
                @Override protected void onAnyError(Throwable e) {
                    callback.onError(e.getLocalizedMessage());
                }

                @Override protected void onAnyResult(Object result) {
                    callback.onSuccess();
                }
            });
    }

    /**
     * Zip pairs the first emission of each request. The confirm result is discarded, and only the
     * membership result flows on to the subscriber.
     */
    private Observable<ModelResult<Object>> combineSources(String sipid, String token) {
        return Observable.zip(
            confirmApi.postDeviceRegistration("", token),
            membershipApi.registerDevice(sipid, token),
            new Func2<ModelResult<Object>, ModelResult<Object>, ModelResult<Object>>() {
                @Override public ModelResult<Object> call(ModelResult<Object> confirmResult, ModelResult<Object> registerDeviceResult) {
                    return registerDeviceResult;
                }
            }
        );
    }
}
