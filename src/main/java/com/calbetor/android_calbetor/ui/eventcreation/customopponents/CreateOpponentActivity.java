/*
 * Hosts CreateOpponentFragment in a single-fragment layout under a toolbar with an up arrow. The
 * team id arrives as the teamGuid intent extra, is saved into instance state, and is handed to the
 * fragment before the fragment is committed. The fragment is created only on a fresh start; after
 * recreation the fragment manager restores it.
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
import com.calbetor.android_calbetor.ui.base.activity.BaseActivity;

public class CreateOpponentActivity extends BaseActivity  {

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

        // Must run after ButterKnife.bind, since it installs mToolBar as the action bar.
        onRefresh();

        if (savedInstanceState != null) {
            // After recreation the saved value replaces the one read from the intent.
            teamGuid = savedInstanceState.getString("teamGuid");
        }

        if (savedInstanceState == null) {
            CreateOpponentFragment createOpponentFragment = (CreateOpponentFragment) CreateOpponentFragment.newInstance();
            createOpponentFragment.setTeamGuid(teamGuid);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.fragment_container, createOpponentFragment, CreateOpponentFragment.TAG);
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
        // Keeps the team id across recreation under the same key the intent uses.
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
