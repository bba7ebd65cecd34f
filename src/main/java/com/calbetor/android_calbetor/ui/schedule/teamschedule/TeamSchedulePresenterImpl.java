/*
 * Loads a team's events for TeamScheduleView, from the cache or the network, tells the view
 * whether to show the create button, and sends attendance changes. loadEvents records the team id,
 * which later filters EventBus messages and drives the network fallback when the cache read fails.
 * attachView and detachView pair the view reference with registration on the default EventBus, and
 * each view call is guarded by isViewAttached, so results that arrive after detach are dropped.
 * Successful attendance updates are also posted on the bus.
 */
package com.calbetor.android_calbetor.ui.schedule.teamschedule;

import android.content.Context;

import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.event.EventSettingsUpdater;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.interactor.AttendanceUseCase;
import com.calbetor.android_calbetor.domain.team.EventsInteractor;
import com.calbetor.android_calbetor.domain.team.TeamFavoriteInteractor;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.domain.model.TaskAttendance;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import de.greenrobot.event.EventBus;

import java.util.List;

public class TeamSchedulePresenterImpl extends BasePresenter implements EventSettingsUpdater.SettingsCallback,
        TeamFavoriteInteractor.FavoriteCallback,
        EventsInteractor.CachedEventsCallback, AttendanceUseCase.AttendanceCallback,TeamSchedulePresenter {

    private static final String TAG = TeamSchedulePresenterImpl.class.getCanonicalName();

    /**
     * Null while detached; set by attachView.
     */
    private TeamScheduleView view;
    private EventsInteractor eventRepository;
    private AttendanceUseCase attendanceRepository;
    private EventSettingsUpdater taskRepository;

    private final TeamFavoriteInteractor teamRepository;
    private final AppEventSender permissionChecker;

    /**
     * Team id from the latest loadEvents call; null until the first one.
     */
    private String teamId;

    /**
     * Network results reach onEventsLoaded and onEventsError through this callback. The presenter
     * registers on the EventBus, which rejects a subscriber with public one-argument methods named
     * onEvent... that are not bus handlers, so those two methods are not public.
     */
    private final EventsInteractor.EventsCallback eventsCallback = new EventsInteractor.EventsCallback() {
        @Override
        public void onEventsLoaded(List<Event> eventList) {
            TeamSchedulePresenterImpl.this.onEventsLoaded(eventList);
        }

        @Override
        public void onEventsError(String message) {
            TeamSchedulePresenterImpl.this.onEventsError(message);
        }
    };

    public TeamSchedulePresenterImpl(Context context,
                                     AppEventSender permissionChecker,
                                     EventsInteractor eventRepository,
                                     AttendanceUseCase attendanceRepository,
                                     EventSettingsUpdater taskRepository,
                                     TeamFavoriteInteractor teamRepository) {
        super(context);
        this.teamRepository = teamRepository;
        this.permissionChecker = permissionChecker;
        this.eventRepository = eventRepository;
        this.attendanceRepository = attendanceRepository;
        this.taskRepository = taskRepository;
    }

    @Override
    public void loadTeam(String id) {
        // The presenter itself is passed as the callback for the team lookup.
        teamRepository.execute(id, this);
    }

    @Override
    public void detachView() {
        view = null;
        // The isRegistered checks keep registration single and balanced across repeated attaches
        // and detaches.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void attachView(TeamScheduleView view) {
        this.view = view;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void loadEvents(String id,boolean isForCache) {
        if (isViewAttached(view)) {
            view.showLoader();
        }
        // Stored before loading so that the cache-error fallback and the bus filters use this
        // team.
        this.teamId = id;
        if (isForCache) {
            // The cache path reports to this presenter directly; the network path reports through
            // eventsCallback.
            eventRepository.loadCachedEvents(id, this);
        } else {
            eventRepository.loadEvents(id,eventsCallback);
        }
        
    }

    @Override
    public void updateAttendance(Task task, TaskAttendance.AttendanceStatus status) {
        attendanceRepository.updateAttendance(task, status, this);
    }

    private void onEventsLoaded(List<Event> events) {
        if (isViewAttached(view)) {
            view.hideLoader();
            view.showEvents(events, false);
        }
    }

    private void onEventsError(String message) {
        if (isViewAttached(view)) {
            view.hideLoader();
            view.showError(message);
        }
    }

    @Override
    public void onCachedEventsLoaded(List<Event> events) {
        if (isViewAttached(view)) {
            view.hideLoader();
            // A null or empty cache hides the loader but leaves the view's list unchanged and
            // starts no network load.
            if (events != null && !events.isEmpty()) {
                view.showEvents(events, true);
            }
        }
    }

    @Override
    public void onCachedEventsError(String message) {
        // A failed cache read falls back to the network for the last requested team; the loader
        // shown by loadEvents stays on until that result arrives.
        eventRepository.loadEvents(teamId,eventsCallback);
    }

    @Override
    public void onAttendanceUpdated(Task task) {
        if (isViewAttached(view)) {
            view.updateTaskAttendance(task);
        }
        // Posted even when no view is attached; while registered, this presenter also receives it
        // through its own TaskHolder handler.
        EventBus.getDefault().post(new EventMessages.TaskHolder(task));
    }

    @Override
    public void onAttendanceFailed(Task task, String error) {
        if (isViewAttached(view)) {
            view.updateTask(task);
            view.showError(error);
        }
    }

    @Override
    public boolean hasPermission(String id,int userPermission) {
        return permissionChecker.canSend(id, userPermission);
    }

    /**
     * EventBus calls these handlers on the main thread and picks one by the message type.
     */
    public void onEventMainThread(EventMessages.TaskHolder event) {
        if (event.task.getType().equals("attendance") && isViewAttached(view)) {
            view.updateTaskAttendance(event.task);
        }
    }

    public void onEventMainThread(EventMessages.EventHolder event) {
        // Only items belonging to the current team are forwarded.
        if (isViewAttached(view) && event.event.getTeamId().equals(teamId)) {
            view.onFeedItemChanged(event.event);
        }
    }
    public void onEventMainThread(EventMessages.StringPair event) {
        if (event.teamId.equals(teamId) && isViewAttached(view)) {
            view.onEventDeleted(event.eventId);
        }
    }

    @Override
    public void onResult(boolean isAdmin) {
        if (isViewAttached(view)) {
            // isAdmin alone decides whether the create-event button shows.
            view.setCreateButtonVisible(isAdmin);
        }
    }

    @Override
    public void onFavoriteError(String error) {

    }

    @Override
    public void onSettingsUpdated(String eventId) {

    }

    @Override
    public void onSettingsUpdateFailed(String error) {

    }

}
