/*
 * Keeps a local copy of players, per-team roster entries and each team's open invites in the
 * ORMLite tables reached through the database helper. DTOs become models through buildModelClass,
 * and models become DTOs through loadFromModelClass. savePlayers wipes both the player table and
 * the roster table but refills only players, so roster rows come back only through
 * savePlayerToTeam. savePlayerToTeam also copies a roster entry's names and image onto the player
 * row with the same id. The query helpers throw SQLException to their callers, while getPlayer and
 * savePlayerToTeam hand it to handleException instead.
 */
package com.calbetor.android_calbetor.data.cache2;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.calbetor.android_calbetor.data.db.DbOpenInviteDTO;
import com.calbetor.android_calbetor.data.db.DbPlayerDTO;
import com.calbetor.android_calbetor.data.db.DbRosterPlayerDTO;
import com.calbetor.android_calbetor.data.db.DbTeamDTO;
import com.calbetor.android_calbetor.domain.model.OpenInvite;
import com.calbetor.android_calbetor.domain.model.Player;
import com.calbetor.android_calbetor.domain.model.RosterPlayer;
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
 * Caches the user's players and team roster entries through the DAOs from the database helper.
 * Writes run through execute and reads through buildObservable. When a read finds nothing it emits no
 * value and only completes.
 */
public class DbPlayerCache extends DbBaseCache implements com.calbetor.android_calbetor.data.cache.PlayerCache {
    
    public DbPlayerCache(Context context, SipDatabaseHelper databaseHelper) {
        super(context, databaseHelper);
    }
        
