/*
 * Lets the user pick favorite teams. The injected presenter loads teams into a recycler list, and
 * check changes from the adapter go back to the presenter and to an enclosing TeamsFragment. The
 * presenter is attached in onCreate, detached in onDestroyView and reattached when a new view is
 * built. Favorites are saved through the presenter on pause. Presenter state goes into the
 * saved-instance bundle and is read back on attach.
 */
package com.calbetor.android_calbetor.ui.main.changefavorites;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.TeamUtils;
import com.calbetor.android_calbetor.ui.adapter.FavoritesAdapter;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.dialogs.InactiveTeamDialog;
import com.calbetor.android_calbetor.ui.listitem.ListItemFavoriteTeam;
import com.calbetor.android_calbetor.ui.listitem.ListItemInactiveTeam;
import com.calbetor.android_calbetor.ui.main.favoriteteams.TeamsFragment;

import java.util.List;

import javax.inject.Inject;

public class ChangeFavoriteTeamsFragment extends BaseFragment implements ChangeFavoriteTeamsView {

    public final static String TAG = ChangeFavoriteTeamsFragment.class.getSimpleName();

    /**
     * Filled by the injection in onCreate; every later method uses it, so injection must run
     * before them.
     */
    @Inject ChangeFavoriteTeamsPresenter presenter;

    @BindView(R.id.fragment_change_favorite_teams_progressbar) ProgressBar mProgressButton;
    @BindView(R.id.fragment_change_favorite_teams_recyclerview) RecyclerView mRecyclerView;
    @BindView(R.id.fragment_change_favorite_teams_container) View mRootView;
    @BindView(R.id.fragment_change_favorite_teams_swipelayout) SwipeRefreshLayout mSwipeRefreshLayout;

    private FavoritesAdapter adapter;

    /**
     * True from onDestroyView until the next onViewCreated, while the presenter holds no view.
     * onCreate does not run again when only the view is rebuilt, so onViewCreated reattaches.
     */
    private boolean presenterDetached;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection fills presenter before attachView, and the bundle lets the presenter restore
        // its teams, names and favorite ids after recreation.
        SipApplication.getInstance().createComponent().inject(this);
        presenter.attachView(this, savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_favorite_teams, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new FavoritesAdapter(getActivity(), true);
        adapter.setInactiveTeamsVisible(true);
        adapter.setFavoriteTeamListener(new ListItemFavoriteTeam.TeamActionListener() {

            // The adapter reports a newly selected (followed) team here: its id joins the
            // presenter's favorite id list and the team joins the parent's switcher.
            @Override public void onTeamRemoved(Team team) {
                presenter.updateFavorite(team, true);
                TeamsFragment parent = parentTeamsFragment();
                if (parent != null) {
                    parent.onTeamSwitched(team);
                }

            }

            // A deselected (unfollowed) team leaves the favorite id list and the switcher.
            @Override public void onTeamCheckChanged(Team team) {
                presenter.updateFavorite(team, false);
                TeamsFragment parent = parentTeamsFragment();
                if (parent != null) {
                    parent.onFavoriteTeamSelected(team);
                }

            }

            // Called from the list item code; it only shows a snackbar over the root container and
            // changes no favorites.
            @Override
            public void onAction() {
                Snackbar.make(mRootView, getString(R.string.favorite_select_at_least_one), Snackbar.LENGTH_LONG).show();

            }
        });

        adapter.setInactiveTeamListener(new ListItemInactiveTeam.MoreInfoListener() {
            @Override public void onMoreInfo(Team team) {
                // Opens a dialog about the tapped inactive team, added to this fragment's child
                // manager under the tag "inactive".
                InactiveTeamDialog
                        .newInstance(team)
                        .show(getChildFragmentManager(), "inactive");
            }
        });

        mRecyclerView.setAdapter(adapter);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                // A pull refresh reloads all teams. loadTeams also calls showLoading, which uses
                // the swipe indicator once the adapter has rows.
                presenter.loadTeams();
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.accent);
        
        // Reattach only after an earlier onDestroyView, because the first view creation relies on
        // the attach in onCreate. The same bundle is passed, so a non-null one restores presenter
        // state again.
        if (presenterDetached) {
            presenter.attachView(this, savedInstanceState);
            presenterDetached = false;
        }
        presenter.startListening();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view reference so presenter callbacks arriving later skip the UI instead of
        // touching views from the destroyed layout.
        presenter.detachView();
        presenterDetached = true;
    }

    @Override public void onPause() {
        super.onPause();
        // Sends the current favorite ids through saveFavoriteTeams each time the screen pauses;
        // single toggles have only been stored locally.
        presenter.saveFavorites();
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }

    /**
     * Returns null when this fragment is not nested in a TeamsFragment, and the adapter callbacks
     * then skip the parent update.
     */
    public TeamsFragment parentTeamsFragment() {
        if (getParentFragment() instanceof TeamsFragment) {
            return (TeamsFragment) getParentFragment();
        } else {
            return null;
        }
    }

    public static ChangeFavoriteTeamsFragment newInstance() {
        ChangeFavoriteTeamsFragment fragment = new ChangeFavoriteTeamsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override public void showError(String message) {
        Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override public void hideLoading() {
        // Clears both indicators, since showLoading may have turned on either one.
        mSwipeRefreshLayout.setRefreshing(false);
        mProgressButton.setVisibility(View.GONE);
    }

    @Override public void showLoading() {
        // With nothing listed yet, the central progress bar shows; otherwise the swipe indicator
        // spins above the existing rows.
        if (adapter.isEmpty()) {
            mProgressButton.setVisibility(View.VISIBLE);
        } else {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override public void showTeams(final List<Team> teams) {
        // Filter out hidden teams
        List<Team> paramTeams = TeamUtils.filterVisibleTeams(teams);
        // The dialog appears only when filtering hid every team of a non-empty list. For example,
        // if all 3 teams are hidden the user is asked: yes adds all 3 unfiltered teams and no adds
        // nothing. If 1 of 3 teams is visible, the else branch adds just that one.
        if ((paramTeams == null || paramTeams.size() == 0) && teams != null && teams.size() > 0) {

            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

            builder
                    .content(R.string.empty_team_dialog)
                    .positiveText(getString(android.R.string.yes))
                    .negativeText(getString(android.R.string.no))
                    .widgetColor(ContextCompat.getColor(getContext(), R.color.accent))
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override public void onPositive(MaterialDialog dialog) {
                            adapter.addTeams(teams);
                        }
                    });

            builder
                    .build()
                    .show();
        } else {
            adapter.addTeams(paramTeams);
        }
    }

    @Override public void showEmptyState() {
        // Makes the list visible, slides it up from the bottom, and lets the adapter show the
        // onboarding empty title and subtitle.
        mRecyclerView.setVisibility(View.VISIBLE);
        Animation bottomUp = AnimationUtils.loadAnimation(getActivity(), R.anim.show_from_bottom);
        mRecyclerView.startAnimation(bottomUp);
        adapter.setEmptyText(getString(R.string.on_boarding_favorites_empty_title),
                getString(R.string.on_boarding_favorites_empty_subtitle));
    }

}
