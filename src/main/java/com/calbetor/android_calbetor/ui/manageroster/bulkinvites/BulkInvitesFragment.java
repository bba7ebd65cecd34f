/*
 * Shows a team's roster as a selectable list and leaves the sending of invites to an injected
 * BulkInvitesPresenter, for which it acts as the BulkInvitesView. The team id comes in through the
 * fragment arguments and is passed to loadTeam once the view exists. The presenter answers with
 * showInvites, which builds the InviteAdapter. Selection changes from that adapter enable or
 * disable the host's send button through BulkInvitesListener. The host triggers sendInvites, and
 * the presenter's progress, completion and error callbacks are relayed back to the host, with
 * analytics events logged on send and on list display.
 */
package com.calbetor.android_calbetor.ui.manageroster.bulkinvites;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.analytics.EventBuilder;
import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.adapter.InviteAdapter;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * Fragment for displaying eligible Teammates to invite.
 */
public class BulkInvitesFragment extends BaseFragment
    implements InviteAdapter.SelectionListener, BulkInvitesView {

    @BindView(R.id.bulk_invites_recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.bulk_invites_progressbar)
    ProgressBar mProgressBar;

    /**
     * Tag under which hosts add this fragment and later find it again to call sendInvites.
     */
    public static final String TAG = BulkInvitesFragment.class.getSimpleName();

    private String teamGuid;

    @Inject
    BulkInvitesPresenter presenter;
    /**
     * Null until showInvites runs, and sendInvites reads it, so sending requires the team to have
     * loaded first.
     */
    private InviteAdapter adapter;

    /**
     * Set only when the hosting context implements BulkInvitesListener; otherwise it stays null.
     */
    private BulkInvitesListener listener;

    /**
     * Stores the id under "teamGuid", the key onCreate reads. A null id still leaves the key
     * present, with a null value.
     */
    public static BulkInvitesFragment newInstance(String teamGuid) {
        BulkInvitesFragment fragment = new BulkInvitesFragment();
        Bundle args = new Bundle();
        args.putString("teamGuid", teamGuid);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills presenter here, before onViewCreated and onSaveInstanceState use it.
        SipApplication.getInstance().createComponent().inject(this);

        // containsKey covers only a missing key; getArguments itself is non-null when the fragment
        // comes from newInstance.
        if (getArguments().containsKey("teamGuid")) {
            teamGuid = getArguments().getString("teamGuid");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("teamGuid", teamGuid);
        // The presenter adds its loaded team to the same bundle, under its own key.
        presenter.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Only on restore, and in the fragment lifecycle this runs after onViewCreated. The bundle
        // gets the current teamGuid and is handed to presenter.onCreate, which reads the saved
        // team back.
        if (savedInstanceState != null) {
            savedInstanceState.putString("teamGuid", teamGuid);
            presenter.onCreate(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bulk_invites, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before attachView, because the presenter's callbacks touch
        // mProgressBar and mRecyclerView.
        ButterKnife.bind(this, view);

        presenter.attachView(this);
        // The id may be null if the arguments held none; the presenter answers through showInvites
        // or showError.
        presenter.loadTeam(teamGuid);
    }

    /**
     * The presenter splits the selection and starts the requests. The logged value is the size of
     * the selection as chosen, for example "3" for three selected entries, even if the presenter
     * drops an excluded one from the sends.
     */
    public void sendInvites() {
        List<Rosterable> selectedRosterables = adapter.getSelectedRosterables();
        presenter.sendInvites(selectedRosterables);

        /** Ga log: SendInvites */
        SipApplication.getInstance().getDomainManager().trackEventData(new EventBuilder()
            .setEventName("NewInvites")
            .setAction("SendInvites")
            .setLabel("PendingInvite")
            .setValue(String.valueOf(selectedRosterables.size()))
            .setTeam(teamGuid)
            .build());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Hosts that do not implement BulkInvitesListener are not rejected; they simply receive no
        // callbacks.
        if (context instanceof BulkInvitesListener) {
            this.listener = (BulkInvitesListener) context;
        }
    }

    @Override
    public void onHasSelectionChanged(boolean areSelected) {
        // Passes the adapter's flag straight to the host's send button, so the button is enabled
        // exactly while something is selected.
        listener.setSendEnabled(areSelected);
    }

    @Override
    public void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Each call builds a new adapter, so any earlier selection is lost.
     */
    @Override
    public void showInvites(List<Rosterable> rosterables, Team team) {
        adapter = new InviteAdapter(getContext(), rosterables, this, team);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
            LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);

        /** Ga log: ShowNumber */
        int size = team.getTotalMembers();
        // Logs only a positive member count; for example, a team with 0 total members produces no
        // event.
        if (size > 0) {
            SipApplication.getInstance().getDomainManager().trackEventData(new EventBuilder()
                .setEventName("NewInvites")
                .setAction("ShowNumber")
                .setLabel("PendingInvite")
                .setValue(String.valueOf(size))
                .setTeam(team.getTeamId())
                .build());
        }
    }

    @Override
    public void showSendProgress() {
        if (listener != null) {
            listener.showSendProgress();
        }
    }

    @Override
    public void onInvitesSent(Team team) {
        // The loader is hidden before navigating away. Both lists are read from the presenter at
        // this moment, after both sides of the send have reported.
        if (listener != null) {
            listener.hideSendProgress();
            listener.openInvitesSent(presenter.getPendingInvites(), presenter.getSentInvites(), team);
        }
    }

    /**
     * The Snackbar is anchored to the fragment's root view, so this needs the view to still exist;
     * the loader is hidden only when a host listener is set.
     */
    @Override
    public void showError(String error) {
        if (listener != null) {
            listener.hideSendProgress();
        }
        Snackbar.make(getView(), error, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Contract the hosting activity fulfils so this fragment can drive its send button and
     * navigation.
     */
    public interface BulkInvitesListener {
        void setSendEnabled(boolean enabled);

        void showSendProgress();
        void hideSendProgress();
        void openInvitesSent(List<Rosterable> pendingInvites, List<Rosterable> sentInvites, Team team);
    }
}
