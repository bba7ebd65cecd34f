/*
 * Edit screen for a snack task: the user types a snack and notes, picks one player from a roster
 * list, and saves. The fragment forwards work to EditSnacksPresenter, which loads the team roster
 * back into showPlayers and validates and stores the task, then calls showSaveLoader,
 * showSaveButton, showError or onTaskSaved. teamGuid, eventGuid and an optional existing task must
 * be set before the view is created, since onCreateView loads the roster for teamGuid and fills
 * the fields from the task. The presenter is attached while a view exists and detached in
 * onDestroyView.
 */
package com.calbetor.android_calbetor.ui.eventdetail.snacks;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.di.DaggerAppComponent;
import com.calbetor.android_calbetor.domain.interactor.player.PlayerLookup;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.domain.model.TaskSnack;
import com.calbetor.android_calbetor.ui.adapter.SnackAdapter;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EditSnacksFragment extends BaseFragment implements EditSnacksView {

    private static final String TAG = "EditSnacksFragment";
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.container)
    View mContainer;
    @BindView(R.id.what_snack)
    EditText mWhatSnackView;
    @BindView(R.id.notes)
    EditText mNotesView;
    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    @BindView(R.id.save_button)
    View mSaveButton;
    @BindView(R.id.save_loader)
    View mSaveLoader;

    /**
     * Injected in onCreate, so it is available by the time onCreateView attaches to it.
     */
    @Inject
    EditSnacksPresenter presenter;
    /**
     * Consulted in showPlayers to narrow the roster when the permission check fails.
     */
    @Inject
    PlayerLookup eligibilityChecker;

    private SnackAdapter rosterAdapter;
    /**
     * Null means a new TaskSnack is built on save; otherwise the existing task is edited in place
     * and its fields prefill the form.
     */
    private Task task;
    private String teamGuid;
    private String eventGuid;

    public EditSnacksFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen before onCreateView, which calls the presenter straight away.
        DaggerAppComponent.builder()
                .appComponent(SipApplication.getInstance().getAppComponent())
                .build().injectEditSnacksFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Keeps the keyboard closed when the screen opens even though it contains two text fields.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_edit_snacks, container, false);
        ButterKnife.bind(this, root);

        // Restored before loadRoster and populateFields, both of which read these fields.
        if (savedInstanceState != null) {
            task = savedInstanceState.getParcelable("task");
            teamGuid = savedInstanceState.getString("teamGuid");
            eventGuid = savedInstanceState.getString("eventGuid");
        }

        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        rosterAdapter = new SnackAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setAdapter(rosterAdapter);
        mRecyclerView.setLayoutManager(layoutManager);

        // Attached before loadRoster so the roster callback finds this view; loadRoster needs
        // teamGuid to be set already.
        presenter.attachView(this);
        presenter.loadRoster(teamGuid);

        // The loader starts hidden; showSaveLoader and showSaveButton use its visibility as the
        // current state.
        mSaveLoader.setVisibility(View.INVISIBLE);
        setHasOptionsMenu(true);

        // Prefill only when an existing task is being edited.
        if (task != null) {
            populateFields();
        }

        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("task", task);
        outState.putString("teamGuid", teamGuid);
        outState.putString("eventGuid", eventGuid);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After detaching, presenter callbacks skip the view, so a late roster or save result does
        // not touch destroyed views.
        presenter.detachView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Halts any fling still in progress while the screen is paused.
        mRecyclerView.stopScroll();
    }

    private void populateFields() {
        // Guards against being called before views are bound or without a task.
        if (mWhatSnackView != null && task != null) {
            mWhatSnackView.setText(task.getSnack());
            mNotesView.setText(task.getNotes());
        }
    }

    public void setEventGuid(String eventGuid) {
        this.eventGuid = eventGuid;
    }

    public void setTeamGuid(String teamGuid) {
        this.teamGuid = teamGuid;
    }

    /**
     * Refuses to save without a selected player and shows a snackbar instead. Otherwise both
     * branches copy the snack, notes and the selected player's id and names from the form; a new
     * task also gets the team and event ids. The presenter may still reject it, for example when
     * the snack text is empty.
     */
    @OnClick(R.id.save_button)
    void onSaveTask() {
        if (rosterAdapter.getSelectedPlayer() == null) {
            Snackbar.make(mContainer, getString(R.string.error_no_player_selected), Snackbar.LENGTH_SHORT).show();
            return;
        }

        // A new task is created as a TaskSnack.
        if (task == null) {
            task = new TaskSnack();
            task.setTeamGuid(teamGuid);
            task.setEventGuid(eventGuid);
            task.setPlayerId(rosterAdapter.getSelectedPlayer().getPlayerGuid());
            task.setSnack(mWhatSnackView.getText().toString());
            task.setNotes(mNotesView.getText().toString());
            task.setPlayerFirstName(rosterAdapter.getSelectedPlayer().getFirstName());
            task.setPlayerLastName(rosterAdapter.getSelectedPlayer().getLastName());
            presenter.saveTask(task);
        } else {
            task.setSnack(mWhatSnackView.getText().toString());
            task.setNotes(mNotesView.getText().toString());
            task.setPlayerId(rosterAdapter.getSelectedPlayer().getPlayerGuid());
            task.setPlayerFirstName(rosterAdapter.getSelectedPlayer().getFirstName());
            task.setPlayerLastName(rosterAdapter.getSelectedPlayer().getLastName());
            presenter.saveTask(task);
        }
    }

    /**
     * When hasPermission(teamGuid, 512) is false, only players whose guid eligibilityChecker has
     * cached are kept; for example, a roster of five with two cached shows two. An edited task
     * then reselects its player by id.
     */
    @Override
    public void showPlayers(List<RosterPlayer> players) {
        List<RosterPlayer> eligiblePlayers = new ArrayList<>();

        if (!presenter.hasPermission(teamGuid, 512)) {
            for (RosterPlayer p : players) {
                if (eligibilityChecker.hasCachedPlayer(p.getPlayerGuid())) {
                    eligiblePlayers.add(p);
                }
            }
            players = eligiblePlayers;
        }

        rosterAdapter.setPlayers(players);

        if (task != null) {
            rosterAdapter.selectPlayerById(task.getPlayerId());
        }
    }

    @Override
    public void showWhatSnackError() {
        mWhatSnackView.setError(getString(R.string.error_empty_snack));
    }

    @Override
    public void showError(String error) {
        Snackbar.make(mContainer, error, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Returns early if the loader is already visible, so repeated calls do not restart the
     * animation. The button is disabled at once to block a second tap and hidden only after its
     * slide-out ends; the isAdded check keeps that late callback from touching a detached
     * fragment.
     */
    @Override
    public void showSaveLoader() {
        if (mSaveLoader.getVisibility() == View.VISIBLE)
            return;

        mSaveButton.setEnabled(false);
        Animation a = AnimationUtils.loadAnimation(getActivity(), R.anim.hide_to_left);
        mSaveButton.startAnimation(a);

        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isAdded()) {
                    mSaveButton.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        Animation a1 = AnimationUtils.loadAnimation(getActivity(), R.anim.show_from_right);
        mSaveLoader.setVisibility(View.VISIBLE);
        mSaveLoader.startAnimation(a1);
    }

    /**
     * Reverse of showSaveLoader; returns early when the loader is already invisible, which is also
     * its starting state. The button is shown and re-enabled immediately while the loader slides
     * out.
     */
    @Override
    public void showSaveButton() {
        if (mSaveLoader.getVisibility() == View.INVISIBLE)
            return;

        Animation a = AnimationUtils.loadAnimation(getActivity(), R.anim.hide_to_right);
        mSaveLoader.startAnimation(a);

        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isAdded()) {
                    mSaveLoader.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        Animation a2 = AnimationUtils.loadAnimation(getActivity(), R.anim.show_from_left);
        mSaveButton.setVisibility(View.VISIBLE);
        mSaveButton.setEnabled(true);
        mSaveButton.startAnimation(a2);
    }

    /**
     * Closes the screen through the activity's back handling, which also plays the activity's exit
     * transition.
     */
    @Override
    public void onTaskSaved(Task task) {
        getActivity().onBackPressed();
    }

    /**
     * Must be called before onCreateView for the form to be prefilled.
     */
    public void setTask(Task task) {
        this.task = task;
    }
}
