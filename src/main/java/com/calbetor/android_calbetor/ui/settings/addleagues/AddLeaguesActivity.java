/*
 * Configures the fragment before it is added, choosing either an in-progress state or a list
 * handed over by the caller.
 */
package com.calbetor.android_calbetor.ui.settings.addleagues;

import android.os.Bundle;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.League;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;

/**
 * Hosts AddLeaguesFragment. Opened from settings (extra "settings" true) the fragment loads the
 * leagues itself; opened from onboarding it shows the leagues passed in the "leagues" extra.
 */
public class AddLeaguesActivity extends AuthenticatedActivity {

    public static final String TAG = "AddLeaguesActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_no_toolbar);

        // A fragment restored under the "add_leagues" tag is reused rather than replaced.
        AddLeaguesFragment fragment = (AddLeaguesFragment) getSupportFragmentManager()
                .findFragmentByTag("add_leagues");
        if (fragment == null) {
            fragment = new AddLeaguesFragment();
        }

        // Runs on every creation, including recreation, so a restored fragment is configured again
        // from the same intent extras.
        if (getIntent().getBooleanExtra("settings", false)) {
            fragment.setInProgress(true);
        } else {
            fragment.setLeagues(getIntent().<League>getParcelableArrayListExtra("leagues"));
        }

        // The fragment is added only on first creation. On recreation the one found by tag is
        // already attached.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, fragment, "add_leagues").commit();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so that the fade-in and horizontal slide-out replace
        // the default transition.
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
    }
}
