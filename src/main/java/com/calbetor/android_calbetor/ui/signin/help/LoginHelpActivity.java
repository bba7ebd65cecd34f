/*
 * Wires two buttons at creation. One opens support through IntercomHelper; the other closes the
 * screen through the same back path as the system back key.
 */
package com.calbetor.android_calbetor.ui.signin.help;

import android.os.Bundle;
import android.view.View;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.helper.IntercomHelper;
import com.calbetor.android_calbetor.ui.base.activity.BaseActivity;

/**
 * Help for a user who cannot sign in: a way to reach support. Opened with "extra_show_intercom"
 * (from a support push while signed out) it shows the support conversations at once.
 */
public class LoginHelpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_help);

        findViewById(R.id.login_help_contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntercomHelper.openIntercomSupport();
            }
        });
        findViewById(R.id.login_help_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Checked after the buttons are wired. A missing extra reads as false, so a normal launch
        // shows only the help screen.
        if (getIntent().getBooleanExtra("extra_show_intercom", false)) {
            IntercomHelper.openConversations();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super so it replaces the transition of this finishing screen. The close button
        // goes through onBackPressed, so it gets the same fade and slide.
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
    }
}
