package com.calbetor.android_calbetor.ui.main.favoriteteams;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.TeamUtils;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.main.changefavorites.ChangeFavoriteTeamsFragment;
import com.calbetor.android_calbetor.ui.main.newteam.CreateTeamCtaFragment;
import com.calbetor.android_calbetor.ui.main.tabWrappers.TabWrapperCallbacks;
import com.calbetor.android_calbetor.ui.storedetail.StoreDetailActivity;
import com.calbetor.android_calbetor.ui.storedetail.TeamCallback;
import com.calbetor.android_calbetor.ui.widget.TeamLogoCircleView;
import com.calbetor.common.ui.switcher.SwitcherView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Hosts the team switcher and a body container that shows a FavoriteTeamFragment, the create-team
 * screen or the change-favorites screen. Collapsing the app bar swaps the switcher for a logo and
 * a title.
 */
public class TeamsFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, TeamsView, TabWrapperCallbacks, TeamCallback {

    private static final String LOG_TAG = TeamsFragment.class.getCanonicalName();

    @Inject
    protected TeamsPresenter presenter;

    @BindView(R.id.fragment_team_switcher_appbarlayout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.fragment_team_swicther_toolbar_team_title)
    Spinner mToolbarTeamTitle;

    @BindView(R.id.fragment_team_switcher_progressbar)
    ProgressBar mProgressBar;

    @BindView(R.id.fragment_team_switcher_switcher)
    SwitcherView mSwitcherView;

    @BindView(R.id.fragment_team_swicther_team_logo_overlay)
    TeamLogoCircleView mTeamLogoOverlay;

    @BindView(R.id.fragment_team_switcher_icons_container)
    RelativeLayout mToolBarRightButtonContainer;

    @BindView(R.id.fragment_team_switcher_loading_text)
    View mSwitcherLoadingText;

    /**
     * These flags record the current state, so the animations run only on transitions, not on
     * every offset callback.
     */
    private boolean logoVisible = true;
    private boolean titleVisible = false;

