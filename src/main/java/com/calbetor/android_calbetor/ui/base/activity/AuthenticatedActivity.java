/*
 * Base activity that injects a session validator in onCreate. On every resume it checks the
 * session, and when the session is invalid it opens the sign-in screen and finishes itself.
 */
package com.calbetor.android_calbetor.ui.base.activity;

import android.content.Intent;
import android.os.Bundle;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.interactor.SessionValidator;
import com.calbetor.android_calbetor.ui.signin.SignInActivity;

import javax.inject.Inject;

public class AuthenticatedActivity extends BaseActivity {

    @Inject
    SessionValidator session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must follow super.onCreate and come before onResume reads the session field,
        // or that read would find it null.
        SipApplication.getInstance().createComponent().inject(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!session.isSessionValid()){

            Intent intent = new Intent(this, SignInActivity.class);
            // CLEAR_TOP removes any activities above an existing sign-in screen in the task, so
            // the user returns to that instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }
}
