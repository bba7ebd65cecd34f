/*
 * Stores teams in a local ORMLite database and rebuilds them as domain Team objects, together with
 * their roster players and phones, open invites and photo assets. Each public write wraps its work
 * in an OnSubscribe block passed to the inherited execute, and each reactive read wraps it in a
 * block passed to buildObservable. Every block reports a caught exception through onError and ends
 * with onCompleted in a finally clause, and reads emit a value only when something usable was
 * found. The Sync and Sql helpers below do the actual queries, and the public methods share them:
 * saveTeamSync upserts the team row and photo, saveOpenInvites and saveRoster attach child rows to
 * the stored team row, and the loaders rebuild each roster through the player cache.
 */
package com.calbetor.android_calbetor.data.cache2;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.calbetor.android_calbetor.data.cache.PlayerCache;
import com.calbetor.android_calbetor.data.cache.TeamCache;
import com.calbetor.android_calbetor.data.db.DBPhoneDTO;
import com.calbetor.android_calbetor.data.db.DbAssetSizeDTO;
import com.calbetor.android_calbetor.data.db.DbOpenInviteDTO;
import com.calbetor.android_calbetor.data.db.DbRosterPlayerDTO;
import com.calbetor.android_calbetor.data.db.DbTeamDTO;
import com.calbetor.android_calbetor.domain.model.OpenInvite;
import com.calbetor.android_calbetor.domain.model.Roster;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.DateUtils;
import com.calbetor.android_calbetor.helper.LogUtils;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;

public class DbTeamCache extends DbBaseCache implements TeamCache {

    /**
     * Player cache used by getRoster to read a team's main and reserve players from the roster
     * player table.
     */
    private DbPlayerCache dbHelper;


    public DbTeamCache(Context mContext, SipDatabaseHelper databaseHelper, PlayerCache dbPlayerCache) {
        super(mContext, databaseHelper);
        // The cast requires the injected PlayerCache to be a DbPlayerCache; any other
        // implementation fails here with a ClassCastException when the cache is built.
        dbHelper = (DbPlayerCache) dbPlayerCache;


    }

