/*
 * Hosts the notification settings screen in a toolbar-plus-container layout. onCreate binds the
 * views, makes the toolbar the action bar with an up arrow and the notifications title, and adds
 * the preference fragment. A back press runs the normal back handling and then swaps in a fade-in
 * and horizontal slide-out transition.
 */
package com.calbetor.android_calbetor.ui.settings.preferences;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;

public class NotificationPreferenceActivity extends AuthenticatedActivity {
    private static final String TAG = "NotificationPreferenceActivity";

    @BindView(R.id.toolbar) Toolbar mToolBar;
    @BindView(R.id.fragment_container) ViewGroup mFragmentContainer;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);

        ButterKnife.bind(this);
        setupToolbar();

        // Add the fragment only on first creation; after a restore the fragment manager re-creates
        // the tagged fragment itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new NotificationPreferenceFragment(), "notificationPrefs")
                    .commit();
        }
    }

    private void setupToolbar() {
        setSupportActionBar(mToolBar);
        // Read the action bar only after setSupportActionBar so that it is the one backed by
        // mToolBar.
        ActionBar bar = getSupportActionBar();
        bar.setDisplayShowHomeEnabled(true);
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setTitle(R.string.notifications);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so the custom exit animation replaces the default one
        // for the closing activity.
        overridePendingTransition(android.R.anim.fade_in,R.anim.slide_out_horizontal);
    }
}
