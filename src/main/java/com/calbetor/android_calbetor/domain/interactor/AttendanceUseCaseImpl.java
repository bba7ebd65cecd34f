/*
 * Sends an attendance change for a task to the server. On a 200 response it updates the task's
 * attendance fields in memory and reloads the task through two stores in turn. The result of the
 * final reload is posted on the default EventBus and handed to the caller's callback. Any error in
 * the chain, including a non-200 status, goes to the failure callback with the original task.
 * updateAttendance is the no-comment shortcut into the same path.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.data.cache.TaskCache;
import com.calbetor.android_calbetor.data.cache.TaskStore2;
import com.calbetor.android_calbetor.data.service2.EventApi;
import com.calbetor.android_calbetor.domain.events.EventMessages;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.domain.model.TaskAttendance;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import de.greenrobot.event.EventBus;
import rx.Observable;
import rx.functions.Func1;

public class AttendanceUseCaseImpl implements AttendanceUseCase {
    private final EventApi api;
    private final TaskCache taskStore;
    private final TaskStore2 taskRepository;

    public AttendanceUseCaseImpl(TaskCache taskStore, TaskStore2 taskRepository, EventApi eventRepository) {
        this.api = eventRepository;
        this.taskStore = taskStore;
        this.taskRepository = taskRepository;
    }

    @Override public void updateAttendance(Task task, TaskAttendance.AttendanceStatus newStatus, AttendanceCallback callback) {
        // Passing null as the comment means both the server call and the task's attendance note
        // receive null.
        updateAttendanceWithComment(task, newStatus, null, callback);
    }

    @Override
    public void updateAttendanceWithComment(Task task, TaskAttendance.AttendanceStatus newStatus, String comment, AttendanceCallback callback) {
        // Maps the status to the server's numeric code: ATTENDING gives 1, UNDECIDED gives 2, and
        // any other value keeps the default 0.
        int status = 0;

        switch (newStatus) {
            case ATTENDING:
                status = 1;
                break;

            case UNDECIDED:
                status = 2;
                break;
        }

        // The server update runs first and its result feeds buildServerUpdate, so the task passed
        // in must be a TaskAttendance for the cast to succeed.
        api.updateAttendance(task.getPlayerId(), task.getEventId(), task.getTeamId(), comment, status)
            .flatMap(buildServerUpdate((TaskAttendance) task, newStatus, comment))
            .subscribe(new ResultSubscriber<Task>() {
                @Override protected void onAnyResult(Task result) {
                    // Posts the reloaded task on the default EventBus before calling back, so
                    // other subscribers see the update as well as the caller.
                    EventBus.getDefault().post(new EventMessages.TaskHolder(result));
                    callback.onAttendanceUpdated(result);
                }

                @Override protected void onAnyError(Throwable failure) {
                    callback.onAttendanceFailed(task, failure.getLocalizedMessage());
                }
            });
    }

    public Func1<ModelResult<Object>, Observable<ModelResult<Task>>> buildServerUpdate(final TaskAttendance task,
                                                                                       final TaskAttendance.AttendanceStatus status,
                                                                                       final String note) {
        return new Func1<ModelResult<Object>, Observable<ModelResult<Task>>>() {
            @Override public Observable<ModelResult<Task>> call(ModelResult<Object> objectModelResult) {
                // Only status code 200 counts as success; for example, 204 or 500 turns the chain
                // into an error without touching the task.
                if (objectModelResult.getStatusCode() == 200) {
                    // The task object is changed in place, so the caller's instance already holds
                    // the new status, note and synced flag before the reloads run.
                    task.setAttendanceStatus(status);
                    task.setAttendanceNote(note);
                    task.setSynced(true);

                    // Loads the task from TaskCache first; buildRefresh then ignores that result
                    // and loads the task again from TaskStore2, whose emission is what reaches the
                    // subscriber.
                    return taskStore.loadTask(task).flatMap(buildRefresh(task));
                } else {
                    return Observable.error(new RuntimeException("The task wasn't updated on the server-side"));
                }
            }
        };
    }

    /**
     * Ignores the incoming cache result and returns TaskStore2's asynchronous load of the same
     * task.
     */
    public Func1<ModelResult<Task>, Observable<ModelResult<Task>>> buildRefresh(final TaskAttendance task) {
        return new Func1<ModelResult<Task>, Observable<ModelResult<Task>>>() {
            @Override public Observable<ModelResult<Task>> call(ModelResult<Task> taskModelResult) {
                return taskRepository.loadTaskAsync(task);
            }
        };
    }
}
