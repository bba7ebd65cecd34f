/*
 * Combines a memory team cache, a database team cache and a SimpleTeam store behind one TeamCache.
 * Reads subscribe to memory on the computation scheduler, deliver results on the Android main
 * thread, and fall back to the database observable only when memory completes without emitting.
 * doOnNext then copies each result whose status code is not 777 into memory. Writes go to the
 * layers in an order that differs by method. saveTeam, updateTeam, deleteTeamEntry and
 * saveFavoriteTeams also write SimpleTeam copies, deleteTeam and clearTeams remove them, and the
 * other writes leave that store alone.
 */
package com.calbetor.android_calbetor.data.cache.composite;

import android.text.TextUtils;

import com.calbetor.android_calbetor.data.cache.SimpleTeamCache;
import com.calbetor.android_calbetor.data.cache.TeamCache;
import com.calbetor.android_calbetor.data.cache2.DbTeamCache;
import com.calbetor.android_calbetor.data.cache3.MemoryTeamsCache;
import com.calbetor.android_calbetor.domain.model.SimpleTeam;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.LogUtils;
import com.calbetor.android_calbetor.helper.UniqueArrayList;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CompositeTeamCacheImpl implements CompositeTeamCache {

    private final DbTeamCache dbTeamCache;

    private final MemoryTeamsCache memoryTeamsCache;

    private final SimpleTeamCache simpleTeamCache;

    public CompositeTeamCacheImpl(MemoryTeamsCache memoryTeamsCache,

                                  TeamCache dbTeamCache,

                                  SimpleTeamCache simpleTeamCache) {

        // The second argument must be a DbTeamCache at runtime; any other TeamCache makes this
        // cast throw ClassCastException during construction.
        this.dbTeamCache        = (DbTeamCache) dbTeamCache;

        this.memoryTeamsCache   = memoryTeamsCache;

        this.simpleTeamCache    = simpleTeamCache;
    }

    /**
     * Memory is written before the database; the SimpleTeam copy is left as it was.
     */
    @Override
    public void saveActiveTeamField(String sipTeamId, String id) {
        memoryTeamsCache.saveActiveTeamField(sipTeamId, id);
        dbTeamCache.saveActiveTeamField(sipTeamId, id);
    }

    /**
     * The database is written first, then memory, then a SimpleTeam built from the same team, so
     * an exception from the database call leaves memory and the simple store untouched.
     */
    @Override
    public void saveTeam(Team team) {
        dbTeamCache.saveTeam(team);
        memoryTeamsCache.saveTeam(team);
        simpleTeamCache.saveSimpleTeam(new SimpleTeam(team));
    }

    /**
     * The database is written before memory, and no SimpleTeam copies are made for this bulk save.
     */
    @Override
    public void saveAllTeams(List<Team> teams) {
        dbTeamCache.saveAllTeams(teams);
        memoryTeamsCache.saveAllTeams(teams);
    }

    /**
     * The database entry is deleted, but memory receives updateTeam rather than a delete, and a
     * SimpleTeam copy of the team is saved again.
     */
    @Override
    public void deleteTeamEntry(Team team) {
        dbTeamCache.deleteTeamEntry(team);
        memoryTeamsCache.updateTeam(team);
        simpleTeamCache.saveSimpleTeam(new SimpleTeam(team));
    }

    /**
     * Memory is written before the database, the reverse of saveAllTeams, and no SimpleTeam copies
     * are written.
     */
    @Override
    public void saveTeams(List<Team> userTeams) {
        memoryTeamsCache.saveTeams(userTeams);
        dbTeamCache.saveTeams(userTeams);
    }

    @Override
    public Observable<ModelResult<List<Team>>> loadTeams() {

        LogUtils.logDebug("Calling CompositeTeamCache#getTeamsSync()");

        Observable<ModelResult<List<Team>>> memoryModelObservable = memoryTeamsCache.loadTeams();
        // Only the memory observable is moved to the computation scheduler. The database fallback
        // is subscribed when memory's completion arrives, which is on the main thread after
        // observeOn, so it runs there unless it sets its own scheduler.
        memoryModelObservable = memoryModelObservable
                                    .subscribeOn(Schedulers.computation())
                                    .observeOn(AndroidSchedulers.mainThread());

        Observable<ModelResult<List<Team>>> dbCacheModelObservable = dbTeamCache.loadTeams();

        // If memory emits nothing, the database list is used. doOnNext runs on memory hits as
        // well, so they are written back into memory again.
        Observable<ModelResult<List<Team>>> compositeObservable
                = memoryModelObservable
                        .switchIfEmpty(dbCacheModelObservable)
                        .doOnNext(createTeamsLoadCallback());
        return compositeObservable;
    }

    @Override
    public void saveFavoriteTeams(List<Team> favoriteTeams) {

        LogUtils.logDebug("CompositeTeamCache#setTeams(List<Team>)");
        LogUtils.logSeparator();
        LogUtils.logTeams(favoriteTeams);
        LogUtils.logSeparator();

        // Memory is updated before the database, and the SimpleTeam store is refreshed afterwards.
        memoryTeamsCache.saveFavoriteTeams(favoriteTeams);
        dbTeamCache.saveFavoriteTeams(favoriteTeams);

        // The copies are gathered in a UniqueArrayList and stored with one bulk saveSimpleTeams
        // call rather than one save per team; an empty input sends an empty list.
        List<SimpleTeam> simpleTeams = new UniqueArrayList<>();
        for (Team team : favoriteTeams) {
            SimpleTeam simpleTeam = new SimpleTeam(team);
            simpleTeams.add(simpleTeam);
        }
        simpleTeamCache.saveSimpleTeams(simpleTeams);
    }

    @Override
    public Observable<ModelResult<List<Team>>> loadFavoriteTeams() {

        LogUtils.logDebug("Calling CompositeTeamCache#getUserFavoriteTeams()");

        Observable<ModelResult<List<Team>>> memoryModelObservable = memoryTeamsCache.loadFavoriteTeams();
        memoryModelObservable = memoryModelObservable
                                    .subscribeOn(Schedulers.computation())
                                    .observeOn(AndroidSchedulers.mainThread());

        Observable<ModelResult<List<Team>>> dbCacheModelObservable = dbTeamCache.loadFavoriteTeams();

        // Same fallback and write-back as loadTeams, with the same shared callback.
        Observable<ModelResult<List<Team>>> compositeObservable
                = memoryModelObservable
                        .switchIfEmpty(dbCacheModelObservable)
                        .doOnNext(createTeamsLoadCallback());
        return compositeObservable;
    }

    @Override
    public void saveActiveTeams(List<Team> activeTeams) {

        LogUtils.logDebug("CompositeTeamCache#setUserFavoriteTeams(List<Team>)");
        LogUtils.logSeparator();
        LogUtils.logTeams(activeTeams);
        LogUtils.logSeparator();

        // Memory is updated before the database; unlike saveFavoriteTeams, no SimpleTeam copies
        // are made.
        memoryTeamsCache.saveActiveTeams(activeTeams);

        dbTeamCache.saveActiveTeams(activeTeams);
    }

    /**
     * Only memory and the database receive the ids; the SimpleTeam store is not touched.
     */
    @Override
    public void saveFavoriteTeamIds(List<String> sipTeamIds) {
        memoryTeamsCache.saveFavoriteTeamIds(sipTeamIds);
        dbTeamCache.saveFavoriteTeamIds(sipTeamIds);
    }

    @Override
    public Observable<ModelResult<Team>> loadTeam(String sipTeamId, boolean isUserTeam) {

        LogUtils.logDebug("Calling CompositeTeamCache#getTeamSync()");

        // The same scheduler setup as the list loads applies to this single-team lookup.
        Observable<ModelResult<Team>> memoryModelObservable = memoryTeamsCache.loadTeam(sipTeamId, isUserTeam);
        memoryModelObservable = memoryModelObservable
                                    .subscribeOn(Schedulers.computation())
                                    .observeOn(AndroidSchedulers.mainThread());

        Observable<ModelResult<Team>> dbCacheModelObservable = dbTeamCache.loadTeam(sipTeamId, isUserTeam);

        // The single-team callback writes a non-777 result into memory, so a database hit fills
        // memory for the next call with the same id.
        Observable<ModelResult<Team>> compositeObservable
                = memoryModelObservable
                        .switchIfEmpty(dbCacheModelObservable)
                        .doOnNext(createTeamLoadCallback());
        return compositeObservable;
    }

    @Override
    public Observable<ModelResult<List<Team>>> loadActiveTeams() {

        LogUtils.logDebug("Calling CompositeTeamCache#getUserActiveTeams()");

        Observable<ModelResult<List<Team>>> memoryModelObservable = memoryTeamsCache.loadActiveTeams();
        memoryModelObservable = memoryModelObservable
                                    .subscribeOn(Schedulers.computation())
                                    .observeOn(AndroidSchedulers.mainThread());

        Observable<ModelResult<List<Team>>> dbCacheModelObservable = dbTeamCache.loadActiveTeams();

        // This write-back saves each team on its own through saveTeam instead of going through
        // saveFavoriteTeams as the other list loads do.
        Observable<ModelResult<List<Team>>> compositeObservable
                = memoryModelObservable
                        .switchIfEmpty(dbCacheModelObservable)
                        .doOnNext(new Action1<ModelResult<List<Team>>>() {
                            @Override
                            public void call(ModelResult<List<Team>> result) {
                                // A non-777 result must carry a non-null list, because it is
                                // iterated here without a check.
                                if (result.getStatusCode() != 777) {
                                    for (Team team : result.getModel()) {
                                        memoryTeamsCache.saveTeam(team);
                                    }
                                }
                            }
                        });
        return compositeObservable;
    }

    /**
     * Removes the team from all three layers, memory first and the SimpleTeam store last.
     */
    @Override
    public void deleteTeam(String sipTeamId) {
        memoryTeamsCache.deleteTeam(sipTeamId);
        dbTeamCache.deleteTeam(sipTeamId);
        simpleTeamCache.deleteSimpleTeam(sipTeamId);

    }

    /**
     * Clears memory, then the database, then every SimpleTeam.
     */
    @Override
    public void clearTeams() {
        memoryTeamsCache.clearTeams();
        dbTeamCache.clearTeams();
        simpleTeamCache.clearSimpleTeams();
    }

    /**
     * Memory is updated before the database, and the SimpleTeam copy is rebuilt so the simple
     * store reflects the change too.
     */
    @Override
    public void updateTeam(Team team) {
        memoryTeamsCache.updateTeam(team);

        dbTeamCache.updateTeam(team);
        simpleTeamCache.saveSimpleTeam(new SimpleTeam(team));
    }

    /**
     * Field writes reach memory and the database only; the SimpleTeam copy is not rebuilt.
     */
    @Override
    public void saveTeamField(String sipId, String id) {
        memoryTeamsCache.saveTeamField(sipId, id);
        dbTeamCache.saveTeamField(sipId, id);
    }

    /**
     * Removes the property from memory, then from the database; the SimpleTeam store is untouched.
     */
    @Override
    public void deleteTeamProperty(String sipId, String key) {
        memoryTeamsCache.deleteTeamProperty(sipId, key);
        dbTeamCache.deleteTeamProperty(sipId, key);
    }

    /**
     * Synchronous lookup: the Memory Cache first, then the DB Cache.
     */
    @Override
    @Deprecated
    public Team getTeamSync(String sipTeamId) {

        // A null or empty id returns null without querying either layer.
        if (TextUtils.isEmpty(sipTeamId))
            return null;

        Team team = null;

        //  Did we found the team in the Memory Cache?
        if (memoryTeamsCache.getTeamSync(sipTeamId)   != null) {

            // The memory lookup runs a second time to fetch the value it has just tested, and the
            // database branch below does the same.
            team = memoryTeamsCache.getTeamSync(sipTeamId);

        //  Not in the Memory Cache, did we found it in the DB Cache?
        } else if (dbTeamCache.getTeamSync(sipTeamId)  != null) {

            team = dbTeamCache.getTeamSync(sipTeamId);
        }

        // Null when neither layer holds the team.
        return team;
    }

    /**
     * Builds a fresh Action1 for each loadTeam call; it holds no state beyond the enclosing cache
     * references.
     */
    private Action1<ModelResult<Team>> createTeamLoadCallback() {

        return new Action1<ModelResult<Team>>() {
            @Override
            public void call(ModelResult<Team> modelResult) {
                onResult(modelResult);
            }

            public void onResult(ModelResult<Team> result) {

                // Results with status code 777 are not copied into memory; any other model is
                // saved without a null check.
                if (result.getStatusCode() != 777) {

                    LogUtils.logDebug("CompositeTeamCache#loadTeamIntoMemoryCache() seems that the MemoryCache was empty, filling it with the DB content");

                    Team team = result.getModel();
                    memoryTeamsCache.saveTeam(team);
                }
            }

        };
    }

    /**
     * Shared by loadTeams and loadFavoriteTeams. Each non-777 list result is
     * written to memory through saveFavoriteTeams.
     */
    private Action1<? super ModelResult<List<Team>>> createTeamsLoadCallback() {

        return new Action1<ModelResult<List<Team>>>() {
            @Override
            public void call(ModelResult<List<Team>> listModelResult) {
                onResult(listModelResult);
            }

            public void onResult(ModelResult<List<Team>> result) {

                if (result.getStatusCode() != 777) {

                    LogUtils.logDebug("CompositeTeamCache#loadTeamsIntoMemoryCache() seems that the MemoryCache was empty, filling it with the DB contents");
                    // The model is passed on as given, with no null or empty check, so an empty
                    // list from either layer is written into memory as well.
                    memoryTeamsCache.saveFavoriteTeams(result.getModel());
                }
            }

        };
    }


}
