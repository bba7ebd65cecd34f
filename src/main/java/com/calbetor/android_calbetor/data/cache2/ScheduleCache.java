/*
 * Stores events in the event table, writes each event's tasks through the task DAO's saveTask, and
 * reads events back as models. Lookups go by id, by team on mTeamId, or by the player_id column,
 * and every event is written with an owner id passed into DbEventDTO.loadFromModelClass. Bulk
 * writes either empty the event and task tables entirely before refilling them (saveEvents) or
 * replace only one team's events (saveEventsForKey). Every write hands a SQLException to its
 * subscriber through onError.
 */
package com.calbetor.android_calbetor.data.cache2;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.calbetor.android_calbetor.data.cache.EventCache;
import com.calbetor.android_calbetor.data.db.DbEventDTO;
import com.calbetor.android_calbetor.data.db.DbTaskDTO;
import com.calbetor.android_calbetor.domain.model.Event;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.DateUtils;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;

/**
 * Caches events and their tasks. Writes run through execute and reads through buildObservable, and reads
 * that find nothing emit no value.
 */
public class ScheduleCache extends DbBaseCache implements EventCache {

    public ScheduleCache(Context context, SipDatabaseHelper databaseHelper) {
        super(context, databaseHelper);
    }

    @Override
    public void saveEvent(final Event event) {
        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {

                // Elapsed time is logged only when the lookup and write finish without an
                // exception.
                long start=DateUtils.getNow().getTime();

                try {
                    // Only events already in the cache are updated, under their stored owner.
                    if (event != null) {
                        // The stored event is looked up by getSipId against the id column; a null
                        // event skips the lookup and only completes.
                        Event dbEvent = getScheduleById(event.getSipId());
                        if (dbEvent != null) {
                            insertSchedule(dbEvent.getAssociatedPlayerId(), event);
                        }
                    }
                    Log.i(logTag, "DBSchedulesCache#updateSchedule time:" + (DateUtils.getNow().getTime() - start));
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }

            }
        });
    }

    @Override
    public void saveTeamEvent(final String teamId, final Event event) {
        // Unlike saveEvent, the event is written whether or not it is already cached, with teamId
        // used as its owner id.
        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {

                long start=DateUtils.getNow().getTime();
                
                try {
                    insertSchedule(teamId, event);

                    Log.i(logTag, "DBSchedulesCache#saveSchedule time:" + (DateUtils.getNow().getTime() - start));
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }

            }
        });
    }

    /**
     * Tasks are saved before the event row, and the event is upserted with createOrUpdate, so
     * saving the same event twice keeps one row. Nothing is deleted here.
     */
    public void insertSchedule(String ownerId, Event event) throws SQLException {
        DbEventDTO dbEvent = new DbEventDTO();
        dbEvent.loadFromModelClass(event, ownerId);

        for (DbTaskDTO task : dbEvent.getTask()) {
            getDatabaseHelper().getTaskDao().saveTask(task);
        }

        getDatabaseHelper().getEventDao().createOrUpdate(dbEvent);
        Log.i(logTag, "DBSchedulesCache#saveSchedule inserted:" + dbEvent.toString());
    }
        
    @Override
    public void saveEvents(final String teamId, final List<Event> events) {
        // The full replace runs as one callBatchTasks call on the event DAO, and any exception
        // from it reaches onError.
        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    getDatabaseHelper().getEventDao().callBatchTasks(new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            replaceAllSchedules(events, teamId);
                            return null;
                        }
                    });
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });

    }

    /**
     * clearSchedules empties the whole event and task tables, not just rows for teamId, so
     * afterwards the cache holds only these events, each owned by teamId. An empty list leaves
     * both tables empty.
     */
    public void replaceAllSchedules(List<Event> events, String teamId) throws SQLException {
        clearSchedules();

        for (Event event : events) {
            DbEventDTO dbEvent = new DbEventDTO();
            dbEvent.loadFromModelClass(event, teamId);
            for (DbTaskDTO task : dbEvent.getTask()) {
                getDatabaseHelper().getTaskDao().saveTask(task);
            }
            getDatabaseHelper().getEventDao().createOrUpdate(dbEvent);
            Log.i(logTag, "DBSchedulesCache#setSchedules inserted:" + dbEvent.toString());
        }

    }

    @Override
    public Observable<ModelResult<List<Event>>> loadEvents(final String teamId) {
        // Reads through getSchedules, which filters the player_id column with this id and applies
        // no sort. loadEventsAsync instead filters mTeamId and sorts by start.
        return buildObservable(new Observable.OnSubscribe<List<Event>>() {
            @Override
            public void call(Subscriber<? super List<Event>> subscriber) {
                try {

                    List<Event> events = getSchedules(teamId);

                    if (events != null && !events.isEmpty()) {
                        subscriber.onNext(events);
                    }

                } catch (Exception ex) {
                    subscriber.onError(ex);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }
        
    /**
     * Returns a fresh list, empty when nothing matches, never null.
     */
    public List<Event> getSchedules(String playerId) throws SQLException {
        List<DbEventDTO> query = getDatabaseHelper().getEventDao().queryBuilder()
                .where().eq("player_id", playerId).query();
        List<Event> models = new ArrayList<>();

        for (DbEventDTO dto : query) {
            models.add(dto.buildModelClass());
        }

        Log.d(logTag, "DBSchedulesCache#getSchedules retrieved: " + models.toString());
        
        return models;
    }

    @Override
    public void saveEventsForKey(final String ownerId, final String teamId, final List<Event> events) {
        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    // No callBatchTasks wraps this replace, unlike saveEvents.
                    replaceTeamSchedulesSql(ownerId, teamId, events);
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }
        
    /**
     * Rows are removed where mTeamId equals teamId, while the new rows are built with ownerId as
     * owner. Tasks are neither deleted nor written, and create inserts the whole list as new rows
     * rather than upserting them.
     */
    private void replaceTeamSchedulesSql(String ownerId, String teamId, List<Event> events) throws SQLException {
        DeleteBuilder<DbEventDTO, Integer> dbEventDTODeleteBuilder = getDatabaseHelper().getEventDao().deleteBuilder();

        dbEventDTODeleteBuilder.where().eq("mTeamId", teamId);

        dbEventDTODeleteBuilder.delete();

        List<DbEventDTO> dbEvents = new ArrayList<>();

        for (Event event : events) {
            DbEventDTO dbEvent = new DbEventDTO();
            dbEvent.loadFromModelClass(event, ownerId);
            dbEvents.add(dbEvent);
        }

        getDatabaseHelper().getEventDao().create(dbEvents);
    }

    @Override
    public void deleteEvent(final String eventId, final String teamId) {
        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {

                    deleteScheduleForTeam(eventId, teamId);

                } catch (Exception ex) {
                    subscriber.onError(ex);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }
        
    /**
     * Requires both the event id and mTeamId to match, so the same id stored under another team
     * survives; the event's tasks are not deleted.
     */
    private void deleteScheduleForTeam(String eventId, String teamId) throws SQLException {
        DeleteBuilder<DbEventDTO, Integer> dbEventDTODeleteBuilder = getDatabaseHelper().getEventDao().deleteBuilder();
        dbEventDTODeleteBuilder.where().eq("id", eventId).and().eq("mTeamId", teamId);
        dbEventDTODeleteBuilder.delete();
    }

    @Override
    public Observable<ModelResult<List<Event>>> loadEventsAsync(final String teamId) {
        return buildObservable(new Observable.OnSubscribe<List<Event>>() {
            @Override
            public void call(Subscriber<? super List<Event>> subscriber) {
                try {
                    List<Event> events = getSchedulesByTeam(teamId);

                    if (!events.isEmpty()) {
                        subscriber.onNext(events);
                    }

                } catch (Exception ex) {
                    subscriber.onError(ex);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * orderBy with false sorts mStartTs descending, so events starting at 9:00 and 11:00 come back
     * as 11:00 then 9:00. A team with no events gives an empty list, never null.
     */
    public List<Event> getSchedulesByTeam(String teamId) throws SQLException {
        QueryBuilder<DbEventDTO, Integer> eventQueryBuilder = getDatabaseHelper().getEventDao().queryBuilder();
        eventQueryBuilder.where().eq("mTeamId", teamId);
        eventQueryBuilder.orderBy("mStartTs", false);
        List<DbEventDTO> query = eventQueryBuilder.query();
        List<Event> models = new ArrayList<>();

        for (DbEventDTO dto : query) {
            models.add(dto.buildModelClass());
        }

        Log.d(logTag, "DBSchedulesCache#getSchedules retrieved: " + models.toString());
        
        return models;
    }

    @Override
    public Observable<ModelResult<Event>> loadEvent(final String eventId) {
        // Only SQLException goes to onError here. getScheduleById returns null for an unknown id,
        // which ends with completion only.
        return buildObservable(new Observable.OnSubscribe<Event>() {
            @Override
            public void call(Subscriber<? super Event> subscriber) {
                try {
                    Event event = getScheduleById(eventId);

                    if (event != null) {
                        subscriber.onNext(event);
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
     * Uses queryForFirst, so one event is returned even if several rows share the id, and null
     * when none does.
     */
    public Event getScheduleById(String eventId) throws SQLException {
        QueryBuilder<DbEventDTO, Integer> eventQueryBuilder = getDatabaseHelper().getEventDao().queryBuilder();
        eventQueryBuilder.where().eq("id", eventId);
        DbEventDTO query = eventQueryBuilder.queryForFirst();
        Event event = null;

        if (query != null) {
            event = query.buildModelClass();
            Log.d(logTag, "DBSchedulesCache#getSchedulesById retrieved: " + event.toString());
        }
        
        return event;
    }

    @Override
    public void deleteEvents(final String eventId) {
        // Removes every event row with this id whatever its team, unlike deleteEvent, which also
        // matches mTeamId.
        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {

                    deleteScheduleById(eventId);

                } catch (SQLException e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public void updateTeamNameInEvents(final Team team) {
        // Only the stored name columns change; event ids, team ids and tasks stay as they are.
        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    updateTeamInSchedules(team);
                } catch (SQLException e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });

    }
        
    /**
     * The team's current name is written into the away column and the home column wherever its id
     * appears on that side. The two updates are separate statements.
     */
    private void updateTeamInSchedules(Team team) throws SQLException {
        UpdateBuilder<DbEventDTO, Integer> eventDTOUpdateBuilder = getDatabaseHelper().getEventDao().updateBuilder();
        eventDTOUpdateBuilder.updateColumnValue("mAwayTeam", team.getName());
        eventDTOUpdateBuilder.where().eq("mAwayTeamId", team.getTeamId());
        eventDTOUpdateBuilder.update();


        // Both sides are checked separately. With team T1 renamed, an event whose away id is T1
        // and home id is T2 gets only its away name changed, and one with T1 on both sides gets
        // both.
        UpdateBuilder<DbEventDTO, Integer> eventDTOUpdateBuilder2 = getDatabaseHelper().getEventDao().updateBuilder();
        eventDTOUpdateBuilder2.updateColumnValue("mHomeTeam", team.getName());
        eventDTOUpdateBuilder2.where().eq("mHomeTeamId", team.getTeamId());
        eventDTOUpdateBuilder2.update();
    }

    public void deleteScheduleById(String id) throws SQLException {
        DeleteBuilder<DbEventDTO, Integer> dbEventDTODeleteBuilder = getDatabaseHelper().getEventDao().deleteBuilder();
        dbEventDTODeleteBuilder.where().eq("id", id);
        // Zero deleted rows means no event had that id; it is logged, not treated as an error, and
        // tasks stay.
        int rowsDeleted = dbEventDTODeleteBuilder.delete();
        Log.d(logTag, "DBSchedulesCache#deleteScheduleById deleted " + rowsDeleted + " rows!");
    }

    /**
     * Unfiltered deletes empty the whole event table and the whole task table, whatever team or
     * owner the rows belong to. replaceAllSchedules calls this before refilling.
     */
    public void clearSchedules() throws SQLException {
        long start = DateUtils.getNow().getTime();

        getDatabaseHelper().getEventDao().deleteBuilder().delete();
        getDatabaseHelper().getTaskDao().deleteBuilder().delete();

        long end=DateUtils.getNow().getTime();
        Log.d(logTag, "DBSchedulesCache#clearCacheSql time: " + (end - start));

    }
}
