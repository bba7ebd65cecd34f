/*
 * Checks that choosing the help center from the More tab of a signed-in user's main screen opens
 * WebViewActivity, with the help-center string as its action-bar title and the help-center URL
 * resource as the page it loads.
 */
package com.calbetor.android_calbetor.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.main.MainActivity;
import com.calbetor.android_calbetor.ui.settings.SignedInTestBase;
import com.calbetor.stubs.server.State;

import org.junit.Test;

/** In-app web pages: the help center from the More tab. */
public class WebViewTest extends SignedInTestBase {

    @Test
    public void helpCenterOpensInAnInAppPage() throws Exception {
        State.User user = newUser("Web");
        backend.addTeam("Web Wolves", user);
        MainActivity main = startMain(user);

        WebViewActivity page = openFromMore(main, R.id.help_center, WebViewActivity.class);

        assertEquals(page.getString(R.string.help_center), page.getSupportActionBar().getTitle().toString());
        WebView web = (WebView) page.findViewById(R.id.webview);
        // Robolectric's WebView shadow keeps the last URL handed to loadUrl, so the load is
        // checked without any network.
        assertEquals(page.getString(R.string.help_center_url), shadowOf(web).getLastLoadedUrl());
    }
}
