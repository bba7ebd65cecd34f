/*
 * Hosts EmailDetailFragment for one email. onCreate sets up the toolbar, takes the email and team
 * guid from the intent or the saved state and passes both to the fragment. The fragment is found
 * by tag or created new. The same two values are saved again in onSaveInstanceState.
 */
package com.calbetor.android_calbetor.ui.easyalerts.detail;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.EmailMessage;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;

public class EmailDetailActivity extends AuthenticatedActivity {

    public static final String TAG = "EmailDetailActivity";

    @BindView(R.id.toolbar) Toolbar mToolBar;

    private String teamGuid;
    private EmailMessage email;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        ButterKnife.bind(this);

        // Intent extras are read first; the saved state below replaces them when it is present.
        readIntentExtras();
        onRefresh();

        // After a recreation the fragment stored under this tag is looked up and reused, so a
        // second one is not created.
        EmailDetailFragment emailDetailFragment = (EmailDetailFragment) getSupportFragmentManager().findFragmentByTag("EMAIL");
        if (emailDetailFragment == null) {
            emailDetailFragment = new EmailDetailFragment();
        }

        if (savedInstanceState != null) {

            this.email = savedInstanceState.getParcelable("email");
            this.teamGuid = savedInstanceState.getString("teamGuid");
        }

        // The setters run on both a found and a new fragment, so a restored fragment also gets the
        // current values.
        emailDetailFragment.setTeamGuid(this.teamGuid);
        emailDetailFragment.setEmail(this.email);

        // The fragment is added only on first creation; on recreation the existing fragment is not
        // added again.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, emailDetailFragment, "EMAIL")
                    .commit();
        }
    }

    private void onRefresh() {

        setSupportActionBar(mToolBar);

        final ActionBar actionBar = getSupportActionBar();

        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The toolbar shows the team messages title with up navigation enabled.
        actionBar.setTitle(getString(R.string.team_messages));
    }

    private void readIntentExtras() {

        final Bundle extras = getIntent().getExtras();

        if (extras != null) {

            this.email = extras.getParcelable("email");
            this.teamGuid = extras.getString("teamGuid");
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {

        super.onSaveInstanceState(outState);

        outState.putParcelable("email", email);
        outState.putString("teamGuid", teamGuid);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
    }
}
