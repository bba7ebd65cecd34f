/*
 * Activity that receives incoming deep links. It builds an AppDeepLinkHandler around a new
 * DeepLinkParser and passes itself to it for dispatch.
 */
package com.calbetor.android_calbetor;

import android.app.Activity;
import android.os.Bundle;

import com.airbnb.deeplinkdispatch.DeepLinkHandler;
import com.calbetor.android_calbetor.di.factories.AppDeepLinkHandler;
import com.calbetor.android_calbetor.di.factories.DeepLinkParser;

@DeepLinkHandler(AppDeepLinkHandler.class)
public class DeepLinkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppDeepLinkHandler dispatcher = new AppDeepLinkHandler(new DeepLinkParser());

        dispatcher.handleDeepLink(this);

        // Finishes right after dispatch, so this activity shows no screen of its own.
        finish();
    }
}
