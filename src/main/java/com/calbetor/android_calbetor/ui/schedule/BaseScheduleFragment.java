/*
 * Base for schedule screens that list events and tasks in a sectioned RecyclerView, follow a
 * calendar widget's month and date changes, and offer a jump back to today. Subclasses supply the
 * presenter, the empty-state text and the filter. The presenter feeds showEvents, updateTask and
 * related callbacks, and the adapter's action listener sends user taps back to the presenter or to
 * other screens. A scroll listener shows an indefinite jump-to-today snackbar while today is out
 * of view. The snackbar is dismissed once today is visible again or five seconds after scrolling
 * stops. Views, the layout manager and the adapter are created in onViewCreated, and the callbacks
 * expect them to exist.
 */
package com.calbetor.android_calbetor.ui.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.domain.model.TaskAttendance;
import com.calbetor.android_calbetor.helper.DateUtils;
import com.calbetor.android_calbetor.helper.MapsIntents;
import com.calbetor.android_calbetor.ui.adapter.EventsAdapter;
import com.calbetor.android_calbetor.ui.attendancenotes.AttendanceAddNoteActivity;
import com.calbetor.android_calbetor.ui.attendancenotes.EventAttendanceActivity;
import com.calbetor.android_calbetor.ui.base.fragment.BaseFragment;
import com.calbetor.android_calbetor.ui.eventdetail.EventDetailActivity;
import com.calbetor.android_calbetor.ui.schedule.familyschedule.FamilyTaskView;
import com.calbetor.android_calbetor.ui.util.EventsSectionLayoutManager;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseScheduleFragment extends BaseFragment implements OnDateSelectedListener, OnMonthChangedListener , FamilyTaskView {

    private static final String TAG = BaseScheduleFragment.class.getSimpleName();
    @BindView(R.id.schedule_coordinator_layout) protected CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.list) protected RecyclerView mRecyclerView;
    @BindView(R.id.empty_view) protected TextView mEmptyStateView;
    @BindView(R.id.loader) protected ProgressWheel mLoader;
    @BindView(R.id.container) View mViewContainer;
    protected EventsSectionLayoutManager layoutManager;
    /**
     * Current jump-to-today snackbar; it is null before one is made and after its replacement
     * action has run.
     */
    private Snackbar snackbar;
    /**
     * Bound to the looper of the thread that constructs the fragment; the timer posts through it
     * so highlightJumpAction runs there and not on the timer thread.
     */
    private Handler handler = new Handler();
    /**
     * Cached result of adapter.hasTodayGroup(). It stays null until hideContent first asks and is
     * then kept, since nothing else here assigns it.
     */
    private Boolean showJumpToday;

    protected EventsAdapter adapter;

    @Override public void onEventDeleted(String eventId) {
        // This only ever shows the empty view; if the adapter still has items, the view's
        // visibility is left as it was.
        adapter.removeEvent(eventId);

        if (adapter.isEmpty()) {
            mEmptyStateView.setVisibility(View.VISIBLE);
        }
    }

    @Override public void onPause() {
        super.onPause();
        // Stops any fling still running so scroll callbacks stop firing once the fragment leaves
        // the foreground.
        mRecyclerView.stopScroll();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(final View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        ButterKnife.bind(this, rootView);
        mEmptyStateView.setText(getEmptyStateText());

        // The same layout manager is given to the adapter and queried for today's position by the
        // scroll logic.
        layoutManager = new EventsSectionLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Each idle state replaces this timer and any scroll movement cancels it, so the
            // highlight fires only after five seconds without movement.
            private Timer timer = new Timer();

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    timer = new Timer();
                    // TimerTask runs on a background thread, so the UI work is posted back through
                    // handler.
                    timer.schedule(new TimerTask() {
                                       @Override public void run() {
                                           handler.post(new Runnable() {
                                               @Override public void run() {
                                                   highlightJumpAction();
                                               }
                                           });
                                       }
                                   }
                        , TimeUnit.SECONDS.toMillis(5));
                }
            }

            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                timer.cancel();

                // Only vertical movement counts: with today out of view the snackbar is offered,
                // otherwise it is dismissed.
                if (dy != 0) {
                    if (!layoutManager.isTodayVisible()) {
                        showJumpToTodaySnackbar();
                    }
                    else {
                        highlightJumpAction();
                    }
                }
            }
        });
        adapter = new EventsAdapter(getActivity(), layoutManager);
        // Tap mapping: the three task actions set attendance to attending, not attending and
        // undecided. Event update opens details, event task selection opens the add-note screen,
        // event removal opens the attendance screen, and event open launches maps.
        adapter.setScheduleActionsListener(new EventsAdapter.ScheduleActionsListener() {
            @Override
            public void onTaskUpdated(Task task) {
                getPresenter().updateAttendance(task, TaskAttendance.AttendanceStatus.ATTENDING);
            }

            @Override
            public void onTaskRemoved(Task task) {
                getPresenter().updateAttendance(task, TaskAttendance.AttendanceStatus.NOT_ATTENDING);

            }

            @Override
            public void onTaskCompleted(Task task) {
                getPresenter().updateAttendance(task, TaskAttendance.AttendanceStatus.UNDECIDED);
            }

            @Override
            public void onEventUpdated(Event event) {
                openEventDetail(event);
            }

            @Override
            public void onEventTaskSelected(Event event, Task task) {
                openAddNote(event);
            }

            @Override
            public void onEventRemoved(Event event) {
                openAttendance(event);
            }

            @Override
            public void onEventOpened(Event event) {
                startActivity(MapsIntents.createMapsIntentForEvent(getContext(), event));
                getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
            }

            @Override
            public boolean matchesFilter(String itemTitle, int childrenCount) {
                return BaseScheduleFragment.this.matchesFilter(itemTitle, childrenCount);
            }
        });

        mRecyclerView.setAdapter(adapter);
    }

    private void highlightJumpAction() {
        // Does nothing when there is no snackbar or the fragment is detached, since getString
        // needs a host.
        if (snackbar != null && isAdded()) {
            // Swap in an action that drops the reference, then click it silently to dismiss the snackbar
            snackbar.setAction(getString(R.string.schedule_jump_today_action), new View.OnClickListener() {
                @Override public void onClick(View v) {
                    snackbar = null;
                }
            });
            // snackbar_action is the action button inside the support Snackbar layout.
            Button snackbarAction = (Button) snackbar.getView().findViewById(R.id.snackbar_action);
            snackbarAction.setSoundEffectsEnabled(false);
            snackbarAction.performClick();
        }
    }

    private void showJumpToTodaySnackbar() {
        // A new snackbar is made only when the adapter has a today group and no snackbar is on
        // screen, so repeated scroll events do not stack snackbars.
        if (hideContent() && !showContent()) {
            snackbar = Snackbar
                .make(getCoordinatorLayout(), getString(R.string.schedule_jump_today_label), Snackbar.LENGTH_INDEFINITE)
                .setAction(getString(R.string.schedule_jump_today_action), new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // Passing false keeps checkTodayVisibility from calling onTodayNotVisible
                        // after this explicit jump.
                        checkTodayVisibility(false);
                    }
                });
            snackbar.show();
        }
    }

    /**
     * Subclasses can override this to anchor the snackbar elsewhere.
     */
    protected CoordinatorLayout getCoordinatorLayout() {
        return mCoordinatorLayout;
    }

    private boolean showContent() {
        // True only while a snackbar exists and is on screen.
        return (snackbar != null) ? snackbar.isShown() : false;
    }

    private boolean hideContent() {
        // Returns whether the adapter had a today group when first asked; later event changes do
        // not alter the answer.
        if (showJumpToday == null) {
            showJumpToday = adapter.hasTodayGroup();
            return showJumpToday;
        }
        else {
            return showJumpToday;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches this view from the presenter at the same point where the bound views go away.
        getPresenter().detachView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected abstract void initPresenter();

    /**
     * Receives attendance changes from the adapter and the detach call from onDestroyView.
     */
    protected abstract ScheduleAttendanceView getPresenter();

    protected abstract int getEmptyStateText();

    /**
     * Hook for a non-empty list delivered without scroll, called before the adapter receives it.
     */
    protected void onEventsAdded(List<Event> events) {

    }

    protected abstract boolean matchesFilter(String item, int count);

    /**
     * Hook for a non-empty list delivered with scroll set, called before the adapter is updated.
     */
    protected void onEventsLoaded(List<Event> events) {

    }

    /**
     * Hook for an empty result with scroll set; the adapter and the empty view are left unchanged.
     */
    protected void onEventsEmpty() {

    }

    /**
     * Called by checkTodayVisibility when byScrollOnly is set and today's row is the first or last
     * visible row.
     */
    protected void onTodayNotVisible() {

    }

    /**
     * Called after a selected date was found and scrolled to.
     */
    protected void onDaySelected() {

    }

    @Override
    public void showLoader() {
        mLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        mLoader.setVisibility(View.GONE);
    }

    @Override
    public void showEvents(final List<Event> events, boolean scroll) {

        // Read before any change, so the first fill of an empty list can be told apart from later
        // loads.
        final boolean wasEmpty = adapter.getItemCount() == 0;

        // Empty results: with scroll set only the hook runs; otherwise the list is cleared and the
        // empty state shown.
        if (events == null || events.isEmpty()) {
            if (scroll) {
                onEventsEmpty();
            }
            else {
                resetEvents();
                hideLoader();
                showEmptyState();
            }
        } else {
            hideLoader();
            hideEmptyState();

            if (scroll) {
                onEventsLoaded(events);
            }
            else {
                onEventsAdded(events);
            }

            final boolean wasEmptyForScroll = wasEmpty;

            // concat subscribes to the second source only after the first completes, so the
            // closest-date search runs on the events just set. The first source emits nothing, so
            // onNext receives only the position.
            Observable.concat(
                Observable.create(new Observable.OnSubscribe<Integer>() {
                    @Override
                    public void call(Subscriber<? super Integer> subscriber) {
                        adapter.setEvents(events);
                        subscriber.onCompleted();
                    }
                }),
                Observable.create(new Observable.OnSubscribe<Integer>() {
                    @Override
                    public void call(Subscriber<? super Integer> subscriber) {
                        Calendar date = DateUtils.getCalendar();
                        subscriber.onNext(adapter.findClosestDatePosition(date.getTime(), true));
                        subscriber.onCompleted();
                    }
                }))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "showAllEvents", e);
                    }

                    @Override
                    public void onNext(Object posObj) {
                        // The emitted Integer is unboxed here; the raw Subscriber passes it in as
                        // Object.
                        final int position = (int) posObj;

                        adapter.snapshotGroups();
                        // Scrolling and the entry animation happen only when the list was empty
                        // before, so later reloads keep the user's position.
                        if (wasEmptyForScroll) {
                            mRecyclerView.scrollToPosition(position);
                            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.show_from_bottom);
                            mRecyclerView.startAnimation(animation);
                        }
                    }

                });
        }

    }

    public void showEmptyState() {
        mEmptyStateView.setVisibility(View.VISIBLE);
    }

    public void hideEmptyState() {
        mEmptyStateView.setVisibility(View.GONE);
    }

    @Override
    public void resetEvents() {
        adapter.clear();
    }

    @Override
    public void updateTaskAttendance(Task task) {
        // The cast throws ClassCastException for a Task that is not a TaskAttendance.
        adapter.updateAttendance((TaskAttendance) task);
    }

    @Override
    public void updateTask(Task task) {
        adapter.updateTask(task);
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {

        int position = adapter.findDatePosition(date.getDate());

        // A negative position means the adapter has no row for that month.
        if (position >= 0 ) {
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

            // A target below the first visible row is moved one row further down; for example,
            // first visible 10 and target 25 give 26.
            if (firstVisibleItem < position) {
                position += 1;
            }

            // Within 40 rows the move is animated, otherwise it jumps: 26 from 10 is 16 rows and
            // scrolls smoothly, while 101 from 10 is 91 rows and jumps.
            if (Math.abs(position - firstVisibleItem) < 40) {
                mRecyclerView.smoothScrollToPosition(position);
            } else {
                layoutManager.scrollToPosition(position);
            }
        }
        else {
            Log.w(TAG, String.format("There's no events from month %s in the adapter!", date.toString()));
        }

    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {

        // Only selections are handled. The same shift-by-one and 40-row rule as onMonthChanged
        // apply, but the far case scrolls the RecyclerView itself, and onDaySelected runs only
        // when a position was found.
        if (selected) {
            int position = adapter.findClosestDatePosition(date.getDate(), false);

            if (position >= 0) {
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                if (firstVisibleItem < position) {
                    position += 1;
                }

                if (Math.abs(firstVisibleItem - position) < 40) {
                    mRecyclerView.smoothScrollToPosition(position);
                } else {
                    mRecyclerView.scrollToPosition(position);
                }

                onDaySelected();
            }
            else {
                Log.w(TAG, String.format("There's no events from day %s in the adapter!", date.toString()));
            }

        }

    }

    public void updateEvent(BaseFeedItem baseFeedItem) {
        // An Event is updated in the adapter. Then every entry in the list from getAllEvents with
        // the same getSipId value is removed and the new event is appended. Other item types only
        // refresh the empty state.
        if (baseFeedItem instanceof Event) {
            Event event = (Event) baseFeedItem;
            adapter.updateEvent(event);

            List<Event> events = adapter.getAllEvents();

            Iterator<Event> it = events.iterator();
            while (it.hasNext()) {
                Event eventObj = it.next();
                if (eventObj.getSipId().equals(event.getSipId())) {
                    it.remove();
                }
            }
            events.add(event);
        }

        // The empty state follows the adapter in both directions afterwards.
        if (adapter.isEmpty()) {
            showEmptyState();
        }
        else {
            hideEmptyState();
        }
    }

    /**
     * Scrolls to today, then calls onTodayNotVisible when called with byScrollOnly set and today's
     * row is at either edge of the visible range.
     */
    public void checkTodayVisibility(boolean byScrollOnly) {

        layoutManager.scrollToToday();
        int lastPosition = layoutManager.getTodayPosition();

        // A today position equal to the item count points one past the end, so it is pulled back
        // to the last row; with 20 items, 20 becomes 19.
        if (lastPosition >= 0 && lastPosition == adapter.getItemCount()) {
            lastPosition -= 1;
        }

        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        if (byScrollOnly && (firstVisibleItem == lastPosition || lastVisibleItem == lastPosition)) {
            onTodayNotVisible();
        }

    }

    private void openEventDetail(Event event) {
        // The tap is recorded with the event's id before navigating.
        SipApplication.getInstance().getDomainManager().trackEventWithStringValue("Navigation", "Tap", "Selected.Event", event.getSipId(), null);
        Intent intent = new Intent(getActivity(), EventDetailActivity.class);
        intent.putExtra("event", event);
        startActivity(intent);

        // Applied right after starting the activity, so the new screen slides in while this one
        // fades out.
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    private void openAddNote(Event event) {
        AttendanceAddNoteActivity.startAddNote(getContext(), event);
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

    private void openAttendance(Event event) {
        startActivity(EventAttendanceActivity.createIntent(getActivity(), event, true));
        getActivity().overridePendingTransition(R.anim.slide_in_horizontal, android.R.anim.fade_out);
    }

}
