/*
 * Hosts OnBoardingNoTeamsFragment in its container, and treats leaving with back as a log-off that
 * restarts the app.
 */
package com.calbetor.android_calbetor.ui.onboarding.intro.noteams;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.analytics.EventBuilder;
import com.calbetor.android_calbetor.helper.AppRestarter;
import com.calbetor.common.swrve.SwrveActivity;

public class OnBoardingNoTeamsActivity extends SwrveActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SipApplication) getApplication()).createComponent().inject(this);
        setContentView(R.layout.activity_on_boarding_no_teams);
        ButterKnife.bind(this);

        OnBoardingNoTeamsFragment fragment = new OnBoardingNoTeamsFragment();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.on_boarding_no_teams_fragment_container, fragment, null)
                .commit();

    }

    /**
     * Builds an explicit intent with no extras, so callers pass nothing but a context.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, OnBoardingNoTeamsActivity.class);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back runs the default handling first, then restarts the app through AppRestarter and
        // records a Standalone event with action LogOff. The fragment's logout link reaches this
        // same path by calling onBackPressed.
        AppRestarter.restart(this);
        SipApplication.getInstance().getDomainManager().trackEventData(new EventBuilder().setEventName("Standalone")
                .setAction("LogOff")
                .build());
    }

}
