/*
 * Drives the event info screen by starting lookups on several interactors, passing itself as the
 * callback each time, and pushing the results to the attached view. The loaded Event and the
 * attendance list are the shared state. `onEventDataFetched` stores the event and re-syncs any
 * existing attendance. `loadAttendance` requires an event and leads to `onTeam`, which rebuilds
 * the list from the roster and overlays the event's attendance tasks. `saveAttendance` and
 * `onAttendanceFailed` then edit that list in place. View updates are skipped while no view is
 * attached, but the state changes still happen.
 */
package com.calbetor.android_calbetor.ui.eventdetail.info;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.calbetor.android_calbetor.domain.event.EventDataFetcher;
import com.calbetor.android_calbetor.domain.event.TaskStatusUpdater;
import com.calbetor.android_calbetor.domain.geocoding.VenueLocationInteractor;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.interactor.AttendanceUseCase;
import com.calbetor.android_calbetor.domain.interactor.player.PlayerLookup;
import com.calbetor.android_calbetor.domain.team.SmartTeamInteractor;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.domain.model.TaskAttendance;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.UniqueArrayList;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import java.util.List;

/**
 * Presenter for loading the details of a particular event.
 */
public class EventInfoPresenterImpl extends
        BasePresenter implements
        EventDataFetcher.FetchEventCallback,
        SmartTeamInteractor.SmartTeamCallback,
        VenueLocationInteractor.VenueLocationCallback,
        AttendanceUseCase.AttendanceCallback,
        TaskStatusUpdater.TaskStatusCallback,
        EventInfoPresenter {
    /**
     * Used only by `canEditAttendance`, through `canSend`.
     */
    private final AppEventSender permissionUseCase;
    private EventDataFetcher rosterUseCase;
    private TaskStatusUpdater taskUseCase;
    /**
     * Filters both roster players and event attendance tasks, keeping only user ids for which it
     * reports a cached player.
     */
    private PlayerLookup eligibilityChecker;
    private AttendanceUseCase updateTaskUseCase;
    private VenueLocationInteractor eventUseCase;
    private SmartTeamInteractor teamAttendanceUseCase;

    private EventInfoView view;
    /**
     * This stays null until the first `onTeam`. `saveAttendance`, and `onAttendanceFailed` when
     * given an attendance task, use it without a null check, so attendance must be loaded before
     * either is called.
     */
    private List<TaskAttendance> attendances;
    /**
     * Set by `setEvent` or `onEventDataFetched`. `onTeam` and `addRosterPlayers` read it
     * unchecked, so an event must be present by the time the team arrives.
     */
    private Event event;

    public EventInfoPresenterImpl(final Context context,
                                  final AppEventSender eventUseCase,
                                  final EventDataFetcher rosterUseCase,
                                  final TaskStatusUpdater taskUseCase,
                                  final PlayerLookup permissionRepository,
                                  final AttendanceUseCase updateAttendanceUseCase,
                                  final SmartTeamInteractor fetchTeamUseCase,
                                  final VenueLocationInteractor fetchVenueUseCase) {
        super(context);
        this.permissionUseCase = eventUseCase;
        this.rosterUseCase = rosterUseCase;
        this.taskUseCase = taskUseCase;
        this.eligibilityChecker = permissionRepository;
        this.updateTaskUseCase = updateAttendanceUseCase;
        this.eventUseCase = fetchVenueUseCase;
        this.teamAttendanceUseCase = fetchTeamUseCase;
    }

    @Override
    public void detachView() {
        // After detaching, callbacks still update `event` and `attendances` but no longer reach a
        // view.
        view = null;
    }

    @Override
    public void attachView(EventInfoView view) {
        this.view = view;
    }

    @Override
    public boolean canEditAttendance(String teamId, int userId) {
        return permissionUseCase.canSend(teamId, userId);
    }

    @Override
    public void loadVenueLocation(String address) {
        eventUseCase.loadVenueLocation(address, this);
    }

    @Override
    public void loadEventData(String eventId, String teamId) {
        // The result arrives later in `onEventDataFetched` or `onEventFetchFailed`.
        rosterUseCase.fetchEventData(eventId, teamId, this);
    }

    @Override
    public void loadTask(Task task) {
        // The outcome comes back through `onTaskStatusUpdated` or `onTaskStatusUpdateFailed`.
        taskUseCase.updateTaskStatus(task, this);
    }

    @Override
    public void onTaskStatusUpdated(Task task) {
        if (isViewAttached(view)) {
            view.showTaskAccepted(task);
        }
    }

    @Override
    public void onTaskStatusUpdateFailed(Task task, String message) {
        if (isViewAttached(view)) {
            // On failure the view is given the task to redraw first, and then the message.
            view.showTaskUpdated(task);
            view.showMessage(message);
        }
    }

    @Override
    public void onVenueLocationLoaded(LatLng latLng) {
        if (isViewAttached(view)) {
            view.showLocation(latLng);
        }
    }

    @Override
    public void onVenueLocationError(String message) {
        if (isViewAttached(view)) {
            // On venue lookup failure, the error message is shown and the map hidden.
            view.showLocationError(message);
        }
    }

    @Override
    public void onEventDataFetched(Event event) {
        // The event is stored before the view check, so `getEvent` and later attendance work see
        // it even while detached.
        this.event = event;
        if (isViewAttached(view)) {
            view.showEvent(event);
        }
        // Re-applies statuses from the fresh event to an attendance list that already exists.
        // Before the first `onTeam` this returns at once.
        syncAttendance(this.event);
    }

    @Override
    public void onEventFetchFailed(String message) {
        if (isViewAttached(view)) {
            view.showMessage(message);
        }
    }

    @Override
    public void onTeam(Team team) {
        // The existing list object is cleared rather than replaced, so a list already handed to
        // `showAttendance` is the same object and sees the rebuild.
        if (attendances != null) {
            attendances.clear();
        } else {
            attendances = new UniqueArrayList<>();
        }
        // With no roster the list stays empty, because the overlay below only replaces existing
        // entries and never adds new ones.
        if (team.getRoster() != null) {
            addRosterPlayers(team.getRoster().getPlayers());
            addRosterPlayers(team.getRoster().getStaff());
        }
        // Swaps each roster placeholder for the event's real attendance task, finding the
        // placeholder through TaskAttendance equality. For example, with cached roster ids 5 and 7
        // and an event task for user 7, the placeholder for 7 is replaced by that task and keeps
        // its status, while 5 stays UNDECIDED.
        for (Task task : event.getTasks()) {
            if (task instanceof TaskAttendance) {
                TaskAttendance attendance = (TaskAttendance) task;
                if (eligibilityChecker.hasCachedPlayer(attendance.getUserId())) {
                    int taskIndex = attendances.indexOf(attendance);
                    if (taskIndex != -1) {
                        attendances.set(taskIndex, attendance);
                    }
                }
            }
        }
        if (isViewAttached(view)) {
            view.showAttendance(attendances);
        }
    }

    @Override
    public void onSmartTeamError(String message) {
        // The attendance error view replaces the loader. The error message is not shown.
        if (isViewAttached(view)) {
            view.showAttendanceError();
        }
    }

    /**
     * For each list entry, copies only the status, not the notes, from the first event attendance
     * task with an equal user id. Entries without a matching task keep their current status.
     */
    public void syncAttendance(final Event event) {
        if (attendances == null) {
            return;
        }
        for (TaskAttendance userAttendance : attendances) {
            for (Task task : event.getTasks()) {
                if (task instanceof TaskAttendance) {
                    if (task.getUserId().equals(userAttendance.getUserId())) {
                        userAttendance.setStatus(((TaskAttendance) task).getStatus());
                        break;
                    }
                }
            }
        }
        if (isViewAttached(view)) {
            view.showAttendance(attendances);
        }
    }

    @Override
    public void saveAttendance(final TaskAttendance detailAttendance) {
        // Only applies the change locally and calls no interactor. The first list entry with an
        // equal user id gets the new status. Then the event's matching attendance task gets both
        // status and notes. If no list entry matches, nothing changes, but the view is still
        // redrawn.
        TaskAttendance updatedTask;
        boolean found = false;
        for (TaskAttendance userAttendance : attendances) {
            if (detailAttendance.getUserId().equals(userAttendance.getUserId())) {
                userAttendance.setStatus(detailAttendance.getStatus());
                for (Task eventTask : event.getTasks()) {
                    if (eventTask instanceof TaskAttendance) {
                        if (eventTask.getUserId().equals(userAttendance.getUserId())) {
                            updatedTask = (TaskAttendance) eventTask;
                            updatedTask.setStatus(detailAttendance.getStatus());
                            updatedTask.setNotes(detailAttendance.getNotes());
                            found = true;
                            break;
                        }
                    }
                }
                if (!found) {
                    // When the event has no task for this user, the list entry itself is added, so
                    // from then on the event and the list share one object. Only the status from
                    // `detailAttendance`, not its notes, was copied onto that entry.
                    event.getTasks().add(userAttendance);
                }
                // Stops after the first matching list entry, so `found` only ever reflects that
                // one entry.
                break;
            }
        }
        if (isViewAttached(view)) {
            view.showAttendance(attendances);
        }
    }

    @Override
    public void onAttendanceFailed(Task task, String message) {
        // Puts the task from the failure callback back into the list at its matching position
        // before redrawing. Any other kind of task only triggers the redraw and the message.
        if (task instanceof TaskAttendance) {
            TaskAttendance attendance = (TaskAttendance) task;
            int taskIndex = attendances.indexOf(attendance);
            if (taskIndex != -1) {
                attendances.set(taskIndex, attendance);
            }
        }
        if (isViewAttached(view)) {
            view.showAttendance(attendances);
            view.showMessage(message);
        }
    }

    @Override
    public void onAttendanceUpdated(Task task) {
        //Do Nothing
    }

    private void addRosterPlayers(final List<RosterPlayer> players) {
        // Each cached player becomes an UNDECIDED placeholder stamped with the event's id and
        // date, which is why `event` must be non-null here. Players the checker has not cached are
        // skipped.
        for (RosterPlayer rosterPlayer : players) {
            if (eligibilityChecker.hasCachedPlayer(rosterPlayer.getId())) {
                TaskAttendance rosterAttendance = new TaskAttendance();
                rosterAttendance.setStatus(TaskAttendance.AttendanceStatus.UNDECIDED);
                rosterAttendance.setFirstName(rosterPlayer.getFirstName());
                rosterAttendance.setLastName(rosterPlayer.getLastName());
                rosterAttendance.setEventId(event.getId());
                rosterAttendance.setUserId(rosterPlayer.getId());
                rosterAttendance.setDate(event.getDate());
                rosterAttendance.setLocal(true);
                rosterAttendance.setImageUrl(rosterPlayer.getImageUrl());
                rosterAttendance.setJerseyNumber(rosterPlayer.getJerseyNumber());

                attendances.add(rosterAttendance);
            }
        }
    }

    @Override
    public void updateTaskStatus(Task task, TaskAttendance.AttendanceStatus status) {
        // The result comes back through `onAttendanceUpdated`, which does nothing, or
        // `onAttendanceFailed`.
        updateTaskUseCase.updateAttendance(task, status, this);
    }

    @Override
    public Event getEvent() {
        return event;
    }

    @Override
    public void setEvent(Event event) {
        this.event = event;
    }

    @Override
    public void loadAttendance() {
        // This is a precondition: without an event there is no team id to fetch, and `onTeam`
        // would later need the event.
        if (event == null) {
            throw new RuntimeException("Event must be set before");
        }
        if (isViewAttached(view)) {
            // The loading state stays until `onTeam` shows the attendance or `onSmartTeamError`
            // shows the error view.
            view.showLoading();
        }
        teamAttendanceUseCase.fetchSmartTeam(event.getTeamId(), this);
    }
}
