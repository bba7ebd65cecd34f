/*
 * Entry screen for the create-password deep link. It reads the token from the launching intent and
 * hosts a CreatePasswordFragment that receives the token as an argument.
 */
package com.calbetor.android_calbetor.ui.createpassword;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.AppDeepLink;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.base.activity.BaseActivity;

/**
 * The {token} path segment is expected to reach the intent's extras under the "token" key, as
 * readDeepLinkToken reads it.
 */
@AppDeepLink("createaccount/{token}")
public class CreatePasswordActivity extends BaseActivity {

    String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);

        readDeepLinkToken(getIntent());

        // Only on the first creation. After a recreation, the fragment manager restores the
        // existing fragment, and that fragment restores its own token.
        if (savedInstanceState == null) {
            Fragment fragment = CreatePasswordFragment.newInstance();
            Bundle arguments = new Bundle();
            arguments.putString("token", token);
            fragment.setArguments(arguments);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, fragment, CreatePasswordFragment.TAG)
                    .commit();
        }
    }

    private void readDeepLinkToken(Intent intent) {
        // The token stays null unless the intent carries is_deep_link_flag set to true; in that
        // case the fragment gets a null token argument.
        if (intent != null && intent.getBooleanExtra("is_deep_link_flag", false)) {
            Bundle bundle = intent.getExtras();
            token = bundle.getString("token");
        }
    }
}
