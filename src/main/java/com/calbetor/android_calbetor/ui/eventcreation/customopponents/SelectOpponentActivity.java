/*
 * Hosts SelectOpponentFragment, behind AuthenticatedActivity, in a single-fragment layout under a
 * toolbar with an up arrow. The team id comes from the teamGuid extra or, after recreation, from
 * saved state, and is saved again for the next recreation. The fragment is looked up by its tag,
 * so it receives the team id on every creation, including a restored one.
 */
package com.calbetor.android_calbetor.ui.eventcreation.customopponents;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;

public class SelectOpponentActivity extends AuthenticatedActivity {

    private static final String TAG = "SelectOpponentActivity";

    private String teamGuid;

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null){
            teamGuid = extras.getString("teamGuid");
        }

        onRefresh();

        if (savedInstanceState != null) {
            // After recreation the saved value replaces the one read from the intent.
            teamGuid = savedInstanceState.getString("teamGuid");
        }

        // After recreation the fragment manager has already restored the fragment under this tag,
        // and reusing it avoids a second instance.
        SelectOpponentFragment fragment = (SelectOpponentFragment) getSupportFragmentManager().findFragmentByTag("select_opponent");
        if (fragment == null) {
            fragment = new SelectOpponentFragment();
        }
        fragment.setTeamGuid(teamGuid);
        // Only a fresh start adds the fragment, and its tag must match the lookup above.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.fragment_container, fragment, "select_opponent");
            ft.commit();
        }
    }

    private void onRefresh() {
        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("teamGuid", teamGuid);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Swaps in a fade-in for the screen being revealed and a horizontal slide-out for this
        // one.
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
    }
}
