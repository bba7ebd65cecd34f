/*
 * Common activity base that starts the SSE service if it is not running, binds to it and registers
 * on the default EventBus. onDestroy unbinds and unregisters. Once bound, it calls the service's
 * onStartCommand directly when an auth token is stored. Resume and pause drive an upload helper,
 * and permission results are re-posted as IndexedArrays events for fragments. A SyncMarker event
 * shows a dialog whose OK button logs out and restarts at the splash screen. Fonts come from
 * wrapping the base context with Calligraphy.
 */
package com.calbetor.android_calbetor.ui.base.activity;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.data.service.AppService;
import com.calbetor.android_calbetor.data.sockets.SSEService;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.interactor.AuthTokenStoreImpl;
import com.calbetor.android_calbetor.helper.UploadCompletionListener;
import com.calbetor.android_calbetor.ui.splash.SplashActivity;
import com.calbetor.common.swrve.SwrveActivity;

import de.greenrobot.event.EventBus;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BaseActivity extends SwrveActivity {

    private final static String tag = BaseActivity.class.getCanonicalName();
    protected SSEService sseService;
    private ServiceConnection serviceConnection;
    /**
     * True only between onServiceConnected and either onServiceDisconnected or onDestroy; it
     * decides whether onDestroy unbinds.
     */
    private boolean sseBound = false;
    /**
     * Built once on the first SyncMarker event and reused for later ones.
     */
    private android.support.v7.app.AlertDialog errorDialog;
    private UploadCompletionListener lifecycleHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleHelper = new UploadCompletionListener(this);

        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName className,
                                           IBinder service) {
                SSEService.LocalBinder binder = (SSEService.LocalBinder) service;

                // A null binder leaves sseService unset and sseBound false, so onDestroy skips the
                // unbind.
                if (binder != null) {
                    sseService = binder.getService();
                    sseBound = true;

                    String authToken = new AuthTokenStoreImpl().getValue();
                    if (!TextUtils.isEmpty(authToken)) {
                        // Starts the service's work only for a signed-in user, passing a null
                        // intent and zero flags and start id.
                        sseService.onStartCommand(null, 0, 0);
                    }
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                sseBound = false;
            }
        };

        Intent intent = new Intent(this, SSEService.class);

        // startService keeps the service running beyond this binding; bindService alone with
        // BIND_AUTO_CREATE would tie its life to bound clients.
        if(!isServiceRunning(SSEService.class)){
            startService(intent);
        }
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

        if(getIntent().hasExtra("extra_notification_type")) {
            String notificationType = getIntent().getStringExtra("extra_notification_type");
            Log.d(tag, "Notification opened " + notificationType);
        }
        // Registration is paired with the unregister in onDestroy; this class receives SyncMarker
        // through onEventMainThread.
        EventBus.getDefault().register(this);
    }

    private boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Scans every running service and matches by fully qualified class name.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The upload helper is started on each resume and called with this activity on each pause.
        lifecycleHelper.startUpload();
    }

    @Override
    protected void onPause() {
        super.onPause();
        lifecycleHelper.resumeIfPending(this);
    }

    @Override
    protected void onDestroy() {
        // Unbinding only when bound avoids unbinding a connection that never connected.
        if (sseBound) {
            if (serviceConnection != null) {
                unbindService(serviceConnection);
            }
            serviceConnection = null;
            sseBound = false;
        }
        // Unregistering before super.onDestroy stops events from reaching an activity that is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void onRefresh() {
        if (errorDialog == null) {
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
            builder.setMessage(R.string.error_refreshing_token_desc)
                    .setTitle(R.string.error_refreshing_token_title);

            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    AppService.logout(BaseActivity.this);
                    Intent intent = new Intent(BaseActivity.this, SplashActivity.class);
                    // NEW_TASK with CLEAR_TASK empties the current task, so the splash screen
                    // becomes its only activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            });
            errorDialog = builder.create();
        }

        // Multiple SyncMarker events while the dialog is open do not stack further dialogs.
        if (!errorDialog.isShowing()) {
            errorDialog.show();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are re-posted on the bus so fragments such as AttachImageFragment can
        // react; the request code is passed unchanged.
        EventBus.getDefault().post(new EventMessages.IndexedArrays(requestCode, permissions, grantResults));
    }

    /**
     * The MainThread suffix makes EventBus deliver this on the UI thread, which showing the dialog
     * requires.
     */
    public void onEventMainThread(EventMessages.SyncMarker sync){
        onRefresh();
    }
}