    private TeamUtils.TeamSwitcherListener switcherCallback = new TeamUtils.TeamSwitcherListener() {
        @Override
        public void onTeamClicked(Team team) {
            // Switcher callbacks can arrive after detach; resources and the child fragment manager
            // require the fragment to be attached.
            if (isAdded()) {
                applyTeam(team);
                showFavoriteTeam(team);
            }
        }

        @Override
        public void onCreateTeamClicked() {
            if (isAdded()) {
                // The team tabs' right button does not apply to the create-team screen.
                setRightButton(null);
                presenter.selectFirstPosition();
                mTeamLogoOverlay.setData(ResourcesCompat.getDrawable(getResources(),R.drawable.ic_create_team,null));
                setToolbarTitle(getString(R.string.create_team_title));
                CreateTeamCtaFragment fragment = CreateTeamCtaFragment.newInstance();

                getChildFragmentManager().beginTransaction()
                        .replace(R.id.fragment_team_switcher_body_container, fragment,
                                CreateTeamCtaFragment.TAG).commit();
            }
        }

        @Override
        public void onTeamSettingsClicked() {
            if (isAdded()) {
                setRightButton(null);
                presenter.selectLastPosition();
                mTeamLogoOverlay.setData(ResourcesCompat.getDrawable(getResources(),R.drawable.ic_team_settings_alt,null));
                setToolbarTitle(getString(R.string.team_settings_title));
                // One change-favorites fragment is reused across clicks.
                if (changeFavoritesFragment == null) {
                    changeFavoritesFragment = ChangeFavoriteTeamsFragment.newInstance();
                }
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.fragment_team_switcher_body_container, changeFavoritesFragment,
                                ChangeFavoriteTeamsFragment.TAG).commit();
            }
        }
    };

    protected ChangeFavoriteTeamsFragment changeFavoritesFragment;

    private FavoriteTeamFragment favoriteTeamFragment;

    private View.OnTouchListener toolbarTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP){
                mAppBarLayout.setExpanded(true);
            }
            // Every touch is consumed, so the spinner never opens its dropdown. Lifting the finger
            // only expands the app bar.
            return true;
        }
    };

    @Override
    public void onTeamSelected(Team team) {
        // The store opens only for league "OPEN" with a non-empty season; other teams do nothing.
        if ("OPEN".equals(team.getLeague()) && !TextUtils.isEmpty(team.getSeason())) {
            presenter.trackStoreOpened(team);
            startActivity(StoreDetailActivity.newIntent(getActivity(), presenter.getBackToTeamLabel(), team.getSeason()));
            getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
        }
    }

    @Override
    public void updateTeam(Team team) {
        // Null until a team has been shown through the switcher.
        if (favoriteTeamFragment != null) {
            favoriteTeamFragment.refreshTeamHeader(team);
        }

        applyTeam(team);
    }

    protected void applyTeam(Team team) {
        setToolbarTitle(team.getName());

        int textViewSizeDimen = getResources().getDimensionPixelSize(R.dimen.message_detail_logo_font_size);
        mTeamLogoOverlay.bindTeam(team, textViewSizeDimen);
    }

    private void showSwitcher() {
        // Does nothing while the switcher is already visible.
        if (mSwitcherView.getVisibility() == View.VISIBLE) {
            return;
        }

        final Animation switcherAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.show_from_right);
        // Both animations start 1000 ms late, so the switcher slides in as the loading text slides
        // out. The switcher becomes visible only when its animation starts.
        switcherAnimation.setStartOffset(1000);
        switcherAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mSwitcherView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mSwitcherView.startAnimation(switcherAnimation);

        final Animation textViewAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.hide_to_left);
        textViewAnimation.setStartOffset(1000);
        textViewAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mSwitcherLoadingText.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mSwitcherLoadingText.startAnimation(textViewAnimation);
    }

    @Override
    public void showTeams(List<Team> teams, int defaultPos) {
        Log.d("TEAMSWITCHER", String.format("teamSize: %d defaultPos: %d",teams.size(), defaultPos));
        // defaultPos selects the initially chosen switcher item; teams must be non-null.
        mSwitcherView.setItems(TeamUtils.buildTeamSwitcherItems(getActivity(), teams, switcherCallback), defaultPos);
        showSwitcher();
    }

    @Override
    public void showError(String message) {
        Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SipApplication.getInstance().createComponent().inject(this);

        // The deep-link team id reaches the presenter before onViewCreated attaches the view.
        handleDeepLink();
    }

    private void handleDeepLink() {
        // Needs an attached activity. When the flag is set, "deep_link_uri" must be present.
        if (getActivity().getIntent().getBooleanExtra("is_deep_link_flag", false)) {
            String sipLocation = getActivity().getIntent().getStringExtra("deep_link_uri");
            Log.d(LOG_TAG, "onLoadDeepLinkValues: " + sipLocation);
            String[] segments = sipLocation.split("/");
            String teamId = segments[segments.length - 1];
            presenter.setDeepLinkTeamId(teamId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_team_switcher, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        ButterKnife.bind(this, v);

        // When both are present, the arguments are applied after the saved state.
        if (savedInstanceState != null) {
            presenter.attachViewWithState(this, savedInstanceState);
        }

        if (getArguments() != null) {
            presenter.attachViewWithState(this, getArguments());
        }

        mProgressBar.setVisibility(View.VISIBLE);

        mTeamLogoOverlay.setVisibility(View.INVISIBLE);
        mToolbarTeamTitle.setVisibility(View.INVISIBLE);
        mToolbarTeamTitle.setOnTouchListener(toolbarTouchListener);

        mAppBarLayout.addOnOffsetChangedListener(this);
        // Hidden until showSwitcher animates it in.
        mSwitcherView.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.fragment_team_swicther_toolbar_team_title)
    void onToolbarclicked() {
        mAppBarLayout.setExpanded(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        presenter.detachView();
    }

    private void showFavoriteTeam(Team team) {
        presenter.onTeamSelected(team);
        favoriteTeamFragment = FavoriteTeamFragment.newInstance(team);
        // State loss is allowed, so a switch that arrives after state saving does not throw. The
        // replacement may then be missing after restore.
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(android.R.animator.fade_in, R.anim.none)
                .replace(R.id.fragment_team_switcher_body_container, favoriteTeamFragment, FavoriteTeamFragment.TAG)
                .commitAllowingStateLoss();
    }

    public void collapseAppBar() {
        mAppBarLayout.setExpanded(false,true);
    }

    public void onFavoriteTeamSelected(Team team) {
        presenter.removeTeam(team);
    }

    public void onTeamSwitched(Team team) {
        presenter.addTeam(team);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the bar is fully expanded and negative while it collapses. With
        // a range of 300, an offset of -270 gives 0.9 and shows the title. A range of 0 at offset
        // 0 gives NaN, which fails both thresholds.
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        float scrollPercentage = (float) Math.abs(verticalOffset) / totalScrollRange;

        updateLogoOverlay(scrollPercentage, verticalOffset);
        updateToolbarTitle(scrollPercentage);

    }

    private void updateToolbarTitle(float scrollPercentage) {
        // The title appears at 90% collapse or more and hides below that.
        if (scrollPercentage >= .9f) {
            if (!titleVisible) {
                final Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.show_from_right);
                mToolbarTeamTitle.setVisibility(View.VISIBLE);
                mToolbarTeamTitle.startAnimation(animation);
                titleVisible = true;
            }
        } else {
            if (titleVisible) {
                final Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.hide_to_right);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mToolbarTeamTitle.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                mToolbarTeamTitle.startAnimation(animation);
                titleVisible = false;
            }
        }
    }

    private void updateLogoOverlay(float scrollPercentage, float verticalOffset) {
        // The logo appears once collapse passes 15% while scrolling. It is reset only when the bar
        // is fully expanded at offset 0, so small scrolls back do not flicker.
        if (scrollPercentage >= .15f) {

            if (logoVisible && verticalOffset < 0) {
                mTeamLogoOverlay.setVisibility(View.VISIBLE);
                animateView(mSwitcherView,10,View.INVISIBLE);

                logoVisible = false;
            }
        } else {
            if (!logoVisible && verticalOffset == 0) {
                // This animation fades the switcher back from 0 to 1. It replaces the fill-after
                // alpha of 0 that animateView left on it.
                AlphaAnimation fadeOut = new AlphaAnimation(0.0f, 1.0f);
                fadeOut.setInterpolator(new DecelerateInterpolator());
                fadeOut.setDuration(10);

                fadeOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(final Animation animation) {}
                    @Override
                    public void onAnimationRepeat(final Animation animation) {}
                    @Override
                    public void onAnimationEnd(final Animation animation) {
                        mTeamLogoOverlay.setVisibility(View.INVISIBLE);
                    }
                });

                mSwitcherView.startAnimation(fadeOut);

                logoVisible = true;
            }
        }
    }

    private void animateView(View view, long duration, int visibilityAtEnd) {
        final AlphaAnimation animation;
        if (visibilityAtEnd == View.VISIBLE) {
            animation = new AlphaAnimation(0.0f, 1.0f);
        } else {
            animation = new AlphaAnimation(1.0f, 0.0f);
        }
        animation.setDuration(duration);
        animation.setInterpolator(new AccelerateInterpolator());
        // Fill-after keeps the final alpha. visibilityAtEnd only chooses the fade direction; the
        // view's visibility is never changed.
        animation.setFillAfter(true);
        view.startAnimation(animation);

    }

    public void setRightButton(View rightButton) {
        // The container is null before the view is bound; a null rightButton just clears it.
        if (mToolBarRightButtonContainer != null) {
            mToolBarRightButtonContainer.removeAllViews();
            if (rightButton != null) {
                mToolBarRightButtonContainer.addView(rightButton);
            }
        }
    }

    private void setToolbarTitle(String title) {
        // The spinner holds a single entry, so it acts as a title label.
        List<String> teamNameList = new ArrayList<>();
        teamNameList.add(title);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.team_swicther_spinner_item, teamNameList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mToolbarTeamTitle.setAdapter(adapter);
    }

    @Override
    public void showContent() {
        presenter.onAddTeamClicked();
        presenter.loadTeamDetails();
    }

    @Override
    public void hideContent() {
        // "extra_avoid_fetch" skips both closing the selector and loading the schedule.
        if (!getActivity().getIntent().getBooleanExtra("extra_avoid_fetch", false)) {
            presenter.closeTeamSelector();
            presenter.loadTeamSchedule();
        }
    }
}
