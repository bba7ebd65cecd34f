/*
 * Onboarding page that lists teams, lets the user select favorites and follows them through
 * OnBoardingSetFavoritesPresenter, which calls back through the SetFavoritesView methods. The
 * presenter is injected in onCreate, attached in onViewCreated once views are bound, and detached
 * in onDestroyView. The fragment also stays registered on the default EventBus from onCreate to
 * onDestroy, so a PauseMarker triggers a refresh. The page starts with only a loading title
 * visible; populateTeams and showActionsIfReady reveal the list, subtitle and action areas once
 * the presenter reports the teams loaded. Create-team, add-leagues and help actions open other
 * screens, some gated by feature flags.
 */
package com.calbetor.android_calbetor.ui.onboarding.intro.setfavorites;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.events.EventMessages.PauseMarker;
import com.calbetor.android_calbetor.domain.model.League;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.IntercomHelper;
import com.calbetor.android_calbetor.helper.TeamUtils;
import com.calbetor.android_calbetor.ui.adapter.FavoritesAdapter;
import com.calbetor.android_calbetor.ui.createteam.CreateTeamActivity;
import com.calbetor.android_calbetor.ui.createteam.mandatoryfields.CreateTeamOnlyMandatoryFieldsActivity;
import com.calbetor.android_calbetor.ui.dialogs.InactiveTeamDialog;
import com.calbetor.android_calbetor.ui.listitem.ListItemFavoriteTeam;
import com.calbetor.android_calbetor.ui.listitem.ListItemInactiveTeam;
import com.calbetor.android_calbetor.ui.onboarding.intro.IntroFragment;
import com.calbetor.android_calbetor.ui.settings.addleagues.AddLeaguesActivity;
import com.calbetor.common.ui.ProgressButton;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Onboarding page where the user picks teams to follow. The page reports ready only from
 * showTeamsFollowed, which passes the favorite ids forward.
 */
public class OnBoardingSetFavoritesFragment extends IntroFragment implements SetFavoritesView {


    private static final String TAG = "OnBoardingSetFavoritesFragment";


