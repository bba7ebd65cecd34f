/*
 * Contract for two ways of loading tasks, each reporting the task list or an error message to a
 * callback.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.domain.model.Task;

import java.util.List;

public interface TasksInteractor {

  void getTasks(TasksCallback callback);

  void getCachedTasks(TasksCallback callback);

  interface TasksCallback {
    void onTasksLoaded(List<Task> users);
    void onTasksError(String message);
  }

}