    @Override
    public void savePlayers(final List<Player> players) {
        // The clear and all inserts run inside callBatchTasks on the player DAO, so ORMLite
        // executes them as one batch task. An exception from any step, including a null list,
        // comes out of callBatchTasks and reaches the subscriber through onError.
        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    Log.i(logTag, "DBPlayerCache#setUserPlayers method executed");
                    getDatabaseHelper().getPlayerDao().callBatchTasks(new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            // Clearing first makes the table hold exactly the given list
                            // afterwards, so a player stored before but not listed now is removed.
                            // clearCache also empties the roster table, so roster entries must be
                            // saved again later, and an empty list leaves both tables empty.
                            clearCache();
                            for (Player player : players) {
                                // Every stored player is marked favorite on the model before it is
                                // converted.
                                player.setFavorite(true);
                                // saveUserPlayer upserts through createOrUpdate, so a player
                                // listed twice with the same id ends as one row holding the later
                                // copy.
                                saveUserPlayer(player);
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
    public Observable<ModelResult<List<Player>>> loadPlayers() {
        // getUserPlayers reads every player row with no filter and never returns null, so the
        // check only matters for an empty table.
        return buildObservable(new Observable.OnSubscribe<List<Player>>() {
            @Override
            public void call(Subscriber<? super List<Player>> subscriber) {
                try {
                    List<Player> players = getUserPlayers();

                    if (players != null && !players.isEmpty()) {
                        subscriber.onNext(players);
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
     * Deletes all rows from the player table and from the roster table using unfiltered delete
     * builders; teams and open invites are left alone. It runs only inside the savePlayers batch.
     */
    private void clearCache() throws SQLException {
        long start = DateUtils.getNow().getTime();

        getDatabaseHelper().getPlayerDao().deleteBuilder().delete();
        getDatabaseHelper().getRosterPlayerDao().deleteBuilder().delete();

        long end=DateUtils.getNow().getTime();
        Log.d(logTag, "DBPlayerCache#clearCache time: " + (end - start));
    }

    /**
     * Synchronous lookup. It returns null when the player is not stored and also when the query
     * fails, because handleException takes the SQLException and nothing is thrown.
     */
    @Override
    public Player getPlayer(String playerId) {
            Player modelPlayer = null;
            try {
                // Unlike queryPlayer, the id goes into the where clause as a plain value instead
                // of a SelectArg; queryForFirst gives null when no row matches.
                DbPlayerDTO player = getDatabaseHelper().getPlayerDao().queryBuilder()
                        .where()
                        .eq("id", playerId)
                        .queryForFirst();

                if (player != null) {
                    modelPlayer = player.buildModelClass();
                    Log.d(logTag, "DbPlayerCache#getPlayerSync returns: " + player.toString());
                } else {
                    Log.w(logTag, String.format("DbPlayerCache#getPlayerSync player with id %s not found in the database!", playerId));
                }
            } catch (SQLException e) {
                handleException(e);
            }

            return modelPlayer;
    }
        
    @Override
    public Observable<ModelResult<Player>> loadPlayer(final String playerId) {
        // Goes through queryPlayer rather than getPlayer, so a SQLException reaches onError, while
        // a null or unknown id ends with completion only.
        return buildObservable(new Observable.OnSubscribe<Player>() {
            @Override
            public void call(Subscriber<? super Player> subscriber) {
                try {
                    Player player = queryPlayer(playerId);

                    if (player != null) {
                        subscriber.onNext(player);
                    }

                } catch (Exception ex) {
                    subscriber.onError(ex);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    @Override
    public Observable<ModelResult<List<RosterPlayer>>> loadRosterPlayers(final String teamId) {

        // getRosterPlayersByTeam returns every roster row whose mTeam_id equals teamId, players
        // and volunteers together. When teamId is null it returns an empty list without querying.
        return buildObservable(new Observable.OnSubscribe<List<RosterPlayer>>() {
            @Override
            public void call(Subscriber<? super List<RosterPlayer>> subscriber) {
                try {
                    List<RosterPlayer> players = getRosterPlayersByTeam(teamId);

                    if (players != null && !players.isEmpty()) {
                        subscriber.onNext(players);
                    }

                } catch (Exception ex) {
                    subscriber.onError(ex);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }
    @Override
    public Observable<ModelResult<RosterPlayer>> loadRosterPlayer(final String rosterId) {
        // When several roster rows share this mId, for example one player on two teams, only the
        // first row the query returns is emitted.
        return buildObservable(new Observable.OnSubscribe<RosterPlayer>() {
            @Override
            public void call(Subscriber<? super RosterPlayer> subscriber) {
                try {
                    RosterPlayer rosterPlayer = getRosterPlayer(rosterId);

                    if (rosterPlayer != null) {
                        subscriber.onNext(rosterPlayer);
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
     * Nothing is written unless the team row is already cached, since each invite is linked to
     * that stored team DTO; the team row itself is not changed. Invites are saved before the
     * roster entry, so a SQLException while writing invites leaves the roster entry unsaved, and
     * either failure goes to handleException.
     */
    @Override
    public void savePlayerToTeam(Team team, RosterPlayer rosterPlayer) {
        try {
            DbTeamDTO dbTeam = getDatabaseHelper().getTeamDao()
                    .queryBuilder().where().eq("id", team.getTeamId()).queryForFirst();

            if (dbTeam != null) {
                saveOpenInvites(team, dbTeam);
                saveRosterPlayerEntry(team, rosterPlayer);
            }
        } catch (SQLException e) {
            handleException(e);
        }
    }

    private void saveOpenInvites(Team team, DbTeamDTO dbTeam) throws SQLException {
        // A null invite list leaves the team's stored invites untouched. A non-null list, even an
        // empty one, first deletes every invite with this team's mTeam_id and then writes the
        // list, so invites no longer listed disappear.
        if (team.getOpenInvites() != null) {
            DeleteBuilder<DbOpenInviteDTO, Integer> dbOpenInviteDTODeleteBuilder = getDatabaseHelper().getOpenInviteDao().deleteBuilder();
            dbOpenInviteDTODeleteBuilder.where().eq("mTeam_id", team.getTeamId());
            dbOpenInviteDTODeleteBuilder.delete();

            for (OpenInvite openInvite : team.getOpenInvites()) {
                DbOpenInviteDTO dbOpenInviteDTO = new DbOpenInviteDTO();
                dbOpenInviteDTO.loadFromModelClass(openInvite);
                dbOpenInviteDTO.setTeamDTO(dbTeam);
                getDatabaseHelper().getOpenInviteDao().createOrUpdate(dbOpenInviteDTO);
            }
        }
    }

    private void saveRosterPlayerEntry(Team team, RosterPlayer rosterPlayer) throws SQLException {
        // The entry is found by player id and team id together, so one player can hold a separate
        // entry in each team. The found DTO, or a new one if none matches, is refilled from the
        // model and saved through createOrUpdate.
        DbRosterPlayerDTO dbRosterPlayer = getDatabaseHelper().getRosterPlayerDao()
                .queryBuilder().where().eq("mId", rosterPlayer.getPlayerId()).and()
                .eq("mTeam_id", team.getTeamId()).queryForFirst();

        if (dbRosterPlayer == null) {
            dbRosterPlayer = new DbRosterPlayerDTO();
        }

        dbRosterPlayer.loadFromModelClass(rosterPlayer);
        getDatabaseHelper().getRosterPlayerDao().createOrUpdate(dbRosterPlayer);

        // If the player is also cached, its row takes the roster entry's first name, last name and
        // image URL, and its other fields are kept. With no such player row only the roster entry
        // is written.
        DbPlayerDTO dbPlayerDTO = getDatabaseHelper().getPlayerDao()
                .queryBuilder().where().eq("id", rosterPlayer.getPlayerId()).queryForFirst();

        if(dbPlayerDTO != null) {
            dbPlayerDTO.setFirstName(rosterPlayer.getFirstName());
            dbPlayerDTO.setLastName(rosterPlayer.getLastName());
            dbPlayerDTO.setImageUrl(rosterPlayer.getImageUrl());
            getDatabaseHelper().getPlayerDao().update(dbPlayerDTO);
        }

    }
        
    /**
     * A null rosterId skips the query and returns null. Otherwise the id is bound through
     * SelectArg and the first row with that mId is converted. A SQLException propagates to the
     * caller.
     */
    public RosterPlayer getRosterPlayer(String rosterId) throws SQLException {
        long start = DateUtils.getNow().getTime();

        RosterPlayer modelRosterPlayer = null;
        if (rosterId != null) {
            DbRosterPlayerDTO dbRosterPlayer = getDatabaseHelper().getRosterPlayerDao().queryBuilder()
                    .where().eq("mId", new SelectArg(rosterId)).queryForFirst();

            if (dbRosterPlayer != null) {
                modelRosterPlayer = dbRosterPlayer.buildModelClass();
                Log.d(logTag, "DBPlayerCache#getRosterPlayer returning: " + modelRosterPlayer.toString());
            }
        }
        long end=DateUtils.getNow().getTime();
        Log.d(logTag, "DBPlayerCache#getRosterPlayer time: " + (end - start));
        return modelRosterPlayer;
    }
        
    /**
     * Same shape as getRosterPlayer on the player table: a null id returns null without a query,
     * and a missing row returns null. Unlike getPlayer, a SQLException propagates to the caller.
     */
    public Player queryPlayer(String playerId) throws SQLException {
        long start = DateUtils.getNow().getTime();

        Player modelPlayer = null;
        if (playerId != null) {
            DbPlayerDTO dbPlayer = getDatabaseHelper().getPlayerDao().queryBuilder()
                    .where().eq("id", new SelectArg(playerId)).queryForFirst();

            if (dbPlayer != null) {
                modelPlayer = dbPlayer.buildModelClass();
                Log.d(logTag, "DBPlayerCache#getPlayer returning: " + modelPlayer.toString());
            }
        }
        long end=DateUtils.getNow().getTime();
        Log.d(logTag, "DBPlayerCache#getPlayer time: " + (end - start));
        return modelPlayer;
    }
    
    /**
     * Converts one model into a new DTO and upserts it by id. Unlike savePlayers, it neither
     * clears any table nor sets the favorite flag on the model first.
     */
    public void saveUserPlayer(Player player) throws SQLException {
        long start = DateUtils.getNow().getTime();
        DbPlayerDTO dbPlayer = new DbPlayerDTO();
        dbPlayer.loadFromModelClass(player);
        getDatabaseHelper().getPlayerDao().createOrUpdate(dbPlayer);
        Log.i(logTag, "DBPlayerCache#setUserFavoritePlayers inserted: " + dbPlayer.toString());
        long end=DateUtils.getNow().getTime();
        Log.i(logTag, "DBPlayerCache#setUserFavoritePlayers time: " + (end - start));
    }

    /**
     * Always returns a list, empty on a null teamId or when no row matches, so callers need no
     * null check.
     */
    public List<RosterPlayer> getRosterPlayersByTeam(String teamId) throws SQLException {
        long start = DateUtils.getNow().getTime();
        List<RosterPlayer> players = new ArrayList<>();
        if (teamId != null) {
            for (DbRosterPlayerDTO player : getDatabaseHelper().getRosterPlayerDao().queryBuilder()
                    .where().eq("mTeam_id", new SelectArg(teamId)).query()) {

                players.add(player.buildModelClass());
            }
        }
        Log.d(logTag, "DBPlayerCache#getRosterPlayersByTeam returning: " + players.size());
        long end=DateUtils.getNow().getTime();
        Log.d(logTag, "DBPlayerCache#getRosterPlayersByTeam time: " + (end - start));
        return players;
    }
    
    /**
     * Volunteers are the team's roster rows whose mRole differs from the exact string Player, the
     * complement of getTeamPlayers within the team. A row whose mRole is NULL matches neither
     * method, because SQL comparisons with NULL are never true.
     */
    public List<RosterPlayer> getTeamVolunteers(String teamId) throws SQLException {
        List<RosterPlayer> volunteers = new ArrayList<>();
        long start=DateUtils.getNow().getTime();
        if (teamId != null) {
            for (DbRosterPlayerDTO volunteer : getDatabaseHelper().getRosterPlayerDao().queryBuilder()
                    .where().eq("mTeam_id", new SelectArg(teamId))
                    .and().ne("mRole", "Player")
                    .query()) {
                volunteers.add(volunteer.buildModelClass());
            }
        }

        Log.d(logTag, "DBPlayerCache#getTeamVolunteersSql returning: " + volunteers.size());
        long end=DateUtils.getNow().getTime();
        Log.d(logTag, "DBPlayerCache#getTeamVolunteersSql time: " + (end - start));


        return volunteers;
        
    }
        
    /**
     * For a team with roles Player, Player and Coach, this returns the two Player rows and
     * getTeamVolunteers returns the Coach row. A null teamId gives an empty list without a query.
     */
    public List<RosterPlayer> getTeamPlayers(String teamId) throws SQLException {
        List<RosterPlayer> players = new ArrayList<>();
        long start=DateUtils.getNow().getTime();
        if (teamId != null) {
            for (DbRosterPlayerDTO player :
                    getDatabaseHelper().getRosterPlayerDao().queryBuilder()
                    .where().eq("mTeam_id", new SelectArg(teamId))
                    .and().eq("mRole", "Player")
                    .query()) {
                players.add(player.buildModelClass());
            }
        }
        Log.d(logTag, "DBPlayerCache#getTeamPlayersSql returning: " + players.size());
        long end=DateUtils.getNow().getTime();
        Log.d(logTag, "DBPlayerCache#getTeamPlayersSql time: " + (end - start));

        return players;
    }
    
    /**
     * Loads the whole player table unfiltered; after savePlayers this is the last saved list plus
     * any player written later by saveUserPlayer. The log prints the DTO list rather than the
     * models.
     */
    public List<Player> getUserPlayers() throws SQLException {
        long start = DateUtils.getNow().getTime();
        List<DbPlayerDTO> query = getDatabaseHelper().getPlayerDao().queryBuilder().query();
        List<Player> models = new ArrayList<>();
        for (DbPlayerDTO dto : query) {
            models.add(dto.buildModelClass());
        }
        Log.d(logTag, "DBPlayerCache#getUserPlayers returning: " + query.toString());
        long end=DateUtils.getNow().getTime();
        Log.d(logTag, "DBPlayerCache#getUserPlayers time: " + (end - start));
        return models;
    }
}
