/*
 * Contract for an object that holds an event, its team id, the event's tasks and roster players,
 * and per-player state, and is attached to a FullAttendanceView2. Attendance counts are read
 * separately for team players and for others, in each of attending, not attending and undecided.
 */
package com.calbetor.android_calbetor.ui.attendancenotes;

import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.domain.model.TaskAttendance;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

import java.util.List;
import java.util.Map;

public interface FullAttendanceView extends Presenter<FullAttendanceView2> {

  /**
   * Marks a player id so that isPlayerPending reports it as pending.
   */
  void markPlayerPending(String playerId);

  Task getTaskForPlayer(String playerId);

  void addOtherPlayers(List<RosterPlayer> players);

  int getOthersNotAttendingCount();

  int getPlayersUndecidedCount();

  int getOthersUndecidedCount();

  int getPlayersAttendingCount();

  int getPlayersNotAttendingCount();

  List<Task> getTasks();

  /**
   * Roster players arrive in two groups, team players and others, which match the two sets of
   * counts.
   */
  void addTeamPlayers(List<RosterPlayer> players);

  List<RosterPlayer> getRosterPlayers();

  void setTasks(List<Task> tasks);

  void setTasksById(Map<String, Task> tasks);

  void setAttendingCount(int count);

  int getOthersAttendingCount();

  void refresh();

  int indexOfTask(Task findTask);

  /**
   * shouldLoadAttendance reads this flag back.
   */
  void setLoadAttendance(boolean loadAttendance);

  int positionOfTask(Task task);

  void updateTaskAttendance(Task task, TaskAttendance.AttendanceStatus status);

  /**
   * These status checks take a player id. isPlayerPending is true while a status change for that
   * player is in flight.
   */
  boolean isPlayerPermitted(String playerId);

  boolean isPlayerEditable(String playerId);

  boolean hasTaskForPlayer(String playerId);

  boolean isPlayerPending(String playerId);

  boolean shouldLoadAttendance();

  void fetchTeam(String teamId);

  Event getEvent();

  void setEvent(Event event);

  void setTeamId(String teamId);

  String getTeamId();
}
