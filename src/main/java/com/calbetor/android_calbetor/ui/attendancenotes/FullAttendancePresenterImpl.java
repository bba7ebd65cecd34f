/*
 * Holds the attendance screen's state: roster rows in insertion order, a player-id-to-task map,
 * sets of pending and permitted ids, the event and the team id. Team fetches, event refreshes and
 * attendance updates go to injected services with this object as the callback. Their results reach
 * the FullAttendanceView2 only while one is attached. The adapter reads this state through
 * FullAttendanceView for binding and counting. Each task that comes back passes through
 * indexOfTask, which stores it, clears the player's pending mark and replaces it in the event's
 * task list. setEvent and setTeamId must come before refresh, indexOfTask and setAttendingCount.
 */
package com.calbetor.android_calbetor.ui.attendancenotes;

import android.content.Context;

import com.calbetor.android_calbetor.domain.events.EventMessages.TaskHolder;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.interactor.AttendanceUseCase;
import com.calbetor.android_calbetor.domain.event.EventDataFetcher;
import com.calbetor.android_calbetor.domain.interactor.player.PlayerLookup;
import com.calbetor.android_calbetor.domain.team.SmartTeamInteractor;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.domain.model.TaskAttendance;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.presenter.BasePresenter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class FullAttendancePresenterImpl extends BasePresenter
        implements EventDataFetcher.FetchEventCallback,
        SmartTeamInteractor.SmartTeamCallback,
        AttendanceUseCase.AttendanceCallback, FullAttendanceView {

    /**
     * Players this lookup has cached when they are added join permittedPlayerIds.
     */
    private PlayerLookup playerChecker;
    /**
     * Only used by setAttendingCount, whose result decides whether every row is editable.
     */
    private final AppEventSender permissionManager;
    private SmartTeamInteractor teamService;
    private EventDataFetcher eventService;
    private AttendanceUseCase attendanceService;


    /**
     * Its order is the adapter's row order: positionOfTask and indexOfTask return indexes into
     * this list.
     */
    private List<RosterPlayer> rosterPlayers = new ArrayList<>();

    private Event event;
    private String teamId;
    /**
     * Set by setTasks or by a finished event fetch; kept apart from taskMap, which drives the rows
     * and counts.
     */
    private List<Task> tasks;
    private boolean loadAttendance;
    /**
     * Keyed by player id. A missing key is read as no task, which the undecided counts treat as
     * undecided.
     */
    private Map<String, Task> taskMap = new HashMap<>();
    /**
     * Ids with a change request in flight: markPlayerPending adds an id, and indexOfTask or
     * positionOfTask removes it when a task for that id arrives.
     */
    private Set<String> updatedPlayerIds = new TreeSet<>();
    /**
     * Every id already added to rosterPlayers, so a player passed to both addTeamPlayers and
     * addOtherPlayers is added once, with the role of whichever call came first.
     */
    private Set<String> addedPlayerIds = new HashSet<>();
    private Set<String> permittedPlayerIds = new TreeSet<>();

    /**
     * Set by setAttendingCount. While true, every row is editable whatever permittedPlayerIds
     * holds.
     */
    private boolean hasEditPermission = false;

    @Override
    public void attachView(FullAttendanceView2 view1) {
        view = view1;
    }

    /**
     * Starts the smart team fetch for the given team id; the result arrives in onTeam or
     * onSmartTeamError.
     */
    @Override
    public void fetchTeam(String teamId) {
        if (isViewAttached(view)) {
            view.showProgress();
        }
        // The fetch starts even with no view attached; onTeam and onSmartTeamError then drop the
        // result through their attach checks.
        teamService.fetchSmartTeam(teamId, this);
    }

    @Override
    public void detachView() {
        view = null;
    }

    private FullAttendanceView2 view;

    public FullAttendancePresenterImpl(Context context, PlayerLookup playerChecker,
                                       AppEventSender appEventSender,
                                       SmartTeamInteractor smartTeamInteractor,
                                       AttendanceUseCase attendanceUseCase,
                                       EventDataFetcher eventDataFetcher) {
        super(context);

        this.playerChecker = playerChecker;
        this.permissionManager = appEventSender;
        this.teamService = smartTeamInteractor;
        this.eventService = eventDataFetcher;
        this.attendanceService = attendanceUseCase;
    }

    @Override
    public void onTeam(Team smartTeam) {
        if (isViewAttached(view)) {
            view.hideProgress();
            view.showRoster(smartTeam.getRoster());
        }

    }

    @Override
    public void onSmartTeamError(String message) {
        if (isViewAttached(view)) {
            view.hideProgress();
            view.showMessage(message);
        }
    }


    @Override
    public void onAttendanceUpdated(Task newTask) {
        if (isViewAttached(view)) {
            view.showTaskUpdated(newTask);
        }
        // Posted on the default EventBus whether or not a view is attached, so other subscribers
        // learn of the update even when this screen is gone.
        EventBus.getDefault().post(new TaskHolder(newTask));
    }

    @Override
    public void onAttendanceFailed(Task newTask, String reason) {
        if (isViewAttached(view)) {
            view.showTaskError(newTask);
        }
    }

    @Override
    public void updateTaskAttendance(Task task, TaskAttendance.AttendanceStatus attending) {
        // The result comes back through onAttendanceUpdated or onAttendanceFailed on this object.
        attendanceService.updateAttendance(task, attending, this);
    }

    /**
     * Returns the same flag that refresh checks, so refresh only fetches after
     * setLoadAttendance(true).
     */
    @Override
    public boolean shouldLoadAttendance() {
        return loadAttendance;
    }

    @Override
    public void setLoadAttendance(boolean loadAttendance) {
        this.loadAttendance = loadAttendance;
    }


    /**
     * Needs setEvent and setTeamId first; a null event throws here.
     */
    @Override
    public void refresh() {
        if (loadAttendance) {
            eventService.fetchEventData(event.getSipId(), teamId, this);
        }
    }

    @Override
    public void onEventDataFetched(Event ev) {
        tasks = ev.getTasks();
        if (isViewAttached(view)) {
            view.showTasks();
        }
    }

    @Override
    public void onEventFetchFailed(String msg) {
        if (isViewAttached(view)) {
            view.showMessage(msg);
        }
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
    public String getTeamId() {
        return teamId;
    }

    @Override
    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    @Override
    public List<Task> getTasks() {
        return tasks;
    }

    @Override
    public void setTasks(List<Task> tasks) {
        this.tasks = tasks;
    }

    @Override
    public List<RosterPlayer> getRosterPlayers() {
        return rosterPlayers;
    }

    @Override
    public boolean isPlayerEditable(String playerId) {
        // For example, with hasEditPermission false, only a player whose id is in
        // permittedPlayerIds can be edited. With it true, every player can.
        return hasEditPermission || permittedPlayerIds.contains(playerId);
    }

    @Override
    public boolean hasTaskForPlayer(String playerId) {
        return taskMap.containsKey(playerId);
    }

    @Override
    public Task getTaskForPlayer(String playerId) {
        return taskMap.get(playerId);
    }

    @Override
    public boolean isPlayerPermitted(String playerId) {
        return permittedPlayerIds.contains(playerId);
    }

    @Override
    public boolean isPlayerPending(String playerId) {
        return updatedPlayerIds.contains(playerId);
    }

    @Override
    public void markPlayerPending(String playerId) {
        updatedPlayerIds.add(playerId);
    }


    @Override
    public void addOtherPlayers(List<RosterPlayer> players) {
        if (rosterPlayers == null) {
            rosterPlayers = new ArrayList<>();
        }
        // A null list is treated as empty, so nothing is added.
        if (players == null) {
            players = new ArrayList<>();
        }
        for (RosterPlayer p : players) {
            // For example, if id "a" first came through addTeamPlayers as PLAYER, passing it here
            // is skipped and it keeps the PLAYER role.
            if (!addedPlayerIds.contains(p.getPlayerId())) {
                // Sets the role on the caller's own object, which is the same object stored in
                // rosterPlayers.
                p.setPlayerType(RosterPlayer.PlayerRole.OTHER);
                rosterPlayers.add(p);
                addedPlayerIds.add(p.getPlayerId());
                // The cache check happens once, when the player is added; players cached later do
                // not become permitted.
                if (playerChecker.hasCachedPlayer(p.getPlayerId())
                        && !permittedPlayerIds.contains(p.getPlayerId())) {
                    permittedPlayerIds.add(p.getPlayerId());
                }
            }
        }
    }


    /**
     * Adds players with role PLAYER, with the same null and duplicate rules as addOtherPlayers.
     */
    @Override
    public void addTeamPlayers(List<RosterPlayer> players) {
        if (rosterPlayers == null) {
            rosterPlayers = new ArrayList<>();
        }
        if (players == null) {
            players = new ArrayList<>();
        }
        for (RosterPlayer p : players) {
            if (!addedPlayerIds.contains(p.getPlayerId())) {
                p.setPlayerType(RosterPlayer.PlayerRole.PLAYER);
                rosterPlayers.add(p);
                addedPlayerIds.add(p.getPlayerId());
                if (playerChecker.hasCachedPlayer(p.getPlayerId())
                        && !permittedPlayerIds.contains(p.getPlayerId())) {
                    permittedPlayerIds.add(p.getPlayerId());
                }
            }
        }
    }


    /**
     * Keeps the caller's map itself, so indexOfTask's puts also show up in that map; a null map
     * makes the count methods and hasTaskForPlayer throw.
     */
    @Override
    public void setTasksById(Map<String, Task> tasksById) {
        taskMap = tasksById;
    }

    @Override
    public int getPlayersUndecidedCount() {
        int count = 0;
        for (RosterPlayer player : rosterPlayers) {
            if (player.getPlayerType() == RosterPlayer.PlayerRole.PLAYER) {
                if (taskMap.containsKey(player.getPlayerId())) {
                    // If task does not exist then these are undecided
                    if (((TaskAttendance) taskMap.get(player.getPlayerId())).getStatus() == TaskAttendance.AttendanceStatus.UNDECIDED) {
                        count++;
                    }
                } else {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Same rule as getPlayersUndecidedCount, applied to OTHER-role rows.
     */
    @Override
    public int getOthersUndecidedCount() {
        int count = 0;
        for (RosterPlayer player : rosterPlayers) {
            if (player.getPlayerType() == RosterPlayer.PlayerRole.OTHER) {
                if (taskMap.containsKey(player.getPlayerId())) {
                    // If task does not exist then these are undecided
                    if (((TaskAttendance) taskMap.get(player.getPlayerId())).getStatus() == TaskAttendance.AttendanceStatus.UNDECIDED) {
                        count++;
                    }
                } else {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    public int getPlayersAttendingCount() {
        int count = 0;
        for (RosterPlayer player : rosterPlayers) {
            if (player.getPlayerType() == RosterPlayer.PlayerRole.PLAYER) {
                if (taskMap.containsKey(player.getPlayerId())) {
                    if (((TaskAttendance) taskMap.get(player.getPlayerId())).getStatus() == TaskAttendance.AttendanceStatus.ATTENDING) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    @Override
    public int getOthersAttendingCount() {
        int count = 0;
        for (RosterPlayer player : rosterPlayers) {
            if (player.getPlayerType() == RosterPlayer.PlayerRole.OTHER) {
                if (taskMap.containsKey(player.getPlayerId())) {
                    if (((TaskAttendance) taskMap.get(player.getPlayerId())).getStatus() == TaskAttendance.AttendanceStatus.ATTENDING) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    @Override
    public int getPlayersNotAttendingCount() {
        int count = 0;
        for (RosterPlayer player : rosterPlayers) {
            if (player.getPlayerType() == RosterPlayer.PlayerRole.PLAYER) {
                if (taskMap.containsKey(player.getPlayerId())) {
                    if (((TaskAttendance) taskMap.get(player.getPlayerId())).getStatus() == TaskAttendance.AttendanceStatus.NOT_ATTENDING) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    @Override
    public int getOthersNotAttendingCount() {
        int count = 0;
        for (RosterPlayer player : rosterPlayers) {
            if (player.getPlayerType() == RosterPlayer.PlayerRole.OTHER) {
                if (taskMap.containsKey(player.getPlayerId())) {
                    if (((TaskAttendance) taskMap.get(player.getPlayerId())).getStatus() == TaskAttendance.AttendanceStatus.NOT_ATTENDING) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    @Override
    public int indexOfTask(Task task) {
        String playerId = task.getPlayerId();
        if (updatedPlayerIds.contains(playerId)) {
            updatedPlayerIds.remove(playerId);
        }
        taskMap.put(playerId, task);

        int index = 0;
        boolean found = false;
        for (RosterPlayer p : rosterPlayers) {
            if (p.getPlayerId().equals(playerId)) {
                found = true;
                break;
            }
            index++;
        }
        // Only the first task with the same player id is replaced; if none matches, the event's
        // list is left as it was and nothing is appended.
        for (int i = 0; i < event.getTasks().size(); i++) {
            if (event.getTasks().get(i).getPlayerId().equals(task.getPlayerId())) {
                event.getTasks().set(i, task);
                break;
            }
        }
        return found == false ? -1 : index;
    }

    @Override
    public int positionOfTask(Task task) {
        String playerId = task.getPlayerId();
        if (updatedPlayerIds.contains(playerId)) {
            updatedPlayerIds.remove(playerId);
        }
        int index = 0;
        boolean found = false;
        for (RosterPlayer p : rosterPlayers) {
            if (p.getPlayerId().equals(playerId)) {
                found = true;
                break;
            }
            index++;
        }
        return found == false ? -1 : index;
    }

    @Override
    public void setAttendingCount(int size) {
        // Asks the sender with the current teamId, so setTeamId must come first. The answer
        // switches edit rights on or off for every row at once.
        hasEditPermission = permissionManager.canSend(teamId, size);
    }
}
