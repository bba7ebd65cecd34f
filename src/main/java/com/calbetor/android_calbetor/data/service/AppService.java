/*
 * Runs session resets on the IntentService worker thread, so each request is handled only after
 * the previous one finishes. Callers use the static start, logout and cancelSetup helpers.
 * onCreate injects the cache manager, sync use case and sip id store before any request is
 * handled. Both actions follow the same path: clear the cache, clear the sip id, then pass the
 * current Firebase token to syncPushRegistration together with whatever sip id the store now
 * holds.
 */
package com.calbetor.android_calbetor.data.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.di.DaggerAppComponent;
import com.calbetor.android_calbetor.domain.cache.CacheManager;
import com.calbetor.android_calbetor.domain.interactor.SipIdStore;
import com.calbetor.android_calbetor.domain.interactor.SyncTeamsUseCase;

import javax.inject.Inject;

/**
 * App-wide background work, one request at a time: start and logout drop the cached data and the
 * stored sip id, then sync this device's push registration (none after a sign-out); cancelSetup
 * stops whatever is still queued.
 */
public class AppService extends IntentService {

    private static final String TAG = AppService.class.getCanonicalName();

    private static final String ACTION_START = "com.calbetor.android_calbetor.action.APP_START";
    private static final String ACTION_LOGOUT = "com.calbetor.android_calbetor.action.APP_LOGOUT";

    @Inject
    CacheManager cacheManager;

    @Inject
    SyncTeamsUseCase syncTeamsUseCase;

    @Inject
    SipIdStore sipIdStore;

    public AppService() {
        // The name labels the worker thread.
        super("AppService");
    }

    public static void start(Context context) {
        context.startService(new Intent(context, AppService.class).setAction(ACTION_START));
    }

    public static void logout(Context context) {
        context.startService(new Intent(context, AppService.class).setAction(ACTION_LOGOUT));
    }

    public static void cancelSetup(Context context) {
        context.stopService(new Intent(context, AppService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Uses the application's current component, so a service created after a server switch is
        // injected against the new middleware.
        DaggerAppComponent.builder()
                .appComponent(SipApplication.getInstance().getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent carries no action and is ignored.
        if (intent == null) {
            return;
        }

        // Every start comes from a log-off (AppRestarter) or a push without a valid session.
        if (ACTION_LOGOUT.equals(intent.getAction()) || ACTION_START.equals(intent.getAction())) {
            cacheManager.clearCache();
            // Cleared before the sync below, which reads the sip id back from the store.
            sipIdStore.setSipId(null);
            syncPushRegistration();
        }
    }

    private void syncPushRegistration() {
        // getToken returns null while Firebase has not yet produced a token for this install.
        String token = FirebaseInstanceId.getInstance().getToken();
        // Without a token there is nothing registered to bring in step.
        if (token == null) {
            return;
        }

        // Both callbacks only log; a failed sync is not retried or reported further.
        syncTeamsUseCase.syncPushRegistration(sipIdStore.getSipId(), token, new SyncTeamsUseCase.SyncCallback() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "Push registration synced");
            }

            @Override
            public void onError(String message) {
                Log.d(TAG, "Push registration sync error: " + message);
            }
        });
    }
}
