/*
 * Handles FCM token refreshes: it reads the new token, marks the stored registration as not done,
 * and sends the token to the backend when a SIP id exists. The order matters because the flag is
 * reset first; the callbacks only log the outcome.
 */
package com.calbetor.android_calbetor.data.service;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.di.DaggerAppComponent;
import com.calbetor.android_calbetor.domain.interactor.FcmRegistrationStore;
import com.calbetor.android_calbetor.domain.interactor.FcmTokenInteractor;
import com.calbetor.android_calbetor.domain.interactor.SipIdStore;
import com.calbetor.common.swrve.messaging.SwrveInstanceIdService;

import javax.inject.Inject;

public class SipInstanceIDListenerService extends SwrveInstanceIdService {

    private static final String TAG = SipInstanceIDListenerService.class.getCanonicalName();

    @Inject
    FcmTokenInteractor tokenUpdater;

    @Inject
    SipIdStore userSession;

    @Inject
    FcmRegistrationStore preferenceStore;

    /**
     * Injection happens after super.onCreate, so the injected fields are null until then.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        DaggerAppComponent.builder()
                .appComponent(SipApplication.getInstance().getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Refreshed token: " + refreshedToken);

        //save the state for the token
        preferenceStore.setFcmRegistered(false);

        // Without a SIP id the token is not sent and the registration flag stays false.
        String sipId = userSession.getSipId();
        if(sipId!=null){
            tokenUpdater.updateFcmToken(sipId, refreshedToken, new FcmTokenInteractor.FcmTokenCallback() {
                @Override
                public void onError(String message) {
                    Log.d(TAG, "Refreshed token error: " + message);
                }

                @Override
                public void onSuccess() {
                    Log.d(TAG, "Refreshed token Success ");
                }
            });
        }
    }

}