    /**
     * Supplied by the component injection in onCreate.
     */
    @Inject
    OnBoardingSetFavoritesPresenter presenter;

    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.loader)
    View mLoader;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubTitle;
    @BindView(R.id.top_buttons)
    View mTopButtonsArea;
    @BindView(R.id.actions)
    View mActionsArea;
    @BindView(R.id.favorite_onboarding_progress_btn)
    ProgressButton mProgressBtn;

    @BindView(R.id.add_leagues)
    View mAddLeaguesView;



    private FavoritesAdapter adapter;
    /**
     * Limits the list's entry animation to the first population; later updates only replace the
     * data.
     */
    private boolean recyclerShown = false;

    public static OnBoardingSetFavoritesFragment newInstance() {

        return new OnBoardingSetFavoritesFragment();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any fling in progress so the list does not keep scrolling while the page is
        // paused.
        mRecyclerView.stopScroll();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        SipApplication.getInstance().createComponent().inject(this);

        // Registered for the fragment's whole life rather than its view's, so the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);

    }

    // Delivered by EventBus on the main thread
    public void onEventMainThread(PauseMarker event) {
        if (presenter != null) {
            // Each PauseMarker posted on the bus triggers a team refresh through the presenter.
            presenter.refreshTeams();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_on_boarding_favorites, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be bound before setupRecyclerView and the listeners below use them.
        ButterKnife.bind(this, view);


        setupRecyclerView();

        // The loading text stays until showError, showNoTeams or a showTeams call with loaded
        // teams replaces it. Pull-to-refresh resets the title to the same loading text.
        mTitle.setText(getString(R.string.loading_teams));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                mTitle.setText(getString(R.string.loading_teams));
                presenter.refreshTeams();
            }
        });


        // These four areas start hidden. showActionsIfReady reveals the subtitle, top buttons and
        // actions, showLeagues reveals add-leagues, and showNoTeams reveals the actions.
        mSubTitle.setVisibility(View.GONE);
        mTopButtonsArea.setVisibility(View.GONE);
        mAddLeaguesView.setVisibility(View.GONE);
        mActionsArea.setVisibility(View.GONE);
        mProgressBtn.setOnProgressButtonClicked(new ProgressButton.OnProgressButtonClickListener() {
            @Override
            public void onClicked(ProgressButton btn) {
                followSelectedTeams();
            }
        });

        mSwipeRefreshLayout.setColorSchemeResources(R.color.accent);

        // Attached only after every view is bound and set up, so any view method the presenter
        // calls finds the views in place.
        presenter.attachView(this);
    }

    /**
     * Builds a vertical list backed by FavoritesAdapter, with inactive teams shown and a help
     * footer whose visibility comes from a feature flag. The list starts INVISIBLE until
     * populateTeams or showNoTeams reveals it with an animation.
     */
    public void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(layoutManager);

        this.adapter = new FavoritesAdapter(getActivity(), true);

        adapter.setFooterVisible(SipApplication.getInstance().getFeatureFlags().getBoolean("onboarding_set_favorites_screen.showGetHelp.bool"));
        adapter.setInactiveTeamsVisible(true);
        adapter.setInactiveTeamListener(new ListItemInactiveTeam.MoreInfoListener() {
            @Override
            public void onMoreInfo(Team team) {
                // Inactive team rows open InactiveTeamDialog in the child fragment manager under
                // the tag inactive.
                InactiveTeamDialog.newInstance(team).show(getChildFragmentManager(), "inactive");
            }
        });

        adapter.setHelpListener(new FavoritesAdapter.HelpActionsListener() {

            @Override
            public void onLogout() {
                presenter.onAddTeamRequested();
            }

            @Override
            public void onCreateTeam() {
                openCreateTeam();
            }

            @Override
            public void onGetHelp() {
                SipApplication.getInstance().getDomainManager().trackTutorial("OnBoardingFavoritesHelp");
                presenter.onHelpRequested();
            }
        });

        adapter.setFavoriteTeamListener(new ListItemFavoriteTeam.TeamActionListener() {
            @Override
            public void onAction() {
                Snackbar.make(getView(), getString(R.string.favorite_select_at_least_one), Snackbar.LENGTH_LONG).show();
            }
        });

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detached together with the view, pairing the attach in onViewCreated; a recreated view
        // attaches again.
        presenter.detachView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showError(String errorMessage) {
        mTitle.setText(getString(R.string.on_boarding_favorites_title_error));
        // The title switches to the error text and the message goes into a short snackbar; the
        // loader and the list are left as they were.
        Snackbar.make(getView(), errorMessage, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void hideDialogs() {
    }

    @Override
    public void showLeagues(List<League> leagues) {
        // The leagues list itself is not displayed here. It only decides whether the add-leagues
        // link becomes visible, and this method never hides the link again.
        if (presenter.shouldShowAddLeagues()) {
            mAddLeaguesView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNoTeams() {
        // Reveals the action area and the list directly, without checking areTeamsLoaded, and
        // gives the adapter the empty-state title and subtitle.
        mActionsArea.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.show_from_bottom);
        mRecyclerView.startAnimation(animation);
        mTitle.setText(getString(R.string.on_boarding_favorites_empty_title));
        adapter.setEmptyText(getString(R.string.on_boarding_favorites_empty_title), getString(R.string.on_boarding_favorites_empty_subtitle));
    }

    @Override
    public void showEmailSent(String email) {
        // The email is inserted into the on_boarding_favorites_email_sent format string.
        Snackbar.make(getView(), String.format(getString(R.string.on_boarding_favorites_email_sent), email), Snackbar.LENGTH_LONG).show();
    }


    @Override
    public void hideProgress() {
        // Ends only the pull-to-refresh spinner; the progress button has its own loader, handled
        // by hideLoading.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showTeams(List<Team> teams) {

        // For example, with three teams of which none passes filterVisibleTeams, all three are
        // listed and the dialog opens. If one passes, only that one is listed and no dialog
        // appears. A null or empty input also takes the else branch.
        List<Team> visibleTeams = TeamUtils.filterVisibleTeams(teams);

        // Teams exist but none is visible: offer to create one
        if ((visibleTeams == null || visibleTeams.size() == 0) && (teams != null && teams.size() > 0)) {
            populateTeams(teams);

            MaterialDialog.Builder builder = new MaterialDialog.Builder(this.getActivity());
            builder.content(R.string.empty_team_dialog)
                    .positiveText(getString(R.string.dialog_option_yes))
                    .negativeText(getString(R.string.dialog_option_no))
                    .positiveColor(ContextCompat.getColor(getContext(), R.color.accent))
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            // Either answer calls clearSelection, which makes the adapter show its
                            // create-team entry; only yes goes on to open team creation.
                            clearSelection();
                            openCreateTeam();
                        }

                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            clearSelection();
                        }
                    });

            builder.build().show();
        } else {
            populateTeams(visibleTeams);
        }

    }

    private void clearSelection() {
        this.adapter.showCreateTeam();
    }

    private void openCreateTeam() {
        // Team creation needs the standalone flag; without it, showError sets the error title and
        // shows a snackbar. With the flag on, the optional-fields flag picks the full form when
        // true and the mandatory-fields-only form when false.
        if(SipApplication.getInstance().getFeatureFlags().getBoolean("standalone_teams_flags.enabled.bool")) {
            if(!SipApplication.getInstance().getFeatureFlags().getBoolean("standalone_teams_flags.show_create_team_optional.bool")){
                startActivity(CreateTeamOnlyMandatoryFieldsActivity.createIntent(getContext()));
            } else {
                startActivity(CreateTeamActivity.createIntent(getContext()));
            }
            getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
        }else{
            showError(getString(R.string.error_standalone_disabled));
        }
    }

    private void populateTeams(List<Team> teams) {
        // A null list skips the adapter but still hides the loader, plays the first-time animation
        // and runs showActionsIfReady.
        if (teams != null) {
            adapter.addTeamsWithFavorites(teams, TeamUtils.filterEnabledTeams(teams));
        }
        mLoader.setVisibility(View.GONE);
        if (!recyclerShown) {
            recyclerShown = true;
            mRecyclerView.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.show_from_bottom);
            mRecyclerView.startAnimation(animation);
        }
        showActionsIfReady();
    }

    private void showActionsIfReady() {

        // Nothing is revealed until the presenter reports the teams are loaded; otherwise the title
        // stays as it is.
        if (presenter.areTeamsLoaded()) {
            mSubTitle.setVisibility(View.VISIBLE);
            mTitle.setText(getString(R.string.on_boarding_favorites_title));
            mLoader.setVisibility(View.GONE);
            mTopButtonsArea.setVisibility(View.VISIBLE);
            // Returning here when the action area is already visible avoids replaying its
            // animation. The title, subtitle and top buttons above are still refreshed on every
            // call.
            if (mActionsArea.getVisibility() == View.VISIBLE) return;
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.show_from_bottom);
            mActionsArea.setVisibility(View.VISIBLE);
            mActionsArea.startAnimation(animation);
        }


    }

    /**
     * Returns true in this class; the value is passed to followTeams as its shouldNotify argument.
     */
    public boolean shouldNotifyOnFollow() {
        return true;
    }

    /**
     * Posts to a Handler on the calling thread's looper. One second (1000 ms) later it runs
     * loadTeams and then completeLoad on the presenter.
     */
    public void refreshAfterDelay() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.loadTeams();
                presenter.completeLoad();
            }
        }, TimeUnit.SECONDS.toMillis(1));
    }


    /**
     * Tracks TeamFollow on every tap, then follows only if the presenter accepts the selection; an
     * invalid selection does nothing here. Intercom attributes are updated with the same selection
     * after followTeams is called.
     */
    void followSelectedTeams() {
        SipApplication.getInstance().getDomainManager().trackTutorial("TeamFollow");
        if (presenter.isSelectionValid(adapter.getSelectedTeams())) {
            presenter.followTeams(adapter.getSelectedTeams(), shouldNotifyOnFollow());
            IntercomHelper.updateTeamAttributes(adapter.getSelectedTeams());
        }
    }

    @OnClick(R.id.add_leagues)
    void onAddLeaguesClicked() {
        SipApplication.getInstance().getDomainManager().trackTutorial("AddLeaguesTapped");
        Intent intent = new Intent(getActivity(), AddLeaguesActivity.class);
        // The presenter's current leagues go to AddLeaguesActivity as a parcelable list under the
        // key leagues.
        intent.putParcelableArrayListExtra("leagues", presenter.getLeagues());
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    @Override
    public void showLoading() {
        mProgressBtn.showLoader();
    }

    @Override
    public void hideLoading() {
        mProgressBtn.hideLoader();
    }

    @Override
    public void showTeamsFollowed() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("favorites", presenter.getFavoriteIds());
        notifyPageReady(bundle);
    }
}
