/*
 * Persists the roles defined for a team and reads them back by team id. Writes go through
 * saveRoles, which upserts each role in one batch on the team-role DAO and stamps every DTO with
 * the team id. Reads query the mTeamId column and convert each row with buildModelClass. Saving
 * never deletes, so roles for the team that are absent from a new list stay stored.
 */
package com.calbetor.android_calbetor.data.cache2;

import android.content.Context;

import com.calbetor.android_calbetor.data.db.DbTeamRoleDTO;
import com.calbetor.android_calbetor.domain.model.TeamRole;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;

/**
 * Caches team roles per team id. Writes run through execute and reads through buildObservable.
 */
public class DbTeamRoleCache extends DbBaseCache implements com.calbetor.android_calbetor.data.cache.TeamRoleCache {

    public DbTeamRoleCache(Context context, SipDatabaseHelper databaseHelper) {
        super(context, databaseHelper);
    }

    @Override
    public void saveTeamRoles(final String teamId, final List<TeamRole> roles) {

        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    saveRoles(teamId, roles);
                } catch (Exception e) {
                    // Failures go to handleException, not to the subscriber, so callers never see an
                    // error. The subscriber still completes.
                    handleException(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * A null list throws at roles.iterator() before the batch starts, and through saveTeamRoles
     * that ends in handleException. An empty list runs an empty batch and writes nothing.
     * createOrUpdate matches on the DTO's id, so a role already stored is updated and a role
     * listed twice ends with the later copy.
     */
    public void saveRoles(final String teamId, final List<TeamRole> roles) throws Exception {
        final Iterator<TeamRole> iterator = roles.iterator();
        getDatabaseHelper().getTeamRoleDao().callBatchTasks(new Callable<Object>() {
            @Override
            public Object call() throws Exception {

                while (iterator.hasNext()) {

                    TeamRole role = iterator.next();

                    DbTeamRoleDTO dbTeamRoleDTO = new DbTeamRoleDTO();
                    dbTeamRoleDTO.setTeamId(teamId);
                    dbTeamRoleDTO.loadFromModelClass(role);

                    getDatabaseHelper().getTeamRoleDao().createOrUpdate(dbTeamRoleDTO);
                }

                return null;
            }
        });
    }

    @Override
    public Observable<ModelResult<List<TeamRole>>> loadTeamRoles(final String teamId) {
        return buildObservable(new Observable.OnSubscribe<List<TeamRole>>() {
            @Override
            public void call(Subscriber<? super List<TeamRole>> subscriber) {
                try {

                    List<TeamRole> roles = getTeamRoles(teamId);

                    // getTeamRoles returns a fresh list, never null, so only emptiness is checked;
                    // a team with no stored roles completes without emitting a value.
                    if (!roles.isEmpty()) {
                        subscriber.onNext(roles);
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
     * No sort is applied, so roles come back in whatever order the database returns rows matching
     * mTeamId.
     */
    private List<TeamRole> getTeamRoles(String teamId) throws SQLException {
        List<TeamRole> teamRoles = new ArrayList<>();

        List<DbTeamRoleDTO> rolesQuery = getDatabaseHelper().getTeamRoleDao().queryBuilder().where().eq("mTeamId", teamId).query();

        for (DbTeamRoleDTO dbTeamRoleDTO : rolesQuery) {
            teamRoles.add(dbTeamRoleDTO.buildModelClass());
        }
        
        return teamRoles;
    }
}
