/*
 * Shows one team's events as a list next to a month calendar that marks event days, and lets
 * allowed users open event creation. onViewCreated reads the team from the arguments or from saved
 * state, attaches TeamSchedulePresenter and asks it to load the team. The presenter answers
 * through setCreateButtonVisible, showEvents, showError and the loader calls. showContent loads
 * cached events, while hideContent, which pull-to-refresh also reaches, loads from the network.
 * Each change to the schedule is reported to a parent fragment that implements TeamScheduleHost,
 * and the team is saved under the "team" key so it survives recreation.
 */
package com.calbetor.android_calbetor.ui.schedule.teamschedule;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.DateUtils;
import com.calbetor.android_calbetor.helper.EventDecorator;
import com.calbetor.android_calbetor.ui.eventcreation.EventCreationActivity;
import com.calbetor.android_calbetor.ui.main.tabWrappers.TabWrapperCallbacks;
import com.calbetor.android_calbetor.ui.schedule.BaseScheduleFragment;
import com.calbetor.android_calbetor.ui.schedule.ScheduleAttendanceView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class TeamScheduleFragment extends BaseScheduleFragment implements TabWrapperCallbacks, TeamScheduleView {

    public static final String TAG = "TeamScheduleFragment";

    @BindView(R.id.fragment_schedueles_sliding_layout)
    SlidingUpPanelLayout mSlidingLayout;

    @BindView(R.id.fragment_schedules_calendar_view)
    MaterialCalendarView mMaterialCalendarView;

    @BindView(R.id.ptr_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.add_event)
    FloatingActionButton mCreateEventButton;

    /**
     * True only while the sliding panel rests expanded; the panel listener keeps it in step and
     * updatePanelState reads it to decide which way to toggle.
     */
    private boolean panelExpanded = false;
    /**
     * Follows the create button's visibility as set by showCreateButton and hideCreateButton.
     */
    private boolean createButtonVisible = false;
    private boolean scheduleLoaded = false;

    @Inject
    TeamSchedulePresenter presenter;

    /**
     * Supplies the team id for every presenter load; set in onViewCreated and written back in
     * onSaveInstanceState.
     */
    private Team team;

    @Override
    public void onPause() {
        super.onPause();
        // Halts any fling still running, so the list does not keep scrolling while the fragment is
        // paused.
        mRecyclerView.stopScroll();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must be injected here, before onViewCreated attaches it and starts
        // loading.
        SipApplication.getInstance().createComponent().inject(this);
    }

    @Override
    protected boolean matchesFilter(String selectedFilterId, int userSearch) {
        // The filter test is left to the presenter, which asks its permission checker whether the
        // given id and level may send.
        return presenter.hasPermission(selectedFilterId, userSearch);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_team_schedule, container, false);
    }

    @Override
    public void showEvents(List<Event> events, boolean isCached) {
        super.showEvents(events,isCached);
        // A null or empty list keeps the previous decorators, so the calendar still marks the days
        // from the last non-empty load.
        if (events != null && !events.isEmpty()) {
            // Decorators are replaced rather than stacked, so days whose events are gone lose
            // their mark.
            mMaterialCalendarView.removeDecorators();
            mMaterialCalendarView.addDecorator(new EventDecorator(events));
        }
    }

    @Override
    public void updateEvent(BaseFeedItem event) {
        if (event instanceof Event) {
            Event eventToAdd = (Event) event;
            adapter.updateEvent(eventToAdd);
            List<Event> eventList = adapter.getAllEvents();
            // Drops each entry with the same sip id before appending the new version, so the
            // calendar gets one entry per event; for example A, B, C with an edited B becomes A,
            // C, B'.
            Iterator<Event> iterator = eventList.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getSipId().equals(eventToAdd.getSipId())) {
                    iterator.remove();
                }
            }
            eventList.add(eventToAdd);
            mMaterialCalendarView.removeDecorators();
            mMaterialCalendarView.addDecorator(new EventDecorator(eventList));
        }
        // Runs for any feed item, not only an Event, so the empty state always matches the adapter
        // after a change.
        if (adapter.isEmpty()) {
            showEmptyState();
        } else {
            hideEmptyState();
        }
    }

    @Override
    public void checkTodayVisibility(boolean vertical) {
        layoutManager.updateTodayPosition();
        // A negative position means today has no row in the list; today is selected in the
        // calendar only when it has one.
        int todayPosition = layoutManager.getTodayPosition();
        if (todayPosition >= 0) {
            mMaterialCalendarView.setSelectedDate(DateUtils.getCalendar());
        }
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        // Only vertical scrolls run the off-screen check.
        if (vertical) {
            // Example: today at position 12 with rows 3 to 9 visible calls onTodayNotVisible; a
            // position of -1 also counts as off screen whenever the first visible row is 0 or
            // higher.
            if ((todayPosition < firstPosition || todayPosition > lastPosition)) {
                onTodayNotVisible();
            }
        }
    }

    /**
     * Toggles between expanded and hidden; collapsed never lasts, because the panel listener turns
     * it into hidden.
     */
    public void updatePanelState() {
        if (!panelExpanded) {
            mSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        } else {
            mSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMaterialCalendarView.setOnMonthChangedListener(this);
        mMaterialCalendarView.setOnDateChangedListener(this);
        mSlidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // not implemented
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState
                    previousState, SlidingUpPanelLayout.PanelState newState) {
                // Collapsed is turned straight into hidden, so the panel only rests in the two
                // states that panelExpanded tracks.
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

        // Tapping the faded area outside the panel hides it.
        mSlidingLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSlidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A pull-to-refresh reloads from the network, because initPresenter calls
                        // hideContent.
                        initPresenter();
                    }
                }
        );

        mSwipeRefreshLayout.setColorSchemeResources(R.color.accent);

        // Attaching before loadTeam lets the presenter's answer about the create button reach this
        // view.
        presenter.attachView(this);
        if(getArguments() != null) {
            team = getArguments().getParcelable("team");
        }

        // Saved state takes precedence over the arguments when the fragment is recreated.
        if (savedInstanceState != null) {
            team = savedInstanceState.getParcelable("team");
        }
        // The button stays hidden until the presenter reports that the user may create events.
        hideCreateButton();
        presenter.loadTeam(team.getTeamId());
    }

    @Override
    public void showLoader() {
        super.showLoader();
        // The swipe spinner shows only over a list that already has items; for an empty list the
        // base loader alone is shown.
        if (!adapter.isEmpty()) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }


    @Override
    public void hideLoader() {
        super.hideLoader();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onTodayNotVisible() {
        super.onTodayNotVisible();
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void setCreateButtonVisible(boolean visible) {
        if (visible) {
            showCreateButton();
        } else {
            hideCreateButton();
        }
    }

    @Override
    protected void onEventsEmpty() {
        // Each of these callbacks reports the change to the host parent, if there is one.
        highlightJumpAction();
    }

    @Override
    protected void onEventsLoaded(List<Event> events) {
        highlightJumpAction();
    }

    @Override
    public void resetEvents() {
        super.resetEvents();
        highlightJumpAction();
    }

    @Override
    protected void onEventsAdded(List<Event> events) {
        highlightJumpAction();
    }

    @Override
    protected ScheduleAttendanceView getPresenter() {
        return presenter;
    }

    @Override
    protected void initPresenter() {
        // Re-initialising means a network reload, since hideContent asks the presenter for events
        // that are not cached.
        hideContent();
    }

    @Override
    public void onSaveInstanceState(Bundle outstate) {
        super.onSaveInstanceState(outstate);
        outstate.putParcelable("team", team);
    }


    @Override
    public void onFeedItemChanged(final BaseFeedItem event) {
        updateEvent(event);
    }

    @Override
    public void showError(String title) {
        // Errors are reported to the host as well, then the message shows briefly in a snackbar.
        highlightJumpAction();
        Snackbar.make(mCoordinatorLayout, title, Snackbar.LENGTH_SHORT).show();
    }

    public void showCreateButton() {
        mCreateEventButton.setVisibility(View.VISIBLE);
        createButtonVisible = true;
    }

    public void hideCreateButton() {
        mCreateEventButton.setVisibility(View.GONE);
        createButtonVisible = false;
    }

    @Override
    public void showContent() {
        // With isForCache true the presenter reads cached events first and falls back to the
        // network if the cache read fails.
        presenter.loadEvents(team.getTeamId(), true);
    }

    @Override
    public void hideContent() {
        presenter.loadEvents(team.getTeamId(), false);
    }

    /**
     * Tells the parent fragment that the schedule changed; when there is no host parent the call
     * does nothing.
     */
    private void highlightJumpAction() {
        if (getScheduleHost() != null) {
            getScheduleHost().onScheduleChanged();
        }
    }

    private TeamScheduleHost getScheduleHost() {
        // Only a parent fragment that implements TeamScheduleHost qualifies; the activity is not
        // checked.
        if (getParentFragment() instanceof TeamScheduleHost) {
            return (TeamScheduleHost) getParentFragment();
        }
        return null;
    }

    @OnClick(R.id.add_event)
    void onAddEventClicked() {
        startActivity(EventCreationActivity.createIntent(getActivity(), team));
        // Must follow startActivity to replace the default transition with a horizontal slide-in
        // and a fade-out.
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    @Override
    protected int getEmptyStateText() {
        return R.string.empty_team_schedule;
    }
}
