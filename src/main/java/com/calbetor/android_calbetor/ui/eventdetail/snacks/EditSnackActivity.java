/*
 * Hosts EditSnacksFragment full-screen and hands it the team id, event id and optional task to
 * edit. The values are first read from the launching intent's extras, then replaced by the saved
 * bundle on recreation, and are pushed into the fragment every time onCreate runs, whether the
 * fragment is new or found by its "snacks" tag. The fragment is added only on first creation,
 * because after recreation the fragment manager restores it itself.
 */
package com.calbetor.android_calbetor.ui.eventdetail.snacks;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;

public class EditSnackActivity extends AuthenticatedActivity {

    public static final String TAG = "EditSnackActivity";
    private String teamGuid;
    private String eventGuid;
    private Task task;

    public EditSnackActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_no_toolbar);
        ButterKnife.bind(this);

        // Reads extras before the fragment is configured; without extras the three fields stay
        // null.
        onRefresh();

        EditSnacksFragment fragment = (EditSnacksFragment) getSupportFragmentManager().findFragmentByTag("snacks");
        if (fragment == null) {
            fragment = new EditSnacksFragment();
        }

        // On recreation the saved values override what was just read from the extras.
        if (savedInstanceState != null) {
            teamGuid = savedInstanceState.getString("teamGuid");
            eventGuid = savedInstanceState.getString("eventGuid");
            task = savedInstanceState.getParcelable("task");
        }
        fragment.setTeamGuid(teamGuid);
        fragment.setEventGuid(eventGuid);
        fragment.setTask(task);

        // Adding again on recreation would place a second copy over the restored fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, fragment, "snacks")
                    .commit();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("teamGuid", teamGuid);
        outState.putString("eventGuid", eventGuid);
        outState.putParcelable("task", task);
    }

    /**
     * Extras keys are teamGuid, eventGuid and task, matching the saved-state keys.
     */
    private void onRefresh() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            teamGuid = extras.getString("teamGuid");
            eventGuid = extras.getString("eventGuid");
            task = extras.getParcelable("task");
        }
    }

    @Override
    public void onBackPressed() {
        // The transition override runs after super, so it applies to the finish that back handling
        // starts.
        super.onBackPressed();
        // play a custom exit transition
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
    }
}