    @Override
    public Observable<ModelResult<List<Team>>> loadTeams() {
        // Emits the full team list only when it is non-empty, so an empty table produces just the
        // completion signal.
        return buildObservable(new Observable.OnSubscribe<List<Team>>() {
            @Override
            public void call(Subscriber<? super List<Team>> subscriber) {
                try {
                    LogUtils.warnIfOnMainThread("DBTeamCache#getTeams()");
                    LogUtils.logDebug("Calling DBTeamCache#getTeams()");
                    final List<Team> teams = getTeamsSync();
                    if (teams != null && !teams.isEmpty()) {
                        LogUtils.logDebug("DBTeamCache#getTeams() is NOT empty");
                        subscriber.onNext(teams);
                    } else {
                        LogUtils.logDebug("DBTeamCache#getTeams() is empty");
                    }

                } catch (SQLException e) {
                    // Only SQLException is caught, so a runtime exception from building a model or
                    // roster is not turned into onError by this block.
                    handleException(e);
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public void deleteTeamEntry(final Team team){
        // Reads the stored row for the team's id, copies several stored columns onto the given
        // Team and saves it back through saveTeamSync; no row is deleted, and nothing happens when
        // no row matches the id.
        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    DbTeamDTO dbTeamDTO = getDatabaseHelper().getTeamDao().queryBuilder().where().eq("id",team.getTeamId()).queryForFirst();
                    if(dbTeamDTO!=null){
                        team.setPrimaryColor(dbTeamDTO.getTeamRgb1());
                        team.setSecondaryColor(dbTeamDTO.getTeamRgb2());
                        team.setWebSite(dbTeamDTO.getWebSite());
                        team.setLastUpdated(dbTeamDTO.getLat());
                        team.setExpiresAt(dbTeamDTO.getLon());
                        // saveTeamSync finds the stored row, so this updates the existing row
                        // rather than inserting a new one.
                        saveTeamSync(team);
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * The team row is written before its open invites and roster because both are only stored for
     * a team row that can be found.
     */
    @Override
    public void saveTeam(final Team team){
        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    saveTeamSync(team);
                    // saveOpenInvites touches stored invites only when the team's invite list is
                    // non-null, so a null list keeps the old invites.
                    saveOpenInvites(team);
                    // With a null roster only the team row and invites are written, and existing
                    // roster rows stay as they are.
                    if(team.getRoster()!=null){
                        saveRoster(team.getRoster(),team.getTeamId());
                    }


                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public void saveAllTeams(final List<Team> teams){
        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {

                    // Only the ids are used: this sets the digital passes flag on stored rows and
                    // does not write any team fields.
                    final List<String> teamStrList = new ArrayList<String>();
                    for(Team team : teams) {
                        teamStrList.add(team.getTeamId());
                    }
                    // With stored teams A, B and C and a list holding A and B, A and B get
                    // mHasDigitalPasses true and C gets false; teams in the list that have no row
                    // are not added.
                    setPlayerPassesTeamsSql(teamStrList,true);


                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public void saveFavoriteTeamIds(final List<String> teamIds){
        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    // Flags only the given ids as favorites and clears the flag on all other rows;
                    // ids with no stored row are ignored.
                    setFavoriteTeamsSync(teamIds);



                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public void deleteTeam(final String teamId){
        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {

                    // The team row is deleted before its roster players; only SQLException is
                    // caught, so a failure in the first delete skips the second.
                    deleteTeamSql(teamId);
                    deleteRosterPlayersSql(teamId);

                } catch (SQLException e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public Observable<ModelResult<Team>> loadTeam(final String teamId, final boolean withRoster) {
        return buildObservable(new Observable.OnSubscribe<Team>() {
            @Override
            public void call(Subscriber<? super Team> subscriber) {
                try {
                    LogUtils.warnIfOnMainThread("DbTeamCache#getTeamFromApi()");
                    LogUtils.logDebug("Calling DbTeamCache#getTeamFromApi()");
                    Team team = loadTeam(teamId);
                    // With withRoster, a team whose roster is empty counts as a miss and nothing
                    // is emitted, so the subscriber sees only completion, the same as for a
                    // missing team.
                    if (withRoster) {
                        if (team != null && !team.isRosterEmpty()) {
                            LogUtils.logDebug("DbTeamCache#getTeamFromApi() with Roster is NOT Empty!");
                            subscriber.onNext(team);
                        } else {
                            LogUtils.logDebug("DbTeamCache#getTeamFromApi() with Roster is Empty!");
                        }
                    } else {
                        if (team != null) {
                            subscriber.onNext(team);
                        } else {
                            LogUtils.logDebug("DbTeamCache#getTeamFromApi() is Empty!");
                        }
                    }

                } catch (SQLException e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public void saveTeamField(final String teamId, final String playerId) {//deleteRosterPlayer

        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    // Deletes the roster player row matching both the player id and the team id,
                    // so the same player on other teams is kept.
                    DeleteBuilder<DbRosterPlayerDTO, Integer> deleteBuilder = getDatabaseHelper().getRosterPlayerDao().deleteBuilder();
                    deleteBuilder.where()
                            .eq("mId", playerId)
                            .and()
                            .eq("mTeam_id", teamId);
                    int numberOfRowsDeleted = deleteBuilder.delete();
                    LogUtils.logDebug("Deleted RosterPlayer rows: " + numberOfRowsDeleted);

                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public void deleteTeamProperty(final String id,final String teamId){
        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    DeleteBuilder<DbOpenInviteDTO, Integer> deleteBuilder = getDatabaseHelper().getOpenInviteDao().deleteBuilder();
                    // Removes one open invite, matched by both its id and its team id.
                    deleteBuilder.where().eq("mTeam_id", teamId).and().eq("mId", id);
                    int numberOfRowsDeleted = deleteBuilder.delete();
                    LogUtils.logDebug("Open invite rows deleted: " + numberOfRowsDeleted);
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public void clearTeams(){
        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    Log.d(logTag, "DbTeamCache#clearCache method executed");
                    // clearTables returns the time it started, so the difference logged here
                    // covers both table deletes.
                    long startTime = clearTables();
                    long timeSpent = DateUtils.getNow().getTime() - startTime;
                    Log.d(logTag, "DbTeamCache#clearCache time: " + timeSpent);
                    subscriber.onCompleted();
                } catch (SQLException e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Stores the given teams (unknown ones are added, as in the memory cache), then marks them as
     * favorites and every other stored team as not. An empty list clears the flag on all teams.
     */
    @Override
    public void saveActiveTeams(final List<Team> teams){

        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    LogUtils.logDebug("Saving " + teams.size() + " teams in the DBTeamCache");
                    final List<String> mTeams = new ArrayList<String>();
                    for(Team team: teams){
                        mTeams.add(team.getTeamId());
                    }
                    // The teams are saved before the flags are set, so teams that had no row yet
                    // exist when setFavoriteTeamsSync matches ids.
                    saveTeamsSync(teams);
                    setFavoriteTeamsSync(mTeams);

                } catch (Exception e) {
                    subscriber.onError(e);

                }  finally {
                    subscriber.onCompleted();

                }
            }
        });
    }

    @Override
    public Observable<ModelResult<List<Team>>> loadFavoriteTeams() {
        LogUtils.logDebug("Calling DbTeamCache#getUserFavoriteTeams()");
        return buildObservable(new Observable.OnSubscribe<List<Team>>() {
            @Override
            public void call(Subscriber<? super List<Team>> subscriber) {
                try {
                    // Reads rows whose is_favorite column is true and attaches each team's roster.
                    final List<Team> teams = getFavoriteTeamsSync();
                    if (teams != null && !teams.isEmpty()) {
                        LogUtils.logDebug("Calling DbTeamCache#getUserFavoriteTeams() is NOT Empty!");
                        LogUtils.logDebug("Returning " + teams.size() + " teams from the DbTeamCache");
                        subscriber.onNext(teams);
                    } else {
                        LogUtils.logDebug("Calling DbTeamCache#getUserFavoriteTeams() is NOT Empty!");
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public void saveFavoriteTeams(final List<Team> teams){
        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(final Subscriber<? super Object> subscriber) {
                try {
                    // Both steps run inside one ORMLite batch on the team DAO: the team and phone
                    // tables are emptied, then the given teams are written, leaving only these
                    // teams stored; the favorite flag is not set here.
                    getDatabaseHelper().getTeamDao().callBatchTasks(new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            clearCacheSync();
                            try {
                                saveTeamsSync(teams);
                            } catch (SQLException e) {
                                // A save failure is sent to onError here, and the batch returns
                                // normally instead of rethrowing.
                                subscriber.onError(e);
                            }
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

    @Override
    public Observable<ModelResult<List<Team>>> loadActiveTeams() {
        return buildObservable(new Observable.OnSubscribe<List<Team>>() {
            @Override
            public void call(Subscriber<? super List<Team>> subscriber) {
                try {
                    LogUtils.warnIfOnMainThread("DbTeamCache#getUserActiveTeams()");
                    LogUtils.logDebug("Calling DbTeamCache#getUserActiveTeams()");
                    // Active teams are the rows with mSessionActive set to true.
                    final List<Team> teams = getActiveTeamsSql();
                    if (teams != null && teams.size() > 0) {
                        LogUtils.logDebug("DbTeamCache#getUserActiveTeams() is NOT Empty!");
                        subscriber.onNext(teams);



                    } else {
                        LogUtils.logDebug("DbTeamCache#getUserActiveTeams() is Empty!");
                    }
                } catch (SQLException e) {
                    handleException(e);
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });

    }

    @Override
    public void saveActiveTeamField(final String teamId,final String teamPhotoUrl){
        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {

                    // Expects a stored team with a photo; if either is missing the resulting
                    // exception is caught below and reaches onError.
                    updatePhotoSizeUrls(teamId,teamPhotoUrl);


                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public Team getTeamSync(String teamId) {
        // Returns null both when no row matches the id and when the query fails, after the failure
        // has been passed to handleException.
        Team team= null;
        Log.d(logTag, "DbTeamCache#getTeamSync method executed");
        try {
            team=loadTeam(teamId);
        } catch (SQLException e) {
            handleException(e);

        }
        return team;
    }

    @Override
    public void saveTeams(List<Team> list) {
        // The list is copied before the deferred work is queued, so adding or removing items in
        // the caller's list later does not change which teams get updated; the Team objects
        // themselves are shared.
        final List<Team>myList=new ArrayList<Team>(list);
        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {

                    updateUnreadCountsSql(myList);
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    private void updateUnreadCountsSql(List<Team> newTeamsUnread) throws Exception {

        // Keyed by team id, so a repeated id keeps only its last count: A with 3, B with 0, then A
        // with 5 gives A to 5 and B to 0, and two updates run.
        final Map<String, Integer> map = new HashMap<>();

        for(Team team: newTeamsUnread){
            map.put(team.getTeamId(),team.getUnreadCount());
        }
        // Each id gets its own UPDATE on mUnreadCount, and all of them run inside one ORMLite
        // batch; ids with no row update nothing.
        getDatabaseHelper().getTeamDao().callBatchTasks(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                for(String id: map.keySet()) {
                    UpdateBuilder<DbTeamDTO, Integer> updateBuilder = getDatabaseHelper().getTeamDao().updateBuilder();
                    updateBuilder.updateColumnValue("mUnreadCount", map.get(id));
                    updateBuilder.where().eq("id", id);
                    updateBuilder.update();
                }
                return null;
            }
        });
    }

    private void saveOpenInvites(final Team team) throws SQLException {
        // The stored team row is looked up so each invite row can point to it through its foreign
        // key.
        DbTeamDTO dbTeamDTO = getDatabaseHelper().getTeamDao().queryBuilder().where().eq("id", team.getTeamId()).queryForFirst();
        if(team.getOpenInvites()!=null){
            // All invites of the team are deleted before the new ones are written, so a non-null
            // list replaces the stored set, and an empty list leaves the team with no invites.
            DeleteBuilder<DbOpenInviteDTO, Integer> deleteBuilder = getDatabaseHelper().getOpenInviteDao().deleteBuilder();
            deleteBuilder.where().eq("mTeam_id", team.getTeamId());
            deleteBuilder.delete();
            for(OpenInvite invite:team.getOpenInvites()){

                DbOpenInviteDTO dbOpenInviteDTO = new DbOpenInviteDTO();
                dbOpenInviteDTO.loadFromModelClass(invite);
                dbOpenInviteDTO.setTeamDTO(dbTeamDTO);
                getDatabaseHelper().getOpenInviteDao().createOrUpdate(dbOpenInviteDTO);
            }
        }
    }
    /**
     * Returns an empty list when the team has no stored invites.
     */
    private List<OpenInvite> getOpenInvites(String teamId) throws SQLException {
        List<DbOpenInviteDTO> inviteList = getDatabaseHelper().getOpenInviteDao().queryBuilder().where().eq("mTeam_id", teamId).query();
        List<OpenInvite> list = new ArrayList<OpenInvite>();
        for(DbOpenInviteDTO dto: inviteList){
            list.add(dto.buildModelClass());
        }
        return list;
    }

    @Override
    public void updateTeam(final Team team){
        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    // Does nothing for a team with no stored row; otherwise several stored values
                    // are copied onto the given Team before it is saved with its invites and
                    // roster.
                    DbTeamDTO dbTeamDTO = getDatabaseHelper().getTeamDao().queryBuilder().where().eq("id", team.getTeamId()).queryForFirst();
                    if(dbTeamDTO!=null) {

                        team.setEndTime(dbTeamDTO.getSeasonStarts());
                        team.setStartTime(dbTeamDTO.getSeasonEnds());
                        team.setFavorite(dbTeamDTO.getIsFavorite().booleanValue());
                        team.setOpen(dbTeamDTO.getHasDigitalPasses());

                        saveTeamSync(team);
                        saveOpenInvites(team);
                        saveRoster(team.getRoster(), team.getTeamId());
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    /*
            SYNC METHODS
     */

    public void setFavoriteTeamsSync(List<String> teams) throws SQLException {
        // Marks the given ids as favorites and every other row as not favorite.
        setFavoriteTeamsSql(teams,true);
    }

    /**
     * Two updates run on the same column: rows in the list get mappedValue and all other rows get
     * its opposite. With rows A, B and C, a list of A and mappedValue true sets A to true, then B
     * and C to false.
     */
    private void setFavoriteTeamsSql(List<String> teams,boolean mappedValue) throws SQLException {
        LogUtils.logSeparator();
        LogUtils.logDebug("DbTeamCache#setFavoriteTeamSql: setting to " + mappedValue + " the teams: " + teams.toString());
        // get our update builder
        UpdateBuilder<DbTeamDTO, ?> updateBuilder = getDatabaseHelper().getTeamDao().updateBuilder();
        // An empty or null list adds no where clause, so the first update sets every row to
        // mappedValue and the second then sets every row to the opposite, leaving the opposite
        // value on all rows.
        if (teams != null && teams.size() > 0) {
            updateBuilder.where().in("id", teams);
        }

        // update the value of your field(s)
        updateBuilder.updateColumnValue("is_favorite", mappedValue);
        int resultedRows = updateBuilder.update();
        LogUtils.logDebug("Updated rows:" + resultedRows);

        LogUtils.logDebug("DbTeamCache#setFavoriteTeamSql: setting all other teams to " + !mappedValue);
        // Flipped after the first update so the second update writes the opposite value to the
        // rows outside the list.
        mappedValue = !mappedValue;
        updateBuilder = getDatabaseHelper().getTeamDao().updateBuilder();
        if (teams != null && teams.size() > 0) {
            updateBuilder.where().notIn("id", teams);
        }
        updateBuilder.updateColumnValue("is_favorite", mappedValue);

        resultedRows = updateBuilder.update();
        LogUtils.logDebug("Updated rows:" + resultedRows);
        LogUtils.logSeparator();
    }

    /**
     * Same two-step scheme as setFavoriteTeamsSql, applied to mHasDigitalPasses: listed ids get
     * mappedValue and every other row gets its opposite, and an empty list leaves all rows at the
     * opposite.
     */
    private void setPlayerPassesTeamsSql(List<String> teams,boolean mappedValue) throws SQLException {
        LogUtils.logSeparator();
        LogUtils.logDebug("DbTeamCache#setPlayerPassesTeamSql: setting to " + mappedValue + " the teams: " + teams.toString());
        // get our update builder
        UpdateBuilder<DbTeamDTO, ?> updateBuilder = getDatabaseHelper().getTeamDao().updateBuilder();
        if (teams != null && teams.size() > 0) {
            updateBuilder.where().in("id", teams);
        }

        // update the value of your field(s)
        updateBuilder.updateColumnValue("mHasDigitalPasses", mappedValue);
        int resultedRows = updateBuilder.update();
        LogUtils.logDebug("Updated rows:" + resultedRows);

        LogUtils.logDebug("DbTeamCache#setPlayerPassesTeamSql: setting all other teams to " + !mappedValue);
        mappedValue = !mappedValue;
        updateBuilder = getDatabaseHelper().getTeamDao().updateBuilder();
        if (teams != null && teams.size() > 0) {
            updateBuilder.where().notIn("id", teams);
        }
        updateBuilder.updateColumnValue("mHasDigitalPasses", mappedValue);

        resultedRows = updateBuilder.update();
        LogUtils.logDebug("Updated rows:" + resultedRows);
        LogUtils.logSeparator();
    }

    /**
     * Empties the team and phone tables; the returned start time is not needed here.
     */
    private void clearCacheSync() throws SQLException {
        clearTables();
    }

    private void deleteTeamSql(String teamId) throws SQLException {

        DeleteBuilder<DbTeamDTO, Integer> deleteBuilder = getDatabaseHelper().getTeamDao().deleteBuilder();
        // Removes only the team row; roster players are removed separately by
        // deleteRosterPlayersSql.
        if (deleteBuilder != null) {
            deleteBuilder.where().eq("id", teamId);
            deleteBuilder.delete();
        }
    }

    private void deleteRosterPlayersSql(String teamId) throws SQLException {

        DeleteBuilder<DbRosterPlayerDTO, Integer> deleteBuilder = getDatabaseHelper().getRosterPlayerDao().deleteBuilder();
        if (deleteBuilder != null) {
            deleteBuilder.where().eq("mTeam_id", teamId);
            deleteBuilder.delete();
        }
    }

    /**
     * Builds a roster from two player cache queries, main players and reserve players, both keyed
     * by the team id.
     */
    public Roster getRoster(String teamID) throws SQLException {
            Roster roster = new Roster();
        roster.setMainPlayers(dbHelper.getTeamPlayers(teamID));
        roster.setReservePlayers(dbHelper.getTeamVolunteers(teamID));
        return roster;
    }

    /**
     * Deletes every row of the team table and of the phone table, nothing else, and returns the
     * time taken before the deletes so callers can measure how long they ran.
     */
    public long clearTables() throws SQLException {
        long startTime = DateUtils.getNow().getTime();
        getDatabaseHelper().getTeamDao().deleteBuilder().delete();
        getDatabaseHelper().getPhoneDao().deleteBuilder().delete();
        return startTime;
    }

    /**
     * Rebuilds every stored team with its roster, issuing roster queries for each team; open
     * invites are not loaded here.
     */
    public List<Team> getTeamsSync() throws SQLException {

        long startTime = DateUtils.getNow().getTime();
        Log.d(logTag, "DbTeamCache#getTeamsSync method executed");
        List<Team> resultTeams = new ArrayList<>();
        List<DbTeamDTO> dbTeamList = getDatabaseHelper().getTeamDao().queryBuilder().query();
        for (DbTeamDTO team : dbTeamList) {
            Team resultTeam = team.buildModelClass();
            //get roster
            Roster roster = getRoster(resultTeam.getTeamId());
            resultTeam.setRoster(roster);
            resultTeams.add(resultTeam);
        }

        long timeSpent = DateUtils.getNow().getTime() - startTime;
        Log.d(logTag, "DbTeamCache#getTeamsSync time: " + timeSpent);
        Log.d(logTag, "DbTeamCache#getTeamsSync results: " + resultTeams.toString());


        return resultTeams;
    }

    /**
     * Same as getTeamsSync but limited to rows whose is_favorite column is true.
     */
    public List<Team> getFavoriteTeamsSync() throws SQLException {

        long startTime = DateUtils.getNow().getTime();
        Log.d(logTag, "DbTeamCache#getAllFavoriteTeams method executed");
        List<Team> resultTeams = new ArrayList<>();
        List<DbTeamDTO> dbTeamList = getDatabaseHelper().getTeamDao().queryBuilder().where().eq("is_favorite",true).query();
        for (DbTeamDTO team : dbTeamList) {
            Team resultTeam = team.buildModelClass();
            //get roster
            Roster roster = getRoster(resultTeam.getTeamId());
            resultTeam.setRoster(roster);
            resultTeams.add(resultTeam);
        }

        long timeSpent = DateUtils.getNow().getTime() - startTime;
        Log.d(logTag, "DbTeamCache#getAllFavoriteTeams time: " + timeSpent);
        Log.d(logTag, "DbTeamCache#getAllFavoriteTeams results: " + resultTeams.toString());


        return resultTeams;
    }

    /**
     * Returns null when no row matches; otherwise the team comes back with both its roster and its
     * open invites, unlike the list loaders, which leave invites out.
     */
    public Team loadTeam(String teamId) throws SQLException {
        Team resultTeam=null;

        DbTeamDTO team = getDatabaseHelper().getTeamDao().queryBuilder().where().eq("id", teamId).queryForFirst();
        if (team != null) {
            resultTeam = team.buildModelClass();
            //get roster
            Roster roster = getRoster(resultTeam.getTeamId());
            resultTeam.setRoster(roster);
            resultTeam.setOpenInvites(getOpenInvites(resultTeam.getTeamId()));
            Log.d(logTag, "DbTeamCache#getTeamSync the result is: " + resultTeam.toString());
        }
        else {

            Log.d(logTag, String.format("DbTeamCache#getTeamSync the team with id %s doesn't exist", teamId));
        }
        return resultTeam;
    }

    /**
     * Saves each team one by one with no shared batch, so a failure stops the loop and leaves the
     * earlier teams written.
     */
    public void saveTeamsSync(List<Team> teams) throws SQLException {
        for (Team team : teams) {
            saveTeamSync(team);
        }
    }

    /**
     * Upserts the team row, then its photo asset and the asset's sizes; roster and invites are
     * written by other helpers.
     */
    public void saveTeamSync(Team team) throws SQLException {
        long startTime = DateUtils.getNow().getTime();
        DbTeamDTO dbTeamDTO = new DbTeamDTO();
        dbTeamDTO.loadFromModelClass(team);
        // The lookup on the id column decides between create and update, so a team that is already
        // stored is never inserted a second time.
        DbTeamDTO storedTeamDTO = getDatabaseHelper().getTeamDao().queryBuilder().where().eq("id", dbTeamDTO.getSipId()).queryForFirst();
        if (storedTeamDTO == null) {

            getDatabaseHelper().getTeamDao().create(dbTeamDTO);
            Log.i(logTag, "DBTeamCache#saveTeamFromUserFavorites inserted: " + dbTeamDTO.toString());
        } else {

            getDatabaseHelper().getTeamDao().update(dbTeamDTO);
            Log.i(logTag, "DBTeamCache#saveTeamFromUserFavorites updated: " + dbTeamDTO.toString());
        }

        // The photo and each of its sizes are written with createOrUpdate, so saving the same team
        // again updates these rows in place.
        if (dbTeamDTO.getTeamPhoto() != null) {
            getDatabaseHelper().getAssetDao().createOrUpdate(dbTeamDTO.getTeamPhoto());

            for (DbAssetSizeDTO dbAssetSizeDTO : dbTeamDTO.getTeamPhoto().getSizes()) {
                getDatabaseHelper().getAssetSizeDao().createOrUpdate(dbAssetSizeDTO);
            }
        }

        long timeSpent = DateUtils.getNow().getTime() - startTime;
        Log.i(logTag, "DBPlayerCache#savePlayer time: " + timeSpent);
    }

    /**
     * Active teams are rebuilt with their rosters but without open invites.
     */
    private List<Team> getActiveTeamsSql() throws SQLException {
        long startTime = DateUtils.getNow().getTime();
        Log.d(logTag, "DbTeamCache#getActiveTeamsSql method executed");
        List<Team> resultTeams = new ArrayList<>();
        List<DbTeamDTO> dbTeamList = getDatabaseHelper().getTeamDao().queryBuilder().where().eq("mSessionActive", true).query();

        for (DbTeamDTO team : dbTeamList) {
            Team resultTeam = team.buildModelClass();
            //get roster
            Roster roster = getRoster(resultTeam.getTeamId());
            resultTeam.setRoster(roster);
            resultTeams.add(resultTeam);
        }

        long timeSpent = DateUtils.getNow().getTime() - startTime;
        Log.d(logTag, "DbTeamCache#getActiveTeamsSql time: " + timeSpent);
        Log.d(logTag, "DbTeamCache#getActiveTeamsSql results: " + resultTeams.toString());
        return resultTeams;
    }

    /**
     * Writes the same URL onto every size of the team's photo, so all sizes end up pointing at one
     * image.
     */
    private void updatePhotoSizeUrls(String teamId, String teamPhotoUrl) throws SQLException {
        DbTeamDTO dbTeamDTO = getDatabaseHelper().getTeamDao().queryBuilder().where().eq("id", teamId).queryForFirst();
        for(DbAssetSizeDTO dbAssetSizeDTO:dbTeamDTO.getTeamPhoto().getSizes()){
            dbAssetSizeDTO.setUrl(teamPhotoUrl);
            getDatabaseHelper().getAssetSizeDao().createOrUpdate(dbAssetSizeDTO);
        }
    }

    /**
     * Writes main and reserve players, in that order, with their phones, and only when the team
     * row is already stored. Stored players missing from the roster are not removed. Any exception
     * is passed to handleException and not rethrown, so callers such as saveTeam do not see roster
     * failures.
     */
    public void saveRoster(Roster roster, String teamId) {
        try {
        // Roster rows point to the stored team row, so nothing is written for a team id with no
        // row.
        DbTeamDTO dbTeamDTO = getDatabaseHelper().getTeamDao().queryBuilder().where().eq("id", teamId).queryForFirst();
            if(dbTeamDTO!=null) {


                List<RosterPlayer> rosterPlayers = roster.getMainPlayers();
                if (rosterPlayers != null && !rosterPlayers.isEmpty()) {

                    for (RosterPlayer rosterPlayer : rosterPlayers) {


                        DbRosterPlayerDTO dbRosterPlayerDTO = new DbRosterPlayerDTO();
                        dbRosterPlayerDTO.loadFromModelClass(rosterPlayer);
                        dbRosterPlayerDTO.setTeam(dbTeamDTO);
                        // The id is built after the model is loaded and the team attached, so it
                        // is set when createOrUpdate, which ORMLite matches on the id field,
                        // chooses between insert and update.
                        dbRosterPlayerDTO.buildId();
                        getDatabaseHelper().getRosterPlayerDao().createOrUpdate(dbRosterPlayerDTO);

                        // Each phone is linked back to its roster player row before it is stored.
                        for (DBPhoneDTO dbPhoneDTO : dbRosterPlayerDTO.getPhones()) {
                            dbPhoneDTO.setmDbRosterPlayerDTO(dbRosterPlayerDTO);
                            getDatabaseHelper().getPhoneDao().createOrUpdate(dbPhoneDTO);
                        }
                    }
                }
                List<RosterPlayer> reservePlayers=roster.getReservePlayers();
                if (reservePlayers != null && !reservePlayers.isEmpty()) {

                    for (RosterPlayer rosterPlayer : reservePlayers) {


                        DbRosterPlayerDTO dbRosterPlayerDTO = new DbRosterPlayerDTO();
                        dbRosterPlayerDTO.loadFromModelClass(rosterPlayer);
                        dbRosterPlayerDTO.setTeam(dbTeamDTO);
                        dbRosterPlayerDTO.buildId();
                        getDatabaseHelper().getRosterPlayerDao().createOrUpdate(dbRosterPlayerDTO);

                        for (DBPhoneDTO dbPhoneDTO : dbRosterPlayerDTO.getPhones()) {
                            dbPhoneDTO.setmDbRosterPlayerDTO(dbRosterPlayerDTO);
                            getDatabaseHelper().getPhoneDao().createOrUpdate(dbPhoneDTO);
                        }
                    }
                }
            }
        } catch (Exception e){
            // Errors are logged here and not rethrown, so a partly written roster can remain.
            handleException(e);
        }
    }
}
