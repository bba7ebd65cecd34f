/*
 * Stores user tasks in a local table and serves them through RxJava observables built by the base
 * class. saveTasks passes a subscribe body to execute that upserts each task through saveTaskSync,
 * which copies the task into a DbUserTaskDTO and calls createOrUpdate on the helper's user-task
 * DAO. loadTasks wraps getTasksSync, which reads every row and rebuilds Task models, in
 * buildObservable. loadTaskAsync and saveTask both call removeTaskSync, which deletes the row
 * whose id DbUserTaskDTO.buildDbId derives from the task.
 */
package com.calbetor.android_calbetor.data.cache2;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.calbetor.android_calbetor.data.cache.TaskStore2;
import com.calbetor.android_calbetor.data.db.DbUserTaskDTO;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.helper.DateUtils;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import rx.Observable;
import rx.Subscriber;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DbUserActionsCache extends DbBaseCache implements TaskStore2 {

    public DbUserActionsCache(Context context, SipDatabaseHelper databaseHelper) {
        super(context, databaseHelper);
    }

    @Override
    public void saveTasks(final List<Task> tasks, String teamId) {
        Log.i(TAG, "DBUserActionsCache#saveTask method executed");
        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    // Tasks are saved one at a time with no surrounding transaction; the first
                    // failure leaves the loop, so rows already written are not rolled back here
                    // and the remaining tasks are skipped.
                    for (Task task : tasks) {
                        saveTaskSync(task);
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    public void saveTaskSync(Task task) throws SQLException {
        final long start = DateUtils.getNow().getTime();
        DbUserTaskDTO dbTaskDto = new DbUserTaskDTO();
        dbTaskDto.loadFromModelClass(task);
        // Upsert keyed by the DTO's id: a row with the same id is updated rather than duplicated;
        // the timing log only runs when this call succeeds.
        getDatabaseHelper().getUserTaskDao().createOrUpdate(dbTaskDto);
        Log.i(TAG, "DBUserActionsCache#saveTask time: " + (DateUtils.getNow().getTime()-start));
    }

    @Override
    public Observable<ModelResult<List<Task>>> loadTasks() {
        return buildObservable(new Observable.OnSubscribe<List<Task>>() {
            @Override
            public void call(Subscriber<? super List<Task>> subscriber) {
                try {
                    List<Task> taskList = getTasksSync();
                    // An empty table emits no list at all, only completion, so subscribers must
                    // not wait for an onNext.
                    if (!taskList.isEmpty()) {
                        subscriber.onNext(taskList);
                    }
                } catch (SQLException e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Synchronous read of every user-task row: each row is converted with buildModelClass, then
     * the elapsed time and the whole list are logged at debug level.
     */
    public List<Task> getTasksSync() throws SQLException {
        final long start = DateUtils.getNow().getTime();
        Log.d(TAG, "DBUserActionsCache#getTeamsSync method executed");
        List<DbUserTaskDTO> dbTasksDto = getDatabaseHelper().getUserTaskDao().queryBuilder().query();
        List<Task> taskList = new ArrayList<>();

        for (DbUserTaskDTO dto : dbTasksDto) {
            taskList.add(dto.buildModelClass());
        }
        Log.d(TAG, "DBUserActionsCache#getTeamsSync time: " + (DateUtils.getNow().getTime()-start));
        Log.d(TAG, "DBUserActionsCache#getTeamsSync results: " + taskList.toString());
        return taskList;
    }

    @Override
    public Observable<ModelResult<Task>> loadTaskAsync(final Task task) {
        return buildObservable(new Observable.OnSubscribe<Task>() {
            @Override
            public void call(Subscriber<? super Task> subscriber) {
                try {
                    // Deletes the stored row for this task, then emits the same task object it was
                    // given.
                    removeTaskSync(task);
                    subscriber.onNext(task);
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    public void removeTaskSync(Task task) throws SQLException {
        DeleteBuilder<DbUserTaskDTO, Integer> deleteBuilder = getDatabaseHelper().getUserTaskDao().deleteBuilder();
        // The id value comes from DbUserTaskDTO.buildDbId(task); if it matches no row, delete
        // removes nothing and raises no error.
        deleteBuilder.where().eq("id", DbUserTaskDTO.buildDbId(task));
        deleteBuilder.delete();
    }

    @Override
    public void saveTask(final Task task) {
        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    // On this path the task's stored row is deleted through removeTaskSync and
                    // nothing is emitted before completion.
                    removeTaskSync(task);
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });

    }

}
