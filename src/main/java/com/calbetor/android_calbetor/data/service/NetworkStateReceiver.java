/*
 * Listens for connectivity broadcasts and starts PostArticlesService through its builder, but only
 * when the device reports a connection; broadcasts received while offline are ignored.
 */
package com.calbetor.android_calbetor.data.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calbetor.android_calbetor.helper.NetworkUtils;

public class NetworkStateReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, final Intent intent) {
		// resume posting pending articles once connectivity is back
		if (NetworkUtils.isConnected(context)) {
			new PostArticlesService.PostArticleBuilder(context).start();
		}
	}
}
