/*
 * Hosts the password reset screen. It binds the toolbar, makes it the action bar with an Up button
 * and the login title, and puts a ForgotPasswordFragment into the fragment container under the tag
 * "forgot_password". The fragment is added only on first creation. A back press records a tutorial
 * event and uses a fade-in and horizontal slide-out transition.
 */
package com.calbetor.android_calbetor.ui.forgotpassword;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.ui.base.activity.BaseActivity;

/**
 * Activity hosting the password reset request screen
 */
public class ForgotPasswordActivity extends BaseActivity {
    private static final String TAG = "ForgotPasswordActivity";

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        // Must run before onRefresh, which uses mToolBar.
        ButterKnife.bind(this);
        onRefresh();
        //find the current reset fragment
        ForgotPasswordFragment loginFragment =
                (ForgotPasswordFragment)getSupportFragmentManager().findFragmentByTag("forgot_password");
        //if not found, build it
        if (loginFragment == null)
            loginFragment = new ForgotPasswordFragment();
        //place the reset password fragment in the fragment container
        if (savedInstanceState == null) {
            // On recreation the fragment manager already holds the restored fragment, so nothing
            // is replaced and any newly built instance goes unused.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, loginFragment, "forgot_password")
                    .commit();
        }
    }

    private void onRefresh() {
        setSupportActionBar(mToolBar);

        // Get a support ActionBar corresponding to this toolbar
        ActionBar ab = getSupportActionBar();

        // Enable the Up button
        ab.setHomeButtonEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle(getString(R.string.login));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // overridePendingTransition only takes effect after the finish that super triggers, so it
        // has to come last.
        super.onBackPressed();
        SipApplication.getInstance().getDomainManager().trackTutorial("PasswordResetBackToLoginTapped");
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
    }
}
