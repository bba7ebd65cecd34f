/*
 * Connectivity checks built on ConnectivityManager's active network. isNetworkAvailable uses the
 * application instance as its context, and the other two methods take any Context.
 */
package com.calbetor.android_calbetor.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calbetor.android_calbetor.SipApplication;

public class NetworkUtils {

    /**
     * isNetworkAvailable checks if there internet connectivity or not.
     * @return true if the active network is connected.
     */
    public static boolean isNetworkAvailable() {
        return isConnected(SipApplication.getInstance());
    }

    public static boolean isConnected(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        // Reports true only in the CONNECTED state; a network that is still CONNECTING, or no
        // active network at all (null), gives false.
        return networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED;
    }


    public static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager conM = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return conM.getActiveNetworkInfo();
    }

}
