/*
 * Hosts a SelectTeamsFragment and configures it from the launching intent: the teams on offer, the
 * ids already selected, whether a title is shown, and whether several teams may be picked. There
 * is no confirm step. Pressing Back returns whatever the fragment's adapter holds as selected, as
 * a RESULT_OK result under extra_selected_teams, so the caller reads the choice in
 * onActivityResult.
 */
package com.calbetor.android_calbetor.ui.teamselection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectTeamsActivity extends AuthenticatedActivity {

    private static final String TAG = "SelectTeamsActivity";

    private SelectTeamsFragment fragment;

    @BindView(R.id.toolbar)     Toolbar mToolBar;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment);
        ButterKnife.bind(this);
        setupActionBar();

        // A missing "team" extra gives null here. The fragment treats null like an empty list and
        // then loads teams itself.
        List<Team> teams = getIntent().getParcelableArrayListExtra("team");
        ArrayList<String> selectedTeamIds = getIntent().getStringArrayListExtra("selected_teams");
        // Only the value 2 enables multi-selection; any other number gives single selection. When
        // the extra is absent, the default of 2 keeps multi-selection on.
        final int selection = getIntent().getIntExtra("selection", 2);
        boolean showTitle = getIntent().getBooleanExtra("show_title", true);

        // After a configuration change, the fragment manager has already restored the fragment
        // under this tag. Reusing it here avoids stacking a second copy.
        fragment = (SelectTeamsFragment)getSupportFragmentManager().findFragmentByTag("select_teams");

        if (fragment == null) {
            fragment = new SelectTeamsFragment();
        }

        // The setters run on both new and restored fragments, so the intent values are applied
        // again every time the activity is created.
        fragment.setTeams(teams);
        fragment.setShowTitle(showTitle);
        fragment.setSelectedTeamIds(selectedTeamIds);
        fragment.setMultiSelection(selection == 2);

        // Only a fresh launch adds the fragment. On recreation the restored one is already in the
        // container.
        if(savedInstanceState == null){
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, fragment, "select_teams")
                    .commit();
        }

    }

    private void setupActionBar() {
        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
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
        // super.onBackPressed is not called; finish() closes the screen only after the result
        // intent has been set. The cast below relies on the adapter returning an ArrayList.
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
        List<Team> teams = fragment.getSelectedTeams();
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("extra_selected_teams",
                (ArrayList<? extends Parcelable>) teams);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
