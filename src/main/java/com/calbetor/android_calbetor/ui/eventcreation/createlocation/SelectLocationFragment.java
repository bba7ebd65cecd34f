/*
 * Lists the locations available to a team and returns the chosen one to the calling activity as
 * the "location" extra with RESULT_OK. The team arrives through arguments and survives state
 * saves; it drives both the search request and which items the adapter shows. The presenter is
 * attached and asked to search when the view is created, and pull-to-refresh repeats the same
 * search. Results and loading state come back through showLocations, showLoading and hideLoading.
 * Picking the custom entry opens CustomLocationCreationActivity, and its result is passed straight
 * through as this activity's result.
 */
package com.calbetor.android_calbetor.ui.eventcreation.createlocation;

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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Location;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.listitem.ListItemLocation;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class SelectLocationFragment extends BaseFragment implements CreateLocationView {

    private static final String TAG = SelectLocationFragment.class.getSimpleName();
    @Inject
    CreateLocationPresenter presenter;
    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    @BindView(R.id.container)
    View mContainer;
    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.loader)
    View mLoader;

    private Team team;
    private LocationAdapter adapter;

    public static SelectLocationFragment newInstance(Team team) {
        SelectLocationFragment fragment = new SelectLocationFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("team", team);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        SipApplication.getInstance().createComponent().inject(this);

        // onCreateView calls methods on team, so the fragment needs this argument; newInstance
        // supplies it.
        if (getArguments() != null && getArguments().containsKey("team"))
            team = getArguments().getParcelable("team");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key as the argument, so onViewStateRestored can read it back.
        if (null != team)
            outState.putParcelable("team", team);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // This runs after onCreateView, so a restored team is used by later calls such as refresh
        // and item picks, not by the first search.
        if(null != savedInstanceState && savedInstanceState.containsKey("team"))
            team = savedInstanceState.getParcelable("team");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_list, container, false);
        ButterKnife.bind(this, view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(layoutManager);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh repeats the initial search for the same team id.
                presenter.searchLocations(team.getTeamId());
            }
        });
        mRefreshLayout.setColorSchemeResources(R.color.accent);

        adapter = new LocationAdapter(getActivity());
        // League teams do not get the custom entry, so only non-league teams can reach the
        // creation screen.
        adapter.setShowCustomItem(!team.isLeagueTeam());
        adapter.setActionsListener(new ListItemLocation.LocationListener() {
            @Override
            public void onLocationSelected(Location location) {
                // A location with the id CUSTOM opens the creation screen. Its result comes back through
                // request code 234.
                if (location.getId().equals("CUSTOM")) {
                    startActivityForResult(CustomLocationCreationActivity.createIntent(getActivity()), 234);
                    getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
                } else if (team.isStandaloneTeam()) {
                    Intent data = new Intent();
                    data.putExtra("location", location);
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().onBackPressed();
                } else if ("TBD".equals(location.getTitle().trim().toUpperCase(Locale.US))) {
                    Intent data = new Intent();
                    data.putExtra("location", location);
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().onBackPressed();
                } else {
                    // Any other pick for a non-standalone team first shows a resource-conflict
                    // warning. The dialog cannot be cancelled, and the result is set only when OK
                    // is pressed.
                    new MaterialDialog.Builder(getActivity())
                            .title(R.string.warning)
                            .content(R.string.resource_conflict_warning)
                            .positiveText(R.string.ok)
                            .cancelable(false)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    Intent data = new Intent();
                                    data.putExtra("location", location);
                                    getActivity().setResult(Activity.RESULT_OK, data);
                                    getActivity().onBackPressed();
                                }
                            })
                            .show();
                }
            }
        });
        mRecyclerView.setAdapter(adapter);

        presenter.attachView(this);
        // The search starts only after attaching, so the presenter has a view to report results
        // to.
        presenter.searchLocations(team.getTeamId());

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The creation screen's data already carries the "location" extra, so it is forwarded
        // unchanged and this activity closes too. A cancelled creation leaves the list open.
        if (requestCode == 234 && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
            getActivity().overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_horizontal);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any running scroll when the fragment pauses.
        mRecyclerView.stopScroll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onCreateView, so each new view attaches again before searching.
        presenter.detachView();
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
        // Clears both indicators: the pull-to-refresh spinner and the loader view. The loader
        // becomes INVISIBLE, so it keeps its layout space.
        mRefreshLayout.setRefreshing(false);
        mLoader.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showLocations(List<Location> locations) {
        // The adapter receives the whole list each time.
        adapter.setLocations(locations);
    }
}
