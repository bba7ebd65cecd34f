/*
 * Shows a selectable team list and lets its host read the current selection. Before the view
 * exists, the host supplies teams, preselected ids, title visibility and selection mode through
 * setters. onViewCreated either pushes those values into the adapter or, when no teams were
 * supplied, asks the injected presenter to load them. showTeams sends loaded teams through the
 * same refresh path, and the adapter owns the selection that getSelectedTeams reads back.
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
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.adapter.FavoriteTeamAdapter;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class SelectTeamsFragment extends BaseFragment implements SelectTeamsView {

    private static final String TAG = "SelectTeamsFragment";

    @Inject
    SelectTeamsPresenter presenter;

    @BindView(R.id.list)                    RecyclerView mRecyclerView;
    @BindView(R.id.container)               View mContainer;
    @BindView(R.id.fragment_select_teams_progressbar)   MaterialProgressBar mProgressBar;
    @BindView(R.id.title)                   TextView mTitle;
    @BindView(R.id.header)                  View mTitleSection;

    private FavoriteTeamAdapter adapter;
    /**
     * Starts as an empty list, but setTeams may replace it with null; onViewCreated treats null
     * and empty the same.
     */
    private List<Team> teams = new ArrayList<>();
    private List<String> selectedTeamIds;
    private boolean showTitle = true;
    private boolean multiSelection = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // Injection runs here in onCreate so that the presenter exists before onViewCreated uses
        // it.
        SipApplication.getInstance().createComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_select_teams, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(llm);
        adapter = new FavoriteTeamAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);


        // The fragment attaches itself before calling loadTeams, because the presenter only
        // fetches while a view is attached.
        presenter.attachView(this);

        if(showTitle)
            mTitleSection.setVisibility(View.VISIBLE);
        else
            mTitleSection.setVisibility(View.GONE);

        // With no supplied teams, the list stays empty until the presenter calls showTeams.
        // Otherwise the supplied list is shown straight away without asking the presenter.
        if (teams == null || teams.isEmpty())
            presenter.loadTeams();
        else
            refreshList();
    }

    /**
     * Depends on the adapter created in onViewCreated. The selection mode and preselected ids are
     * applied again each time the team list changes.
     */
    private void refreshList() {
        adapter.setTeams(teams);
        adapter.setMultiSelect(multiSelection);
        adapter.setSelectedIds(selectedTeamIds);
    }

    /**
     * This setter and the three below only store values that onViewCreated and refreshList read.
     * Calling them after the view exists changes nothing on screen until the next refresh.
     */
    public void setTeams(List<Team> teams) {
        this.teams = teams;
    }

    public void setSelectedTeamIds(List<String> selectedTeamIds) {
        this.selectedTeamIds = selectedTeamIds;
    }

    public void setMultiSelection(boolean multiSelection){
        this.multiSelection = multiSelection;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    /**
     * The selection lives in the adapter, so this works only after onViewCreated has created it.
     */
    public List<Team> getSelectedTeams() {
        return adapter.getSelectedTeams();
    }

    @Override
    public void showTeams(List<Team> teams) {
        this.teams = teams;
        refreshList();
    }

    @Override
    public void showError(String errorMessage) {
        Snackbar.make(mContainer, errorMessage, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mProgressBar.setVisibility(View.GONE);
    }
}
