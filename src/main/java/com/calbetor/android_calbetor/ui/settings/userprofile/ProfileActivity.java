/*
 * Hosts the profile screen: it inflates a fragment-container layout, binds that container and puts
 * one ProfileFragment in it under the tag "profile". Going back plays a fade-in with a horizontal
 * slide-out.
 */
package com.calbetor.android_calbetor.ui.settings.userprofile;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;

public class ProfileActivity extends AuthenticatedActivity {

    private static final String TAG = "ProfileActivity";

    // ----------------------------------------------------------------------------- Views

    @BindView(R.id.fragment_container) ViewGroup mFragmentContainer;

    // ----------------------------------------------------------------------------- Activity Start Up

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_no_toolbar);

        ButterKnife.bind(this);

        ProfileFragment f = (ProfileFragment)getSupportFragmentManager().findFragmentByTag("profile");
        if (f == null) {
            f = ProfileFragment.newInstance();
        }

        // After recreation the fragment manager restores the fragment itself, so it is added only
        // on a fresh start and a second copy is not stacked.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, f, "profile").commit();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so this animation replaces the default exit transition.
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
    }
}
