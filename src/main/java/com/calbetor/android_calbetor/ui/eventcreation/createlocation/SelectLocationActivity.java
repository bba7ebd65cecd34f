/*
 * Hosts the location list for one team. The Team parcelled under "team" in the starting intent is
 * handed to a SelectLocationFragment, which sets this activity's result and closes it. onCreate
 * expects that extra to be present, and createIntent is what puts it there.
 */
package com.calbetor.android_calbetor.ui.eventcreation.createlocation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;

public class SelectLocationActivity extends AuthenticatedActivity {

    private static final String TAG = SelectLocationActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        ButterKnife.bind(this);

        // Toolbar setup must follow ButterKnife.bind, since it uses the bound mToolBar.
        onRefresh();

        // The fragment is added only on a fresh start; after a restore the fragment manager brings
        // it back with its saved arguments.
        if (savedInstanceState == null) {
            SelectLocationFragment fragment = SelectLocationFragment.newInstance((Team) getIntent().getExtras().getParcelable("team"));
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment, "select_location")
                    .commit();
        }
    }

    private void onRefresh() {
        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    public static Intent createIntent(Context context, Team team) {
        Intent intent = new Intent(context, SelectLocationActivity.class);
        intent.putExtra("team", team);
        return intent;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The same fade-in and slide-out pair is used when the fragment finishes the activity with
        // a result.
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
    }
}
