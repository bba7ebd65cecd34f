/*
 * Displays a team list with a loader, an empty-state text and a title, and passes taps to its
 * host. onCreateView binds the views and registers the host as the adapter's selection listener if
 * the host implements that interface. It then asks the host's presenter to attach this fragment
 * and load teams. The presenter answers through the TeamSelectionView methods, and showTeams
 * switches between the list and the empty text.
 */
package com.calbetor.android_calbetor.ui.teamselection;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.adapter.SimpleTeamAdapter;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;

import java.util.List;

/**
 * Team list shown inside a TeamSelectionActivity2. The title and empty-list text come from the
 * arguments set by newInstance.
 */
public class TeamSelectorFragment extends BaseFragment implements TeamSelectionView {

    @BindView(R.id.team_selector_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.team_selector_loader)
    View mLoader;
    @BindView(R.id.team_selector_empty_text)
    TextView mEmptyText;
    @BindView(R.id.team_selector_title)
    TextView mTitle;
    @BindView(R.id.team_selector_container)
    View mContainer;

    private SimpleTeamAdapter adapter;

    public static TeamSelectorFragment newInstance(String title, String emptyListText) {
        TeamSelectorFragment fragment = new TeamSelectorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("emptyListText", emptyListText);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Views are bound here, before the presenter is attached below, so they already exist when
        // it calls back.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_team_selector, container, false);
        ButterKnife.bind(this, view);

        mTitle.setText(getArguments().getString("title"));
        mEmptyText.setText(getArguments().getString("emptyListText"));
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(llm);
        adapter = new SimpleTeamAdapter();
        // Only a host that implements the listener is registered; otherwise the adapter is given
        // no listener at all.
        if (getActivity() instanceof SimpleTeamAdapter.TeamSelectionListener)
            adapter.setTeamSelectionListener((SimpleTeamAdapter.TeamSelectionListener) getActivity());
        mRecyclerView.setAdapter(adapter);

        // Teams load only under a TeamSelectionActivity2; any other host gets an empty,
        // never-loaded list.
        if (getActivity() instanceof TeamSelectionActivity2) {
            ((TeamSelectionActivity2) getActivity()).onRefresh().attachView(this);
            ((TeamSelectionActivity2) getActivity()).onRefresh().loadTeams();
        }

        return view;
    }

    /**
     * Exactly one of the two is visible: true shows the list, false shows the empty-list text.
     */
    private void setListVisible(boolean visible) {
        mRecyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        mEmptyText.setVisibility(!visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String errorMessage) {
        Snackbar.make(mContainer, errorMessage, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        mLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mLoader.setVisibility(View.GONE);
    }

    @Override
    public void showTeams(List<Team> teams) {
        adapter.setTeams(teams);
        // An empty result with zero teams hides the list and shows the empty-list text; any team
        // makes the list visible again. The loader is not touched here.
        setListVisible(!teams.isEmpty());
    }
}
