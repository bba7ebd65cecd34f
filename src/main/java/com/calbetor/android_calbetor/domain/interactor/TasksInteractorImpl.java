/*
 * Loads tasks, filters them down to the ones to show, and sorts them for a callback. getTasks
 * reads the task store first and falls back to the user API when the store is empty.
 * getCachedTasks always asks the API, saves the result into the store under the current user's id,
 * and passes the list on unfiltered. filterTasks keeps tasks by kind, feature flags, attendance
 * state and a team permission check, then orders them by sort key. Only the latest getTasks
 * subscription is kept.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.cache.TaskStore2;
import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.domain.model.TaskAttendance;
import com.calbetor.android_calbetor.domain.model.TaskStore;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TasksInteractorImpl implements TasksInteractor {

  private UserApi repository;
  private final AppEventSender permissionChecker;
  private TaskStore2 cache;
  private CurrentUserProvider session;
  /**
   * Handle of the running getTasks load, unsubscribed before the next one starts.
   */
  private Subscription tasksLoad;

  public TasksInteractorImpl(UserApi repository, AppEventSender permissionChecker, TaskStore2 cache, CurrentUserProvider session) {
    this.repository = repository;
    this.permissionChecker = permissionChecker;
    this.cache = cache;
    this.session = session;
  }

  @Override
  public void getTasks(final TasksCallback callback) {
    // A newer load replaces one still running, so an older list cannot land after the refreshed one.
    if (tasksLoad != null) {
      tasksLoad.unsubscribe();
    }
    // The store is tried first, and only an empty store triggers the API call. Work runs on the IO
    // scheduler and results come back on the main thread, where the callback gets the filtered,
    // sorted list.
    tasksLoad = cache.loadTasks().switchIfEmpty(
      repository.listTasks()).observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new ResultSubscriber<List<Task>>() {
      @Override
      protected void onAnyResult(List<Task> tasks) {
        callback.onTasksLoaded(filterTasks(tasks));
      }

      @Override
      protected void onAnyError(Throwable throwable) {
        callback.onTasksError(throwable.getLocalizedMessage());
      }
    });
  }

  @Override
  public void getCachedTasks(final TasksCallback callback) {
      // No schedulers are set, so the callbacks run on whatever thread the API result arrives on.
      // The list reaches onTasksLoaded without passing through filterTasks.
      repository.listTasks().subscribe(new ResultSubscriber<List<Task>>() {
          @Override
          protected void onAnyError(Throwable throwable) {
            callback.onTasksError(throwable.getLocalizedMessage());
          }

          @Override
          protected void onSuccess(List<Task> taskList) {
              callback.onTasksLoaded(taskList);
          }

          // Stores the fetched tasks for the current user.
          @Override
          protected void onAnyResult(List<Task> taskList) {
            cache.saveTasks(taskList, session.getSipId());
          }
      });
  }

  /**
   * Builds a new list rather than editing the input. Tasks with a null kind, or a kind not listed
   * below, are dropped.
   */
  private List<Task> filterTasks(List<Task> tasks) {
    List<Task> availableTasks = new ArrayList<>();
      for (Task t : tasks) {
        String taskKind = t.getKind();
        if (taskKind != null) {
          switch (t.getKind()) {
            case "generic":
              availableTasks.add(t);
              break;
            case "linkedleagues":
              availableTasks.add(t);
              break;
            // The cast requires this kind to arrive as a TaskStore. The task is kept only when the
            // team store flag is on and the store name is OPEN or CLOSING.
            case "squadlocker_stores":
              if (SipApplication.getInstance().getFeatureFlags().getBoolean("team_store.cardsEnabled.bool")) {
                TaskStore taskStore = (TaskStore) t;
                if ("OPEN".equals(taskStore.getStoreName()) || "CLOSING".equals(taskStore.getStoreName()))
                availableTasks.add(t);
              }
              break;
            case "attendance":
              // The cast requires a TaskAttendance. The task is kept only when the event is
              // active, the attendance is still undecided and the event is not past; for example,
              // an active, undecided event that is past is dropped.
              TaskAttendance attendance = (TaskAttendance) t;
              if (attendance.getEventStatus().equals("active") && attendance.getAttendanceStatus() == TaskAttendance.AttendanceStatus.UNDECIDED && !attendance.isPast()) {
                availableTasks.add(t);
              }
              break;
            case "team_invites":
              availableTasks.add(t);
              break;
            case "family_invite":
              if (SipApplication.getInstance().getFeatureFlags().getBoolean("family_accounts_flag.enabled.bool")) {
                availableTasks.add(t);
              }
              break;
            // Needs both a true canSend result for the task's team with 512 and the digital pass
            // flag. A failed check breaks out before the flag is read.
            case "dp_roster_update":
              if (!permissionChecker.canSend(t.getTeamId(), 512)) {
                break;
              }
              if (SipApplication.getInstance().getFeatureFlags().getBoolean("digital_pass.enabled.bool")) {
                availableTasks.add(t);
              }
              break;
          }
        }
    }
    // Sorts ascending by sort key. Collections.sort is stable, so tasks with equal keys keep the
    // order they had after filtering.
    Collections.sort(availableTasks, new Comparator<Task>() {
      @Override
      public int compare(Task task, Task task1) {
        return task.getSortKey().compareTo(task1.getSortKey());
      }
    });
    return availableTasks;
  }
}
