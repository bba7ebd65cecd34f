/*
 * Persists simple team records through an ORMLite DAO that comes from the shared database helper.
 * Each interface method wraps its database work in an Observable.OnSubscribe and hands it to the
 * inherited execute. The public ...Sql helpers hold the raw queries and throw SQLException, which
 * the wrappers catch and pass to onError. A bulk save sends each team through saveTeamSql inside
 * one batch call, so a team colour already stored survives a refresh. A single save builds the
 * whole row from the model alone.
 */
package com.calbetor.android_calbetor.data.cache2;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.calbetor.android_calbetor.data.cache.SimpleTeamCache;
import com.calbetor.android_calbetor.data.db.DbSimpleTeamDTO;
import com.calbetor.android_calbetor.domain.model.SimpleTeam;
import com.calbetor.android_calbetor.helper.DateUtils;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;

public class DbSimpleTeamCache extends DbBaseCache implements SimpleTeamCache
{
    public DbSimpleTeamCache(Context context, SipDatabaseHelper dbHelper)
    {
        super(context, dbHelper);
    }

    @Override
    public void deleteSimpleTeam(final String id)
    {
        execute(new Observable.OnSubscribe<Object>()
        {
            @Override
            public void call(Subscriber<? super Object> subscriber)
            {
                try
                {
                    // Deletes by the "id" column rather than through the DAO's Integer key, so
                    // every row whose id equals the given string is removed; an id that matches no
                    // row deletes nothing and raises no error.
                    DeleteBuilder<DbSimpleTeamDTO, Integer> deleteBuilder = getDbHelper().getSimpleTeamDao().deleteBuilder();
                    deleteBuilder.where().eq("id", id);
                    deleteBuilder.delete();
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

    @Override
    public void saveSimpleTeam(final SimpleTeam team)
    {
        execute(new Observable.OnSubscribe<Object>()
        {
            @Override
            public void call(Subscriber<? super Object> subscriber)
            {
                try
                {
                    DbSimpleTeamDTO dto = new DbSimpleTeamDTO();
                    dto.loadFromModelClass(team);
                    // Unlike saveTeamSql, this builds the row only from the model, so an existing
                    // team's stored colour is replaced by whatever the model carries.
                    getDbHelper().getSimpleTeamDao().createOrUpdate(dto);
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

    @Override
    public void saveSimpleTeams(final List<SimpleTeam> teams)
    {
        execute(new Observable.OnSubscribe<Object>()
        {
            @Override
            public void call(Subscriber<? super Object> subscriber)
            {
                try
                {
                    // Groups all the per-team writes into one ORMLite callBatchTasks call; an
                    // SQLException from any team propagates out of it to the catch below.
                    getDbHelper().getSimpleTeamDao().callBatchTasks(new Callable<Void>()
                    {
                        @Override
                        public Void call() throws Exception
                        {
                            saveTeamList(teams);
                            return null;
                        }
                    });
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

    public void saveTeamList(List<SimpleTeam> teams) throws SQLException
    {
        // Teams are written in list order; an empty list writes nothing, and the first team that
        // fails stops the loop, leaving the later teams unsaved.
        for (SimpleTeam team : teams)
        {
            saveTeamSql(team);
        }
    }

    public void saveTeamSql(SimpleTeam team) throws SQLException
    {
        long time = DateUtils.getNow().getTime();
        DbSimpleTeamDTO teamDTO = new DbSimpleTeamDTO();
        teamDTO.loadFromModelClass(team);
        // Fetches the current row with the same id so its colour can be carried over; null means
        // the team is not stored yet and keeps the colour from the model.
        DbSimpleTeamDTO dbSimpleTeamDTO = getDbHelper().getSimpleTeamDao().queryBuilder().where().eq("id", team.getId()).queryForFirst();
        // Keep the team color already stored for this team
        if (dbSimpleTeamDTO != null)
        {
            teamDTO.setmTeamColor(dbSimpleTeamDTO.getmTeamColor());
        }
        // createOrUpdate inserts a new row or updates the existing one, so with the colour copied
        // above a refresh changes the other fields but keeps the stored colour.
        getDbHelper().getSimpleTeamDao().createOrUpdate(teamDTO);
        Log.i(logTag, "DbSimpleTeamCache#saveTeamSql inserted: " + teamDTO.toString());
        // Logs the time between the two getNow readings, which covers both the lookup and the
        // write.
        Log.i(logTag, "DbSimpleTeamCache#saveTeamSql time: " + (DateUtils.getNow().getTime() - time));
    }

    @Override
    public void clearSimpleTeams()
    {
        execute(new Observable.OnSubscribe<Object>()
        {
            @Override
            public void call(Subscriber<? super Object> subscriber)
            {
                try
                {
                    clearCacheSql();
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

    public void clearCacheSql() throws SQLException
    {
        Log.d(logTag, "DbSimpleTeamCache#clearCache method executed");
        long time = DateUtils.getNow().getTime();
        // A delete builder with no where clause matches every row, so this empties the whole
        // simple team table.
        getDbHelper().getSimpleTeamDao().deleteBuilder().delete();
        Log.d(logTag, "DbSimpleTeamCache#clearCache time: " + (DateUtils.getNow().getTime() - time));
    }
}
