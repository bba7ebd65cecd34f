/*
 * Registers a device under an account id and FCM id with two APIs at once, and records the
 * outcome. The registration store flag is set true when the combined call succeeds and false when
 * it fails, and only then is the callback told.
 */
package com.calbetor.android_calbetor.domain.interactor;

import android.util.Log;

import com.calbetor.android_calbetor.data.service2.ConfirmApi;
import com.calbetor.android_calbetor.data.service2.MembershipApi;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import rx.Observable;

public class FcmTokenInteractorImpl implements FcmTokenInteractor {
    private static final String TAG = FcmTokenInteractorImpl.class.getCanonicalName();
    private final ConfirmApi confirmApi;
    private final MembershipApi membershipApi;
    private final FcmRegistrationStore fcmRegistrationStore;

    public FcmTokenInteractorImpl(ConfirmApi confirmApi, MembershipApi membershipApi, FcmRegistrationStore fcmRegistrationStore) {
        this.confirmApi = confirmApi;
        this.membershipApi = membershipApi;
        this.fcmRegistrationStore = fcmRegistrationStore;
    }

    @Override
    public void updateFcmToken(String sipId, String fcmId, final FcmTokenCallback callback) {
        // Logs fixed text, never the id itself.
        Log.d(TAG, "fcmid: <redacted>");
        registerDevice(sipId, fcmId).subscribe(new ResultSubscriber<Object>() {
            @Override
            protected void onAnyResult(Object object) {
                // Reached once, after both registrations have completed.
                fcmRegistrationStore.setFcmRegistered(true);
                callback.onSuccess();
            }

            @Override
            protected void onAnyError(Throwable e) {
                fcmRegistrationStore.setFcmRegistered(false);
                callback.onError(e.getLocalizedMessage());
            }
        });
    }

    /**
     * merge subscribes to both requests together and passes on the first error from either; last
     * keeps only the final item, so success is signalled once, and an empty merged stream becomes
     * an error.
     */
    private Observable<ModelResult<Object>> registerDevice(String accountId, String fcmId) {
        return Observable.merge(confirmApi.postDeviceRegistration(accountId, fcmId), membershipApi.registerDevice(accountId, fcmId)).last();
    }
}
