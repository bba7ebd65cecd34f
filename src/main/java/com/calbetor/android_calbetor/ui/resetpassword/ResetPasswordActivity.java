/*
 * Opens the password reset screen from a deep link whose path carries a token, reads that token
 * from the launching intent and hands it to a single ResetPasswordFragment through its arguments.
 * Leaving the screen with back navigation starts the sign-in screen.
 */
package com.calbetor.android_calbetor.ui.resetpassword;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.AppDeepLink;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.base.activity.BaseActivity;
import com.calbetor.android_calbetor.ui.signin.SignInActivity;

@AppDeepLink("passwordreset/{token}")
public class ResetPasswordActivity extends BaseActivity {

    String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);

        ButterKnife.bind(this);

        // The token stays null unless the intent carries the deep link flag set to true.
        readDeepLinkToken(getIntent());

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it, and the fragment reads the token from its own saved state.
        if (savedInstanceState == null) {
            Fragment fragment = ResetPasswordFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("token", token);
            fragment.setArguments(bundle);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, fragment, ResetPasswordFragment.TAG)
                    .commit();
        }
    }

    private void readDeepLinkToken(Intent intent) {
        if (intent != null && intent.getBooleanExtra("is_deep_link_flag", false)) {
            token = intent.getExtras().getString("token");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super has already run the usual back handling; the transition and the sign-in launch
        // come after it.
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);

        startActivity(SignInActivity.createIntent(this));
    }
}
