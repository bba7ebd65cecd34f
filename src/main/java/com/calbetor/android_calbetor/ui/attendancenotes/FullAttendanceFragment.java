/*
 * Shows an event's attendance: six counters and a list of players whose attendance tasks can be
 * marked. onCreateView hands the presenter the event, team id, tasks and load flag, taken from the
 * arguments or from saved state. It then attaches this fragment, registers with EventBus, fetches
 * the team, fills the adapter and calls refresh. The presenter calls back through showRoster,
 * showTasks, showTaskUpdated and showTaskError. Adapter actions either go to updateTaskAttendance
 * or open a note screen or dialog. Tasks changed on other screens arrive as EventBus TaskHolder
 * events. detachView and unregister run in onDestroyView.
 */
package com.calbetor.android_calbetor.ui.attendancenotes;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.Roster;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.domain.model.TaskAttendance;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.flipplayercards.FlippeablePlayerCardView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class FullAttendanceFragment extends BaseFragment implements FullAttendanceAdapter.AttendanceActionsListener, FullAttendanceView2 {
    /**
     * Set in onAttach only when the host implements FlippeablePlayerCardView, as
     * EventAttendanceActivity does. The Reply action in onPlayerTaskAction depends on it.
     */
    private FlippeablePlayerCardView playerCardListener;

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.others_attending) TextView mOthersAttending;
    @BindView(R.id.others_not_attending) TextView mOthersNotAttending;
    @BindView(R.id.others_undecided) TextView mOthersUndecided;
    @BindView(R.id.players_attending) TextView mPlayersAttending;
    @BindView(R.id.players_not_attending) TextView mPlayersNotAttending;
    @BindView(R.id.players_undecided) TextView mPlayersUndecided;
    @BindView(R.id.container) View mContainer;
    @BindView(R.id.list) RecyclerView mRecyclerView;
    @BindView(R.id.loader) View mLoader;

    /**
     * Injected in onCreate, so it exists before onCreateView sets its state.
     */
    @Inject FullAttendanceView presenter;

    private FullAttendanceAdapter adapter;

    /**
     * Each of the three mark callbacks sends the tapped task with one fixed status. The outcome
     * comes back through showTaskUpdated or showTaskError.
     */
    @Override
    public void markAttending(Task task) {
        presenter.updateTaskAttendance(task, TaskAttendance.AttendanceStatus.ATTENDING);
    }

    @Override
    public void markNotAttending(Task task) {
        presenter.updateTaskAttendance(task, TaskAttendance.AttendanceStatus.NOT_ATTENDING);
    }

    @Override
    public void markUndecided(Task task) {
        presenter.updateTaskAttendance(task, TaskAttendance.AttendanceStatus.UNDECIDED);
    }

    @Override
    public void onEventTaskAction(Event event, Task task) {
        // Opens the note screen in single-task mode, with the note tied to this task's player.
        AttendanceAddNoteActivity.startAddNoteForTask(getContext(), event, task);
    }

    @Override
    public void onPlayerTaskAction(final RosterPlayer rosterPlayer, Task task) {
        // The cast requires the task to be a TaskAttendance. Any other Task throws
        // ClassCastException.
        String notes = ((TaskAttendance)task).getNote();
        new MaterialDialog.Builder(getContext()).title(R.string.attendance_note)
                .content(notes)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override public void onClick(MaterialDialog dialog, DialogAction which) {
                // The card's team is built from the event's home team fields, namely team id, name
                // and primary colour. Reply shows the card, and OK only closes the dialog.
                Team team = new Team();
                team.setTeamId(presenter.getEvent().getTeamId());
                team.setName(presenter.getEvent().getHomeTeamName());
                team.setPrimaryColor(presenter.getEvent().getHomeTeamPrimaryColor());
                playerCardListener.showPlayer(rosterPlayer, team);
            }
        }).
                positiveText(R.string.reply).
                negativeText(R.string.ok).
                show();
    }

    /**
     * These keys must match the ones read in onCreateView and written in onSaveInstanceState.
     */
    public static FullAttendanceFragment newInstance(Event event, String teamId, ArrayList<Task> tasks, boolean load) {
        FullAttendanceFragment fragment = new FullAttendanceFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("event", event);
        arguments.putString("teamGuid", teamId);
        arguments.putParcelableArrayList("tasks", tasks);
        arguments.putBoolean("loadAttenance", load);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FlippeablePlayerCardView) {
            playerCardListener = (FlippeablePlayerCardView)context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here so the presenter is ready when onCreateView runs.
        SipApplication.getInstance().createComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_attendance, container, false);
        ButterKnife.bind(this, view);

        // The arguments are applied first, and saved state, when present, then overwrites all four
        // values.
        if (getArguments() != null) {
            Event event = getArguments().getParcelable("event");
            String teamGuid = getArguments().getString("teamGuid");
            ArrayList<Task> tasks = getArguments().getParcelableArrayList("tasks");
            boolean load = getArguments().getBoolean("loadAttenance", false);
            presenter.setEvent(event);
            presenter.setTeamId(teamGuid);
            presenter.setTasks(tasks);
            presenter.setLoadAttendance(load);
        }

        if (savedInstanceState != null) {
            Event event = savedInstanceState.getParcelable("event");
            String teamGuid = savedInstanceState.getString("teamGuid");
            ArrayList<Task> tasks = savedInstanceState.getParcelableArrayList("tasks");
            presenter.setEvent(event);
            presenter.setTeamId(teamGuid);
            presenter.setTasks(tasks);
            presenter.setLoadAttendance(savedInstanceState.getBoolean("loadAttenance"));
        }

        ((AppCompatActivity)getActivity()).setSupportActionBar(mToolbar);
        ActionBar actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        adapter = new FullAttendanceAdapter(getActivity(), presenter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        presenter.setAttendingCount(16);
        mRecyclerView.setAdapter(adapter);
        // With this listener set, mark and note actions from the list rows come back to the
        // methods above.
        adapter.setActionsListener(this);
        // attachView comes before fetchTeam and refresh so the presenter's callbacks reach this
        // fragment.
        presenter.attachView(this);
        // Registration is paired with the unregister call in onDestroyView.
        EventBus.getDefault().register(this);
        presenter.fetchTeam(presenter.getTeamId());

        // The list and counters first show the tasks passed in, and refresh then brings newer data
        // through showTasks.
        updateAdapter();
        setHasOptionsMenu(true);
        updateCounters();
        presenter.refresh();
        return view;
    }

    /**
     * Only tasks of type "attendance" reach the adapter, keyed by player id. A later task with the same
     * id replaces an earlier one.
     */
    private void updateAdapter() {
        Map<String, Task> taskMap = new HashMap<>();

        // Example: tasks [attendance for p1, other type for p1, attendance for p2, attendance for
        // p1] give the map {p1 to the last p1 task, p2}.
        for (Task task : presenter.getTasks()) {
            if ("attendance".equals(task.getType())) {
                taskMap.put(task.getPlayerId(), task);
            }
        }

        adapter.setTaskMap(taskMap);
    }

    @Override
    public void showTasks() {
        updateAdapter();
        updateCounters();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching and unregistering with the view keeps presenter callbacks and bus events away
        // from views that no longer exist.
        presenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable("event", presenter.getEvent());
        outState.putString("teamGuid", presenter.getTeamId());
        // The cast requires getTasks() to return an ArrayList. These keys match the ones read back
        // in onCreateView.
        outState.putParcelableArrayList("tasks", (ArrayList<Task>)presenter.getTasks());
        outState.putBoolean("loadAttenance", presenter.shouldLoadAttendance());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any running fling so the list does not keep scrolling while the fragment is
        // paused.
        mRecyclerView.stopScroll();
    }

    @Override
    public void showRoster(Roster roster) {
        // Reserve players go to the adapter's other group and main players to its team group. The
        // counters are then refreshed.
        adapter.addOtherPlayers(roster.getReservePlayers());
        adapter.addTeamPlayers(roster.getMainPlayers());
        updateCounters();
    }

    @Override
    public void showMessage(String message) {
        Snackbar.make(mContainer, message, Snackbar.LENGTH_SHORT)
                .show();
    }

    @Override
    public void showProgress() {
        mLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE hides the loader but keeps its layout space, so the content does not shift.
        mLoader.setVisibility(View.INVISIBLE);
    }

    /**
     * Each count is read from the presenter, so this runs after every change to the presenter's
     * data: in onCreateView, showTasks, showRoster and showTaskUpdated.
     */
    private void updateCounters() {
        mPlayersAttending.setText(String.valueOf(presenter.getPlayersAttendingCount()));
        mPlayersNotAttending.setText(String.valueOf(presenter.getPlayersNotAttendingCount()));
        mPlayersUndecided.setText(String.valueOf(presenter.getPlayersUndecidedCount()));
        mOthersAttending.setText(String.valueOf(presenter.getOthersAttendingCount()));
        mOthersNotAttending.setText(String.valueOf(presenter.getOthersNotAttendingCount()));
        mOthersUndecided.setText(String.valueOf(presenter.getOthersUndecidedCount()));
    }

    @Override
    public void showTaskUpdated(Task task) {
        adapter.notifyTaskChanged(task);
        updateCounters();
    }

    @Override
    public void showTaskError(Task task) {
        // On a failed update the row is redrawn, but the counters are left as they were.
        adapter.notifyOtherTaskChanged(task);
    }

    /**
     * EventBus calls this on the main thread because of the onEventMainThread name. It applies the
     * same "attendance" filter as updateAdapter and does not refresh the counters.
     */
    public void onEventMainThread(EventMessages.TaskHolder taskEvents) {
        if (taskEvents.task.getType().equals("attendance")) {
            adapter.notifyTaskChanged(taskEvents.task);
        }
    }
}
