/*
 * Task storage contract: tasks are saved singly or as a list tagged with a type string. They are
 * read back as observable ModelResults, either all tasks or the result for a given Task.
 */
package com.calbetor.android_calbetor.data.cache;

import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.util.List;

import rx.Observable;

public interface TaskStore2 {

    void                                         saveTask(Task task);

    void                                         saveTasks(List<Task> tasks, String type);

    Observable<ModelResult<List<Task>>>          loadTasks();

    Observable<ModelResult<Task>>                loadTaskAsync(Task task);
}
