/*
 * Hosts FullAttendanceFragment for one event and lays a player card over it when the fragment
 * asks. createIntent packs the event, its team id, its task list and a load flag, and onCreate
 * reads them back through loadFromIntent and passes them to FullAttendanceFragment.newInstance.
 * The fragment is added under the tag "attendance" only on first creation, and after recreation
 * the fragment manager supplies the existing one. showPlayer, called from the fragment through
 * FlippeablePlayerCardView, pushes a card onto the back stack. The bundle keys, including
 * "loadAttenance", must stay spelled the same in createIntent, loadFromIntent and the restore
 * block.
 */
package com.calbetor.android_calbetor.ui.attendancenotes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;
import com.calbetor.android_calbetor.ui.flipplayercards.FlippeablePlayerCardFragment;
import com.calbetor.android_calbetor.ui.flipplayercards.FlippeablePlayerCardView;

import java.util.ArrayList;
import java.util.List;

public class EventAttendanceActivity extends AuthenticatedActivity implements FlippeablePlayerCardView {
    public static final String TAG = "EventAttendanceActivity";

    private List<Task> tasks;
    private String teamGuid;
    private Event event;
    private boolean loadAttendance;

    @Override public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default exit with a fade in and a horizontal slide out.
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_no_toolbar);
        ButterKnife.bind(this);

        //Load event information to show in FullAttendance fragment
        loadFromIntent();

        // Looking the fragment up by tag lets a recreated activity reuse the restored fragment. A
        // new one is built only when none exists.
        FullAttendanceFragment attendanceFragment = (FullAttendanceFragment) getSupportFragmentManager().findFragmentByTag("attendance");
        if (attendanceFragment == null) {
            attendanceFragment = FullAttendanceFragment.newInstance(event, teamGuid, (ArrayList<Task>)tasks, loadAttendance);
        }

        // These fields are reassigned after the fragment has already been chosen, so they do not
        // change what the fragment shows.
        if (savedInstanceState != null) {
            teamGuid = savedInstanceState.getString("teamGuid");
            tasks    = savedInstanceState.getParcelableArrayList("tasks");
            event    = savedInstanceState.getParcelable("event");
            loadAttendance = savedInstanceState.getBoolean("loadAttenance");
        }

        // Adding only on the first creation avoids a second "attendance" fragment after
        // recreation.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container,
                            attendanceFragment, "attendance")
                    .commit();
        }
    }

    private void loadFromIntent() {
        Bundle extras = getIntent().getExtras();
        // Without extras the fields stay null or false, and newInstance receives those values.
        if (extras != null) {
            teamGuid = extras.getString("teamGuid");
            tasks = extras.getParcelableArrayList("tasks");
            event = extras.getParcelable("event");
            loadAttendance = extras.getBoolean("loadAttenance");
        }
    }

    public static Intent createIntent(Context context, Event event, boolean load) {
        Intent intent = new Intent(context, EventAttendanceActivity.class);
        Bundle extras = new Bundle();
        extras.putParcelable("event", event);
        extras.putString("teamGuid", event.getTeamId());
        extras.putBoolean("loadAttenance", load);
        // The cast requires event.getTasks() to return an ArrayList. Any other List type throws
        // ClassCastException here.
        extras.putParcelableArrayList("tasks", (ArrayList<Task>)event.getTasks());
        intent.putExtras(extras);
        return intent;
    }

    @Override public void showPlayer(Rosterable rosterable, Team team) {
        final FlippeablePlayerCardFragment playerCardFragment =
                FlippeablePlayerCardFragment.newOwnTeamInstance(rosterable, team, true);

        // Adding to the back stack means Back removes the player card first. The four animations
        // cover enter, exit, pop enter and pop exit.
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.show_from_bottom, R.anim.hide_to_bottom,
                        R.anim.show_from_bottom, R.anim.hide_to_bottom)
                .addToBackStack(null)
                .add(R.id.fragment_container, playerCardFragment, "playercard")
                .commit();
    }
}
