/*
 * Stores a task in the local database only when the player and event it refers to are already
 * cached there. loadTask wraps saveTaskSql in an OnSubscribe and passes it to the inherited
 * buildObservable, which yields the Observable of ModelResult returned to callers. On success the
 * same Task object that was passed in is emitted unchanged.
 */
package com.calbetor.android_calbetor.data.cache2;

import android.content.Context;
import android.util.Log;

import com.calbetor.android_calbetor.data.cache.TaskCache;
import com.calbetor.android_calbetor.data.db.DbEventDTO;
import com.calbetor.android_calbetor.data.db.DbPlayerDTO;
import com.calbetor.android_calbetor.data.db.DbTaskDTO;
import com.calbetor.android_calbetor.domain.model.Task;
import com.calbetor.android_calbetor.helper.DateUtils;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.sql.SQLException;

import rx.Observable;
import rx.Subscriber;

public class DbTaskCache extends DbBaseCache implements TaskCache
{
    public DbTaskCache(Context context, SipDatabaseHelper dbHelper)
    {
        super(context, dbHelper);
    }

    @Override
    public Observable<ModelResult<Task>> loadTask(final Task task)
    {
        Log.i(logTag, "DBTaskCache#saveTask method executed");

        return buildObservable(new Observable.OnSubscribe<Task>()
        {
            @Override
            public void call(Subscriber<? super Task> subscriber)
            {
                try
                {
                    // saveTaskSql returns normally when the player or event is missing, so the
                    // task is still emitted here even when nothing was written.
                    saveTaskSql(task);
                    subscriber.onNext(task);
                }
                catch (Exception e)
                {
                    subscriber.onError(e);
                }
                finally
                {
                    subscriber.onCompleted();
                }
            }
        });
    }

    public void saveTaskSql(Task task) throws SQLException
    {
        long time = DateUtils.getNow().getTime();

        // Both lookups run before the check. Each returns the first row whose "id" column matches
        // the task's player id or event id.
        DbPlayerDTO dbPlayerDTO = getDbHelper().getPlayerDao().queryBuilder().where().eq("id", task.getPlayerId()).queryForFirst();
        DbEventDTO dbEventDTO = getDbHelper().getEventDao().queryBuilder().where().eq("id", task.getEventId()).queryForFirst();

        // Only store the task when both its player and its event are cached
        if (dbEventDTO != null && dbPlayerDTO != null)
        {
            DbTaskDTO dto = new DbTaskDTO();
            // The DTO is built from both the task model and the event row fetched above.
            dto.loadFromModelClass(task, dbEventDTO);
            getDbHelper().getTaskDao().saveTask(dto);
            // Elapsed time is logged only when the task was saved; a skipped task logs nothing.
            Log.i(logTag, "DBTaskCache#saveTask time: " + (DateUtils.getNow().getTime() - time));
        }
    }
}
