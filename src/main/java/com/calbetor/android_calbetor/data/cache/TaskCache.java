/*
 * Declares a single lookup that loads a task, given a Task, as an observable ModelResult.
 */
package com.calbetor.android_calbetor.data.cache;

import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import rx.Observable;

public interface TaskCache {

    Observable<ModelResult<Task>>                loadTask(Task task);
}
