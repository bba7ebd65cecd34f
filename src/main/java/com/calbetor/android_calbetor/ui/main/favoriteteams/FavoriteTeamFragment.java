package com.calbetor.android_calbetor.ui.main.favoriteteams;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbetor.android_calbetor.AppDeepLink;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.analytics.GaTracker;
import com.calbetor.android_calbetor.domain.model.Rosterable;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.digitalpasses.DigitalPassesActivity;
import com.calbetor.android_calbetor.ui.flipplayercards.FlippeablePlayerCardFragment;
import com.calbetor.android_calbetor.ui.flipplayercards.FlippeablePlayerCardView;
import com.calbetor.android_calbetor.ui.schedule.teamschedule.TeamScheduleHost;
import com.calbetor.android_calbetor.ui.storedetail.TeamCallback;
import com.calbetor.android_calbetor.ui.widget.TeamActionBar;
import com.calbetor.common.ui.TabBadgeView;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Team page with six tabs, indexed as in the deep link switch below: 0 home, 1 schedule, 2
 * messages, 3 roster, 4 standings, 5 photos. The TeamActionBar is reconfigured per tab. It must be
 * nested in a TeamsFragment, or onPageSelected throws.
 */
public class FavoriteTeamFragment extends BaseFragment implements ViewPager.OnPageChangeListener,
        FlippeablePlayerCardView, FavoriteTeamView, TeamScheduleHost,
        TeamActionBar.AlbumFilterChangeListener, TeamActionBar.ActionsListener {

    public static final String TAG = "FavoriteTeamFragment";

    @BindView(R.id.fragment_favorite_teams_actionbar)
    TeamActionBar mTeamActionBar;

    @BindView(R.id.fragment_favorite_teams_viewpager)
    ViewPager mViewPager;

    @BindView(R.id.fragment_favorite_teams_tablayout)
    TabLayout mTabLayout;

    @Inject
    FavoriteTeamPresenter presenter;
    private int unreadMessageCount;
    private TeamPagerAdapter pagerAdapter;

    @Override
    public void onScheduleChanged() {
        mTeamActionBar.hideRefreshLoader();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(final int position) {
        presenter.trackTabSelected(position);

        // Only this callback treats a missing TeamsFragment parent as fatal; the other lookups
        // just skip the parent when it is null.
        TeamsFragment parent = getTeamsFragment();
        if (parent == null) {
            throw new RuntimeException(FavoriteTeamFragment.class.getSimpleName() + " must be contained in a " +
                    TeamsFragment.class.getSimpleName());
        }

        // On every page change, the parent's toolbar right button is replaced with the selected
        // tab's view.
        parent.setRightButton(pagerAdapter.getTabView(position));

        // Opening the messages tab clears the unread badge; addUnreadMessage only counts while
        // another tab is showing.
        if (position == 2) {
            unreadMessageCount = 0;
            updateMessagesBadge(unreadMessageCount);
        }

        updateActionBarForTab(position);

        pagerAdapter.onPageChanged(position);

        // Only the home tab reports a screen view from here.
        if (position == 0) {
            GaTracker.fromFragment(this).trackScreen("Team Home");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void showPlayer(Rosterable player, Team team) {
        // The card is added over the current content, not replaced, and put on the back stack, so
        // Back removes it. The four animations are enter, exit, pop enter and pop exit.
        final FlippeablePlayerCardFragment flippeable = FlippeablePlayerCardFragment.newOwnTeamInstance(player, team, true);
        getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.show_from_bottom, R.anim.hide_to_bottom,
                        R.anim.show_from_bottom, R.anim.hide_to_bottom)
                .addToBackStack(null)
                .add(R.id.fragment_popups_container, flippeable, "fragment_card")
                .commit();

        presenter.trackRosterPlayerTap(player);
    }

    @Override
    public void onFilterChanged(int selectedPosition) {
        pagerAdapter.setPageOffset(selectedPosition);
    }

    @Override
    public void showTeam(Team team) {
        refreshTeamHeader(team);
        pagerAdapter.setTeam(team);
    }

    @Override
    public void updateTeam(Team team) {
        pagerAdapter.setTeam(team);
        // Setting the adapter again makes the pager rebuild its pages from the updated team.
        mViewPager.setAdapter(pagerAdapter);

        // The badge is seeded from the team's unread count; addUnreadMessage adds to it and
        // selecting tab 2 resets it.
        unreadMessageCount = team.getUnreadCount();
        updateMessagesBadge(unreadMessageCount);

        bindActionBar(team);
        // The action bar is laid out for the tab that is current after the adapter reset.
        updateActionBarForTab(mViewPager.getCurrentItem());

        // This runs last, so a deep-linked tab overrides the current item chosen above.
        handleDeepLink(team);
    }

    public void refreshTeamHeader(Team team) {
        bindActionBar(team);
    }

    protected void handleDeepLink(Team team) {
        if (isDeepLinkForTeam(team)) {
            final Intent intent = getActivity().getIntent();
            final String sipLocation = intent.getStringExtra("deep_link_uri").replace(AppDeepLink.CALBETOR_DEEPLINK_PREFIX, "");

            // Deep link paths end with "/SS-<id>"; the part before it selects the tab
            if (sipLocation.matches("^.+/SS-([0-9]+)$")) {
                final String tabId = sipLocation.replaceAll("/SS-([0-9]+)", "");

                // An unknown path matches no case and leaves the current tab as it is.
                switch (tabId) {
                    case "team/home":
                        mViewPager.setCurrentItem(0);
                        break;
                    case "team/schedule":
                        mViewPager.setCurrentItem(1);
                        break;
                    case "messages/team":
                        mViewPager.setCurrentItem(2);
                        break;
                    case "team/roster":
                        mViewPager.setCurrentItem(3);
                        break;
                    case "team/standings":
                        mViewPager.setCurrentItem(4);
                        break;
                    case "team/photos":
                        mViewPager.setCurrentItem(5);
                        break;
                }
            }
        }
    }

    protected void bindActionBar(Team team) {
        // onViewCreated hides the bar until a team is first bound here.
        mTeamActionBar.setVisibility(View.VISIBLE);

        mTeamActionBar.setTeam(team);
        mTeamActionBar.setShowDigitalPasses(presenter.isDigitalPassEnabled());
    }

    /**
     * True only when the activity was started as a deep link and its "teamguid" extra equals this
     * team's id. A link to another team never moves these tabs.
     */
    private boolean isDeepLinkForTeam(Team team) {
        return getActivity() != null &&
                getActivity().getIntent() != null &&
                getActivity().getIntent().getExtras() != null &&
                getActivity().getIntent().getExtras().getBoolean("is_deep_link_flag", false) &&
                team.getTeamId().equals(getActivity().getIntent().getStringExtra("teamguid"));
    }

    @Override
    public void showError(String error) {
        Snackbar.make(getView(), error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void addUnreadMessage() {
        // Unread messages accumulate only while the messages tab is not visible.
        if (mViewPager.getCurrentItem() != 2) {
            unreadMessageCount++;
            updateMessagesBadge(unreadMessageCount);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen before onViewCreated uses the presenter.
        SipApplication.getInstance().createComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        final int position = mViewPager.getCurrentItem();
        pagerAdapter.onPageChanged(position);

        // The parent's right button is set 200 ms later. By then the parent may be gone, so it is
        // looked up again and null-checked.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                TeamsFragment parent = getTeamsFragment();
                if (parent != null) {
                    parent.setRightButton(pagerAdapter.getTabView(position));
                }
            }
        }, 200);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favorite_teams, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        ButterKnife.bind(this, v);

        presenter.attachView(this);

        setupActionBarListeners();
        mTeamActionBar.setVisibility(View.INVISIBLE);

        pagerAdapter = new TeamPagerAdapter(getContext(), getChildFragmentManager(), mViewPager);
        // A limit of 5 with six tabs keeps every page alive at once.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.addOnPageChangeListener(this);

        // updateMessagesBadge reads tab 2, so the tab layout must be set up before updateTeam runs
        // below.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(pagerAdapter);

        Team team = null;

        if (getArguments() != null) {
            team = getArguments().getParcelable("team");
        }

        // A saved-state team takes precedence over the one passed in the arguments.
        if (savedInstanceState != null && savedInstanceState.containsKey("team")) {
            team = savedInstanceState.getParcelable("team");
        }

        // Without a team, the action bar stays invisible and nothing is bound.
        if (team != null) {
            presenter.setTeam(team);
            updateTeam(team);
        }
    }

    protected void setupActionBarListeners() {
        mTeamActionBar.setOnAlbumFilterChanged(this);
        mTeamActionBar.setActionsListener(this);

        mTeamActionBar.setOnCalendarClicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The app bar is collapsed only when hosted in a TeamsFragment; the schedule
                // reload happens either way.
                TeamsFragment teamsFragment = getTeamsFragment();
                if (teamsFragment != null) {
                    teamsFragment.collapseAppBar();
                }

                pagerAdapter.reloadScheduleTab();
            }
        });
    }

    private void updateMessagesBadge(int unreadMessageCount) {
        if (mTabLayout.getTabAt(2).getCustomView() != null &&
                mTabLayout.getTabAt(2).getCustomView() instanceof TabBadgeView) {

            TabBadgeView badgeView = (TabBadgeView) mTabLayout.getTabAt(2).getCustomView();
            badgeView.setCount(unreadMessageCount);
            // The title is upper-cased with the device locale.
            badgeView.setTitle(getString(R.string.section_messages).toUpperCase(Locale.getDefault()));
            mTabLayout.getTabAt(2).setText("");
            mTabLayout.getTabAt(2).setCustomView(badgeView);
        } else {

            // No badge view exists on the tab yet, so one is created with the same count and
            // title.
            TabBadgeView badgeView = new TabBadgeView(getContext());
            badgeView.setCount(unreadMessageCount);
            badgeView.setTitle(getString(R.string.section_messages).toUpperCase(Locale.getDefault()));
            mTabLayout.getTabAt(2).setText("");
            mTabLayout.getTabAt(2).setCustomView(badgeView);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // This runs after onViewCreated, so the presenter is already attached when it restores.
        presenter.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with attachView in onViewCreated.
        presenter.detachView();
    }

    /**
     * Returns null when the parent is absent or of another type.
     */
    private TeamsFragment getTeamsFragment() {
        Fragment parent = getParentFragment();
        if (parent instanceof TeamsFragment) {
            return (TeamsFragment) parent;
        }

        return null;
    }

    @Override
    public void onShopTapped() {
        if (getParentFragment() instanceof TeamCallback) {
            ((TeamCallback)getParentFragment()).onTeamSelected(presenter.getTeam());
        }
    }

    @Override
    public void onCalendarTapped() {
        // On the roster tab, with new invites off and at least one filled slot, a calendar tap
        // behaves like an invites tap.
        if (!presenter.isNewInvitesEnabled() &&
                mViewPager.getCurrentItem() == 3 &&
                presenter.getTeam().getFilledCount() > 0) {
            onInvitesTapped();
        }

    }

    protected void updateActionBarForTab(int position) {
        if (position == 0) {
            // The home tab shows the store banner in place of the team name.
            mTeamActionBar.hideTeamName();
            mTeamActionBar.showStoreBanner();
        } else {
            mTeamActionBar.showTeamName();
            mTeamActionBar.hideStoreBanner();
        }

        if (position == 3) {
            updateRosterActionBar();
        } else {
            mTeamActionBar.hideInvites(true);
        }

        if (position == 1) {
            mTeamActionBar.showRefreshSchedule();
            mTeamActionBar.showCalendarIcon();
        } else {
            mTeamActionBar.hideRefreshSchedule();
            mTeamActionBar.hideCalendarIcon();
        }

        // The photos rule runs after the general name rule, so it hides the name that the else
        // branch above just showed.
        if (position == 5) {
            mTeamActionBar.hideTeamName();
            mTeamActionBar.showAlbumFilter();
        } else {
            mTeamActionBar.hideAlbumFilter();
        }
    }

    private void updateRosterActionBar() {
        if (!presenter.isNewInvitesEnabled()) {
            mTeamActionBar.showInvites();
        } else {
            mTeamActionBar.hideInvites(false);

            // The tracking call fires on every layout of tab 3 while open spots are above zero,
            // not only on a tap.
            if (presenter.getTeam().getOpenSpots() > 0) {
                presenter.trackNewInvitesBadgeTap();
            }
        }
    }

    @Override
    public void onInvitesTapped() {
        pagerAdapter.refreshRosterTab();
    }

    @Override
    public void onRefreshTapped() {
        pagerAdapter.refreshScheduleTab();
    }

    @Override
    public void onDigitalPassTapped() {
        startActivity(DigitalPassesActivity.createIntent(getContext(), presenter.getTeamName()));
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    public static FavoriteTeamFragment newInstance(Team team) {
        final FavoriteTeamFragment instance = new FavoriteTeamFragment();
        final Bundle args = new Bundle();
        args.putParcelable("team", team);
        // The id is stored under "teamGuid". isDeepLinkForTeam reads "teamguid" from the activity
        // intent, not from these arguments.
        args.putString("teamGuid", team.getTeamId());

        instance.setArguments(args);
        return instance;
    }

}
