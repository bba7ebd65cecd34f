/*
 * Tracks network connectivity for a presenter and turns it into callbacks for subclasses. attach
 * reports the current state once through onConnected or onDisconnected, then registers a receiver
 * for connectivity broadcasts. Each broadcast re-reads availability and calls onConnectionLost or
 * onConnectionRestored only when the state differs from the last one recorded. detachView
 * unregisters that receiver, so it must follow attach on the same Context.
 */
package com.calbetor.android_calbetor.ui.base.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.calbetor.android_calbetor.helper.NetworkUtils;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

public abstract class NetworkPresenter<T extends BaseView> extends BasePresenter
                                                                implements LifecyclePresenter<T> {

    /**
     * Last state seen by the receiver. It is null until the first broadcast, so that broadcast
     * only records a baseline; attach does not set it.
     */
    Boolean wasConnected;
    private BroadcastReceiver connectivityReceiver;


    public NetworkPresenter(Context c) {
        super(c);
    }

    @Override
    public void detachView() {
        if(connectivityReceiver != null) {
            context.unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }
    }

    public void attach(Context context) {
        // Replaces the Context given at construction, and both registering and later unregistering
        // the receiver use this one.
        this.context = context;
        if(NetworkUtils.isNetworkAvailable()){
            onConnected();
        }else{
            onDisconnected();
        }

        connectivityReceiver = createConnectivityReceiver();
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(connectivityReceiver, intentFilter);
    }

    private BroadcastReceiver createConnectivityReceiver(){
        return new BroadcastReceiver() {
            @Override
            public synchronized void onReceive(Context context, Intent intent) {
                boolean connected = NetworkUtils.isNetworkAvailable();
                if (onResult(connected)) {
                    if (connected) {
                        onConnectionRestored();
                    } else {
                        onConnectionLost();
                    }
                }
                // Recorded after the callbacks, so onResult compares against the previous
                // broadcast and not this one.
                wasConnected = connected;
            }
        };
    }

    // True only when a previous state is known and it differs from the new one.
    private boolean onResult(boolean connected) {
        return wasConnected != null && wasConnected != connected;
    }

    public void onConnected() {}

    public void onDisconnected() {}

    public void onConnectionLost() {}

    public void onConnectionRestored() {}
}
