/*
 * Hosts the schedule screen: a ViewPager of schedule pages with tabs, a slide-up calendar panel,
 * pull-to-refresh and a create-event button. It is the view for ScheduleNavigationPresenter, whose
 * results go into SchedulePagerAdapter, the tab badge and the calendar decorators. It is also the
 * scroll listener for child ScheduleFragments, which report scrolls, borrow its coordinator layout
 * and request pages. onViewCreated binds the views before any listener uses them, and the adapter
 * exists only after setupViewPager.
 */
package com.calbetor.android_calbetor.ui.schedule.familyschedule;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.analytics.GaTracker;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.NotificationItem;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.EventDecorator;
import com.calbetor.android_calbetor.ui.adapter.SchedulePagerAdapter;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.eventcreation.EventCreationActivity;
import com.calbetor.android_calbetor.ui.main.tabWrappers.TabWrapperCallbacks;
import com.calbetor.android_calbetor.ui.schedule.ScheduleFragment;
import com.calbetor.android_calbetor.ui.teamselection.TeamSelectionActivity;
import com.calbetor.common.ui.TabBadgeView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ScheduleNavigationFragment extends BaseFragment
        implements TabWrapperCallbacks, ScheduleFragment.ScheduleScrollListener,
        FamilyScheduleView {

    @BindView(R.id.fragment_schedule_navigation_pagers)
    ViewPager mViewPager;

    @BindView(R.id.fragment_schedule_navigation_tabs)
    TabLayout mTabLayout;

    @BindView(R.id.fragment_schedueles_sliding_layout)
    SlidingUpPanelLayout mSlidingLayout;

    @BindView(R.id.fragment_schedule_navigation_swipelyt)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.fragment_schedule_navigation_container)
    CoordinatorLayout mCoordinatorLayout;

    @BindView(R.id.fragment_schedules_calendar_view)
    MaterialCalendarView mMaterialCalendarView;

    @BindView(R.id.fragment_schedule_navigation_add_event)
    FloatingActionButton mCreateEventButton;

    @Inject
    protected ScheduleNavigationPresenter presenter;

    /**
     * Mirrors the panel state reported to the slide listener: true after EXPANDED, false after
     * HIDDEN, unchanged for other states.
     */
    private boolean panelExpanded = false;

    /**
     * Last value from setCreateEventVisible; onListScrolled reads it so scrolling never brings
     * back a button the presenter has turned off.
     */
    private boolean createEventVisible;

    /**
     * Created in setupViewPager; null before onViewCreated reaches that call.
     */
    SchedulePagerAdapter adapter;

    @Override
    public void onListScrolled(RecyclerView listView, int dx, int dy) {
        // A positive dy is a scroll toward the end of the list, so the button hides. For example,
        // dy = 12 hides it, and a later dy = -5 shows it again only if createEventVisible is true.
        if (dy > 0 && mCreateEventButton.isShown()) {
            mCreateEventButton.hide();
        } else if (dy < 0 && (!mCreateEventButton.isShown()) && createEventVisible) {
            mCreateEventButton.show();
        }
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return mCoordinatorLayout;
    }

    @OnClick(R.id.fragment_schedule_navigation_add_event)
    void onAddEventClicked() {
        presenter.onAddEvent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before onViewCreated, which calls the presenter.
        SipApplication.getInstance().createComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_schedule_navigation, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds every @BindView field and click handler; the listeners set below use those fields.
        ButterKnife.bind(this, view);
        mSlidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
                                                 @Override
                                                 public void onPanelSlide(View panel, float slideOffset) {

                                                 }

                                                 @Override
                                                 public void onPanelStateChanged(View panel,
                                                                                 SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                                                     // A collapsed panel is hidden at once, so the panel
                                                     // does not rest in the collapsed state.
                                                     if (newState.equals(SlidingUpPanelLayout.PanelState.COLLAPSED)) {
                                                         mSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                                                     }
                                                     if (newState.equals(SlidingUpPanelLayout.PanelState.HIDDEN)) {
                                                         panelExpanded = false;
                                                     }
                                                     if (newState.equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
                                                         panelExpanded = true;
                                                     }
                                                 }
                                             });
        // Tapping the dimmed area outside the panel hides it.
        mSlidingLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            }
        });

        // Releases the adapter's page fragments first. If the family tab's first tab is selected,
        // it requests page 0 again through onPageRequested; otherwise it calls
        // setRefreshing(false) on the presenter. Tab 0 must exist.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            adapter.releaseFragments();
            if (presenter.isFamilyTab() && mTabLayout.getTabAt(0).isSelected()) {
                onPageRequested(0);
            } else {
                presenter.setRefreshing(false);
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.accent);

        presenter.attachView(this);
        presenter.attach(getActivity());
        presenter.loadEvents();
        setupViewPager(getContext());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the attachView call in onViewCreated.
        presenter.detachView();
    }

    @OnClick(R.id.fragment_shcedule_navigation_calendar_icon)
    void onCalendarIconClicked() {
        // Page 2 is the All tab only when isFamilyTab() is true (see showEmptyState).
        mViewPager.setCurrentItem(2);
        togglePanel();
    }

    private void setupViewPager(Context context) {
        // Passes isFamilyTab(), this fragment and the calendar view to the adapter.
        adapter = new SchedulePagerAdapter(getChildFragmentManager(),
                presenter.isFamilyTab(),
                this, mMaterialCalendarView);
        // Keeps up to five pages on each side of the current one alive, so switching tabs within
        // that range does not destroy and recreate their fragments.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The panel belongs to the last page, so selecting any other page while it is
                // expanded hides it. With three pages, selecting page 1 hides an open panel and
                // selecting page 2 keeps it.
                if (position != adapter.getCount() - 1 && panelExpanded) {
                    mSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                }

                // Position 0 is tracked as upcoming events and every other position as all events.
                GaTracker.getInstance(context).trackScreen(position == 0 ? "Global Schedule Upcoming Events" : "Global Schedule All Events");
            }

        });
        // Creates the tabs from the adapter's pages and keeps tab and page selection in step.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    protected void togglePanel() {
        // Decided by panelExpanded rather than the layout's own state, so a panel caught mid-drag
        // counts as whatever state it last settled in.
        if (!panelExpanded) {
            mSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        } else {
            mSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        }
    }

    @Override
    public void setCreateEventVisible(boolean visible) {
        this.createEventVisible = visible;
        // GONE also frees the button's space in the layout.
        mCreateEventButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String error) {
        hideRefreshing();
        Snackbar.make(mCoordinatorLayout, error, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Stops the swipe spinner and releases the adapter's fragments, the same release a pull to
     * refresh starts with.
     */
    public void hideRefreshing() {
        mSwipeRefreshLayout.setRefreshing(false);
        adapter.releaseFragments();
    }

    @Override
    public void showEvents(List<Event> events, boolean pull) {
        mSwipeRefreshLayout.setRefreshing(false);
        adapter.updateCalendarEvents(events, pull);
        // Old markers are cleared first so decorators do not pile up across loads; a null or empty
        // list leaves the calendar unmarked.
        mMaterialCalendarView.removeDecorators();
        if (events != null && !events.isEmpty()) {
            mMaterialCalendarView.addDecorator(new EventDecorator(events));
        }
    }

    @Override
    public void showUpcomingEvents(List<Event> events, boolean pull) {
        mSwipeRefreshLayout.setRefreshing(false);
        adapter.updateUpcomingEvents(events, pull);
    }

    @Override
    public void openEventCreation(List<Team> teams) {
        // Exactly one team skips team selection and opens creation for that team; an empty list or
        // several teams go to TeamSelectionActivity.
        if (teams.size() == 1) {
            startActivity(EventCreationActivity.createIntent(getContext(), teams.get(0)));
            getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
        } else {
            startActivity(TeamSelectionActivity.createIntent(getActivity()));
            getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
        }
    }

    @Override
    public void showUpdates(List<NotificationItem> notifications, boolean pull) {
        mSwipeRefreshLayout.setRefreshing(false);
        // The adapter returns the count; it is shown on tab 0's badge and posted on the EventBus
        // as CountValue for other subscribers.
        int count = adapter.updateNotifications(notifications, pull);
        showNotificationCount(count);
        EventBus.getDefault().post(new EventMessages.CountValue(count));
    }

    @Override
    public void showUpdatesError(String error) {
        mSwipeRefreshLayout.setRefreshing(false);
        // The adapter's return value is ignored here, so the badge keeps its last count.
        adapter.updateNotifications(null, false);
        Snackbar.make(mCoordinatorLayout, error, Snackbar.LENGTH_LONG).show();
    }

    private void showNotificationCount(int count) {
        // A new badge replaces tab 0's custom view on every call. showUpdateCount later
        // reuses it.
        TabBadgeView badgeView = new TabBadgeView(getActivity());
        badgeView.setCount(count);
        // Uppercased with the device's default locale.
        badgeView.setTitle(getString(R.string.schedule_title_updates).toUpperCase(Locale.getDefault()));
        mTabLayout.getTabAt(0).setCustomView(badgeView);
    }

    @Override
    public void showUpdatesContent() {
        mViewPager.setCurrentItem(0);
    }

    @Override
    public void showUpcomingContent() {
        // Upcoming events sit at page 1 when isFamilyTab() is true and at page 0 otherwise;
        // showEmptyState likewise picks 2 or 1.
        mViewPager.setCurrentItem(presenter.isFamilyTab() ? 1 : 0);
    }

    @Override
    public void showEmptyState() {
        mViewPager.setCurrentItem(presenter.isFamilyTab() ? 2 : 1);
    }


    @Override
    public void showUpdateCount(int count) {
        // Requires showUpdates to have installed the badge first; otherwise tab 0's custom
        // view is not a TabBadgeView.
        TabBadgeView badgeView = (TabBadgeView) mTabLayout.getTabAt(0).getCustomView();
        badgeView.setCount(count);
    }

    @Override
    public void onPageRequested(int position) {
        // Forwards the page with a fixed 10 as percentageScrolled; the swipe-refresh handler also
        // uses this to reload page 0.
        presenter.onScrolled(position, 10);
    }

    @Override
    public void showContent() {
        // showContent asks for setRefreshing(true) and hideContent for setRefreshing(false); what
        // each does is up to the presenter.
        presenter.setRefreshing(true);
    }

    @Override
    public void hideContent() {
        presenter.setRefreshing(false);
    }

}
