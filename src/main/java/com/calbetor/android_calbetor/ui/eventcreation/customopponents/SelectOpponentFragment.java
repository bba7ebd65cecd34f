/*
 * Lists a team's opponents with pull-to-refresh and returns the one the user picks. An injected
 * SelectOpponentPresenter searches by teamGuid and pushes results through showOpponents into an
 * OpponentListAdapter; a refresh repeats the search. A normal pick is returned as the opponent
 * extra with RESULT_OK, while the CREATE_NEW entry opens CreateOpponentActivity. OpponentHolder
 * events on the default EventBus add opponents while the view exists.
 */
package com.calbetor.android_calbetor.ui.eventcreation.customopponents;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.di.DaggerAppComponent;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.model.Opponent;
import com.calbetor.android_calbetor.ui.adapter.OpponentListAdapter;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.listitem.ListItemOpponent;

import java.util.List;

import javax.inject.Inject;

public class SelectOpponentFragment extends BaseFragment implements SelectOpponentView, ListItemOpponent.OnOpponentSelectedListener {

    private static final String TAG = "SelectOpponentFragment";

    @BindView(R.id.list) RecyclerView mRecyclerView;
    @BindView(R.id.container) View mContainer;
    @BindView(R.id.ptr_layout) SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.loader) View mLoader;

    @Inject
    SelectOpponentPresenter presenter;

    private OpponentListAdapter adapter;
    private String teamGuid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Builds a component around the application's component and injects the presenter before
        // onCreateView needs it.
        DaggerAppComponent.builder().appComponent(SipApplication.getInstance().getAppComponent()).build().injectSelectOpponentFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_list, container, false);
        ButterKnife.bind(this, rootView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull repeats the same search; hideProgress later stops the spinner.
                presenter.searchOpponents(teamGuid);
            }
        });
        mRefreshLayout.setColorSchemeResources(R.color.accent);

        adapter = new OpponentListAdapter(getActivity());
        adapter.setActionsListener(this);
        mRecyclerView.setAdapter(adapter);

        // Attaching before the first search gives the presenter a view to report to; teamGuid must
        // already be set by the host.
        presenter.attachView(this);
        presenter.searchOpponents(teamGuid);
        // Paired with the unregister in onDestroyView, so events reach the adapter only while the
        // list view exists.
        de.greenrobot.event.EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any fling so the list does not keep scrolling while paused.
        mRecyclerView.stopScroll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onOpponentSelected(Opponent selected) {
        // An opponent with the team id "CREATE_NEW" opens the create screen instead of being returned.
        if (selected.getTeamId().equals("CREATE_NEW")) {
            Intent i = new Intent(getActivity(), CreateOpponentActivity.class);
            i.putExtra("teamGuid", teamGuid);
            startActivity(i);
            getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
        } else {
            Intent data = new Intent();
            // The Opponent goes straight into the Intent, so it must be Parcelable or
            // Serializable.
            data.putExtra("opponent", selected);
            // The result is set before leaving, so it is in place when the activity finishes.
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().onBackPressed();
        }
    }

    @Override
    public void showError(String message) {
        Snackbar.make(mContainer, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {
        mLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // Clears both indicators, whichever one the load started: the swipe spinner and the
        // loader.
        mRefreshLayout.setRefreshing(false);
        mLoader.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showOpponents(List<Opponent> opponents) {
        adapter.setOpponents(opponents);
    }

    public void setTeamGuid(String teamGuid) {
        this.teamGuid = teamGuid;
    }

    /**
     * Adds the opponent posted through the event registration made in onCreateView.
     */
    public void onEventMainThread(EventMessages.OpponentHolder holder) {
        adapter.addOpponent(holder.opponent);
    }
}
