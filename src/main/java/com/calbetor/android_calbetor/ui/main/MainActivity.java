/*
 * Hosts the app's four main tabs in a ViewPager driven by an AHBottomNavigation bar, and serves as
 * the MainView that MainPresenter drives. onCreate injects the presenter, attaches it and builds
 * the pager. Tab setup, app-start counting and deep-link routing then run in handleLaunchState.
 * That happens at once, or, when the standalone-teams flag is on and permissions are not ready,
 * after the presenter calls onStandaloneSetupDone or onStandaloneSetupSkipped. The pager adapter
 * records each tab fragment by position in tabFragments, which page changes, resume and tab
 * reselection use to send select and deselect notices.
 */
package com.calbetor.android_calbetor.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.calbetor.android_calbetor.AppDeepLink;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.service.PostArticlesService;
import com.calbetor.android_calbetor.domain.analytics.GaTracker;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.model.SipPopupNew;
import com.calbetor.android_calbetor.helper.IntercomHelper;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivity;
import com.calbetor.android_calbetor.ui.dialogs.BegForReviewsDialog;
import com.calbetor.android_calbetor.ui.main.feeds.tasks.TaskMainFeedFragment2;
import com.calbetor.android_calbetor.ui.main.tabWrappers.TabSelectionListener;
import com.calbetor.android_calbetor.ui.main.tabWrappers.tabs.HomeTabFragment;
import com.calbetor.android_calbetor.ui.main.tabWrappers.tabs.MoreTabFragment;
import com.calbetor.android_calbetor.ui.main.tabWrappers.tabs.ScheduleTabFragment;
import com.calbetor.android_calbetor.ui.main.tabWrappers.tabs.TeamsTabFragment;
import com.calbetor.android_calbetor.ui.newspopup.NewsPopupFragment;
import com.calbetor.android_calbetor.ui.whatsnew.WhatsNewActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class MainActivity extends AuthenticatedActivity implements ViewPager.OnPageChangeListener, MainView, NewsPopupFragment.NewsPopupListener {

    public static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Filled by MainActivity_ViewBinding when ButterKnife.bind runs in onCreate, like the two
     * views below; null before that and after unbind.
     */
    @BindView(R.id.bottom_navigation)
    AHBottomNavigation mBottomNavigation;
    @BindView(R.id.coordinatorLayout)
    View mRootView;
    @BindView(R.id.main_fragment_view_pager)
    ViewPager mViewPager;
    /**
     * Set by the application component at the start of onCreate, before attachView and every other
     * presenter call.
     */
    @Inject
    MainPresenter presenter;

    /**
     * Holds the news popup currently shown; set in showNewsPopup and cleared in onPopupHidden.
     */
    private NewsPopupFragment newsPopupFragment;
    private MainPagerAdapter pagerAdapter;
    /**
     * Maps pager position (0 to 3) to the tab fragment the adapter created or restored there, so a
     * position has no entry until its page has been instantiated.
     */
    private Map<Integer, TabSelectionListener> tabFragments = new HashMap<>();
    /**
     * Position of the last page whose fragment was told it was selected; null until the first such
     * page change, so the first change deselects nothing.
     */
    private Integer currentPosition = null;

    /**
     * Every listed route opens the same plain main intent; route parameters such as the team guid
     * are not added as extras by this method.
     */
    @AppDeepLink({"schedule", "ratetheapp", "messages/team/{teamguid}", "team/home/{teamguid}", "team/roster/{teamguid}",
            "team/schedule/{teamguid}", "team/standings/{teamguid}", "team/photos/{teamguid}"})
    public static Intent buildDeeplinkIntent(Context context) {
        return buildMainIntent(context);
    }

    @Override
    public void showNewsPopup(SipPopupNew popup) {
        // The tag "news" is what onPopupHidden uses to find and remove this fragment.
        newsPopupFragment = NewsPopupFragment.newInstance(popup);
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_popups_container, newsPopupFragment, "news").commit();
    }

    @Override
    public void showSnackbar(String error) {
        Snackbar.make(mRootView, error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onCtaClicked(SipPopupNew popupNew) {
        switch (popupNew.getTarget()) {
            case "ratetheapp":
                showRateAppPrompt();
                break;
            case "messages":
                onRefresh();
                break;
            default:
                openPopupLink(popupNew);
        }

    }

    public void openPopupLink(SipPopupNew sipPopupNew) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("calbetor://" + sipPopupNew.getTarget())));
    }

    public void onRefresh() {
        // Moves the pager to the teams tab at position 2; the bottom bar's selected item is not
        // changed here.
        mViewPager.setCurrentItem(2);
    }

    public void showRateAppPrompt() {
        // A zero delay still goes through a Handler post, so the dialog appears on a later pass of
        // the message loop, not during this call.
        showBegForReviewsDelayed(0);
    }

    @Override
    public void onPopupHidden(SipPopupNew popup) {
        // Removes the fragment by tag, then has the presenter store the popup as seen.
        getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentByTag("news")).commit();
        newsPopupFragment = null;
        presenter.markPopupSeen(popup);
    }

    @Override
    public void showBegForReviewsDelayed(int seconds) {
        // The Handler is bound to the calling thread's looper, so the runnable runs on that thread
        // after the delay; e.g. 2 seconds posts it 2000 ms later.
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                // The activity may have finished during the delay, so the dialog is added only
                // while it and its fragment manager are alive; commitAllowingStateLoss lets the
                // add go through even after state has been saved.
                if (!isFinishing() && !getSupportFragmentManager().isDestroyed()) {
                    BegForReviewsDialog begForReviewsDialog = BegForReviewsDialog.newInstance();
                    begForReviewsDialog.setDismissListener(new BegForReviewsDialog.OnReviewsDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Passes true to the presenter, which stores it as the
                            // rating-completed setting.
                            presenter.setRateAppShown(true);
                        }
                    });
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.add(begForReviewsDialog, "BegForReviewsDialog");
                    ft.commitAllowingStateLoss();
                }
            }
        };
        handler.postDelayed(r, TimeUnit.SECONDS.toMillis(seconds));
    }

    @Override
    public void openWhatsNew() {
        WhatsNewActivity.start(this);
    }

    public static Intent buildTeamHomeIntent(Context context, String teamGuid) {
        return buildTeamHomeIntentWithFetch(context, teamGuid, false);
    }

    public static Intent buildTeamHomeIntentWithFetch(Context context, String teamGuid, boolean shouldAvoidFetching) {
        Intent target = new Intent(context, MainActivity.class);
        target.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        target.putExtra("is_deep_link_flag", true);
        target.putExtra("deep_link_uri", "calbetor://team/home/" + teamGuid);
        target.putExtra("extra_avoid_fetch", shouldAvoidFetching);
        return target;
    }

    public static Intent buildMainIntent(Context context) {
        Intent target = new Intent(context, MainActivity.class);
        target.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return target;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView, and setContentView before ButterKnife.bind, so
        // the presenter and the bound views exist when used.
        SipApplication.getInstance().createComponent().inject(this);
        SipApplication.getInstance().refreshFlags();
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // The presenter starts its startup prompt and flag bindings here; the tab titles read
        // later in setupBottomNavigation come from it, so this must run first.
        presenter.attachView(this);
        presenter.subscribeToTeams();

        FragmentManager fm = getSupportFragmentManager();
        pagerAdapter = new MainPagerAdapter(fm);
        // A limit of 3 with four pages keeps all tab pages attached once created.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(this);

        // While this flag is on and permissions are not set, launch handling waits for the
        // presenter's callback; until then the bottom bar has no items and no deep link is routed.
        if (SipApplication.getInstance().getFeatureFlags().getBoolean("standalone_teams_flags.enabled.bool")) {
            if (!presenter.isStandaloneReady()) {
                presenter.requestStandalone();
            } else {
                handleLaunchState(savedInstanceState);
            }
        } else {
            handleLaunchState(savedInstanceState);
        }


        new PostArticlesService.PostArticleBuilder(this).start();
    }

    @Override
    public void onStandaloneSetupDone() {
        // Runs after permissions load or fail; no saved state is at hand here, so null is passed.
        handleLaunchState(null);
    }

    @Override
    public void onStandaloneSetupSkipped() {
        handleLaunchState(null);
    }

    /**
     * Uses getIntent, the intent that launched this activity, for the Intercom extra and the
     * deep-link extras.
     */
    private void handleLaunchState(Bundle savedInstanceState) {
        setupBottomNavigation();

        boolean shouldShowIntercomFlag = getIntent().getBooleanExtra("extra_show_intercom", false);
        if (shouldShowIntercomFlag) {
            IntercomHelper.openConversations();
        }

        presenter.incrementAppStarts();

        boolean isDeepLinkFlag = getIntent().getBooleanExtra("is_deep_link_flag", false);
        if (isDeepLinkFlag) {
            handleDeepLink(getIntent(), savedInstanceState);
        }
    }

    private void handleDeepLink(Intent intent, Bundle savedInstanceState) {
        Bundle bundle = intent.getExtras();
        String onGoingDeeplinkUrl = bundle.getString("deep_link_uri");
        Log.d(TAG, "onHandleDeeplinkParameters: " + onGoingDeeplinkUrl);
        // drop the scheme and any "/SS-<number>" segments to get the route
        String processedUri = onGoingDeeplinkUrl.replace("calbetor://", "").replaceAll("/SS-([0-9]+)", "");

        switch (processedUri) {

            case "ratetheapp":
                // Shows the rating dialog at once, without the delay used on the presenter's
                // startup path.
                showBegForReviews();
                // force openning the home tab
                mViewPager.setCurrentItem(0);
                break;
            case "schedule":
                // Only the pager moves for the schedule route; the team routes below set both the
                // pager and the bottom bar.
                mViewPager.setCurrentItem(1);
                break;
            case "messages/team":
                mViewPager.setCurrentItem(2);
                mBottomNavigation.setCurrentItem(2);
                break;
            case "team/home":
                mViewPager.setCurrentItem(2);
                mBottomNavigation.setCurrentItem(2);
                break;
            case "team/roster":
                mViewPager.setCurrentItem(2);
                mBottomNavigation.setCurrentItem(2);
                break;
            case "team/schedule":
                mViewPager.setCurrentItem(2);
                mBottomNavigation.setCurrentItem(2);
                break;
            case "team/standings":
                mViewPager.setCurrentItem(2);
                mBottomNavigation.setCurrentItem(2);
                break;
            case "team/photos":
                mViewPager.setCurrentItem(2);
                mBottomNavigation.setCurrentItem(2);
                break;

            default:

                break;
        }

    }

    private void setupBottomNavigation() {
        // Titles come from the presenter's flag strings; the item order must match pager positions
        // 0 to 3 in MainPagerAdapter.
        AHBottomNavigationItem item1 = new AHBottomNavigationItem(presenter.getFeedTabText(), ContextCompat.getDrawable(this, R.drawable.ic_home), ContextCompat.getColor(this, R.color.white));
        AHBottomNavigationItem item2 = new AHBottomNavigationItem(presenter.getScheduleTabText(), ContextCompat.getDrawable(this, R.drawable.ic_schedule), ContextCompat.getColor(this, R.color.white));
        AHBottomNavigationItem item3 = new AHBottomNavigationItem(presenter.getFavoritesTabText(), ContextCompat.getDrawable(this, R.drawable.ic_myteams), ContextCompat.getColor(this, R.color.white));
        AHBottomNavigationItem item4 = new AHBottomNavigationItem(presenter.getMoreTabText(), ContextCompat.getDrawable(this, R.drawable.ic_more), ContextCompat.getColor(this, R.color.white));

        mBottomNavigation.addItem(item1);
        mBottomNavigation.addItem(item2);
        mBottomNavigation.addItem(item3);
        mBottomNavigation.addItem(item4);

        mBottomNavigation.setNotificationBackgroundColor(ContextCompat.getColor(this, R.color.accent));
        mBottomNavigation.setDefaultBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mBottomNavigation.setAccentColor(ContextCompat.getColor(this, R.color.accent));
        mBottomNavigation.setInactiveColor(ContextCompat.getColor(this, R.color.primary_dark));
        mBottomNavigation.setForceTitlesDisplay(true);
        mBottomNavigation.setForceTint(true);

        // Selected before the listener is set, so this first selection causes no tracking or page
        // change.
        mBottomNavigation.setCurrentItem(0);
        mBottomNavigation.setUseElevation(false);

        mBottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                // A tap on a new tab switches the pager without animation and tracks a
                // Navigation/Tap event with that tab's label from main_tab_labels, or the feed
                // string when the array has no resource there. A tap on the already selected home
                // tab calls onTabReselected on its fragment when it is a TaskMainFeedFragment2.
                if (!wasSelected) {
                    TypedArray tabLabels = getResources().obtainTypedArray(R.array.main_tab_labels);

                    mViewPager.setCurrentItem(position, false);

                    SipApplication.getInstance().getDomainManager().trackEventWithStringValue("Navigation", "Tap", MainActivity.this.getString(tabLabels.getResourceId(position, R.string.feed)), "", null);
                } else if (position == 0 && tabFragments.get(position) instanceof TaskMainFeedFragment2) {
                    ((TaskMainFeedFragment2) tabFragments.get(position)).onTabReselected();
                }
                // Returning true lets the bar mark the tapped item as selected.
                return true;
            }
        });
        // Keeps the bar fixed rather than hiding it on scroll.
        mBottomNavigation.setBehaviorTranslationEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-sends onTabSelected to the visible tab on each resume, skipped while that page's
        // fragment is not yet registered.
        if (tabFragments.containsKey(mViewPager.getCurrentItem())) {
            tabFragments.get(mViewPager.getCurrentItem()).onTabSelected();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();

    }


    /**
     * Increments the presenter's counter and shows it as the badge count on the first bar item.
     */
    public void onEventMainThread(EventMessages.StopMarker stopMarker) {
        presenter.setCurrentTab(presenter.getCurrentTab() + 1);
        mBottomNavigation.setNotification(presenter.getCurrentTab(), 0);
    }

    public void onEventMainThread(EventMessages.CountValue count) {
        // Shows the count as the badge on the schedule item at position 1, capped at 9; e.g. 12
        // shows 9, 4 shows 4.
        mBottomNavigation.setNotification(count.count > 9 ? 9 : count.count, 1);
    }


    /**
     * Same dialog as showBegForReviewsDelayed, but added at once on the calling thread.
     */
    public void showBegForReviews() {
        if (!isFinishing() && !getSupportFragmentManager().isDestroyed()) {
            BegForReviewsDialog begForReviewsDialog = BegForReviewsDialog.newInstance();
            begForReviewsDialog.setDismissListener(new BegForReviewsDialog.OnReviewsDismissListener() {
                @Override
                public void onDismiss() {
                    presenter.setRateAppShown(true);
                }
            });
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(begForReviewsDialog, "BegForReviewsDialog");
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The previous tab is deselected first; currentPosition only moves when the new page has a
        // registered fragment, so a page without an entry is neither selected nor remembered.
        if (currentPosition != null){
            tabFragments.get(currentPosition).onTabDeselected();
        }
        if (tabFragments.get(position) != null) {
            tabFragments.get(position).onTabSelected();
            currentPosition = position;
        }
        // Only the schedule and teams pages are reported as screens.
        if (position == 1) {
            GaTracker.getInstance(this).trackScreen("Global Schedule All Events");
        } else if (position == 2) {
            GaTracker.getInstance(this).trackScreen("Team Home");
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Creates the four tab fragments by position and registers each in tabFragments, which
     * MainActivity reads for tab select and deselect calls.
     */
    public class MainPagerAdapter extends FragmentStatePagerAdapter {

        MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    // Each tab but More is told whether it is the current page when it is created.
                    fragment = HomeTabFragment.newInstance(position == mViewPager.getCurrentItem());
                    break;
                case 1:
                    fragment = ScheduleTabFragment.newInstance(position == mViewPager.getCurrentItem());
                    break;
                case 2:
                    fragment = TeamsTabFragment.newInstance(position == mViewPager.getCurrentItem());
                    break;
                case 3:
                    fragment = MoreTabFragment.newInstance();
                    break;
            }
            // Positions outside 0 to 3 give null and are not registered.
            if (fragment != null) {
                tabFragments.put(position, (TabSelectionListener) fragment);
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Registers the fragment the base class returns even when getItem was not called, such
            // as one restored from saved state; the cast needs every page to implement
            // TabSelectionListener.
            tabFragments.put(position, (TabSelectionListener) fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // Must match the four bottom-bar items and the cases in getItem.
            return 4;
        }

    }
}
