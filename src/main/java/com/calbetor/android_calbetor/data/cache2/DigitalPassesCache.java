/*
 * Stores and reads digital passes for a team through the shared database helper, using DbBaseCache
 * for threading and error handling. saveDigitalPasses runs in the background with no result: it
 * stamps a DigitalPasses built from the argument with the current time and persists it, first the
 * pass row and then each roster entry. loadDigitalPasses returns an Observable that, once
 * subscribed, reads the first pass row for a team id and emits it as a model.
 */
package com.calbetor.android_calbetor.data.cache2;

import android.content.Context;

import com.j256.ormlite.stmt.QueryBuilder;
import com.calbetor.android_calbetor.data.db.DbDigitalPassesDTO;
import com.calbetor.android_calbetor.data.db.DbDigitalPassesRosterPlayerDTO;
import com.calbetor.android_calbetor.domain.model.DigitalPasses;
import com.calbetor.android_calbetor.helper.DateUtils;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import java.sql.SQLException;
import java.util.Collection;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;

public class DigitalPassesCache extends DbBaseCache implements com.calbetor.android_calbetor.data.cache.DigitalPassesCache {

    public DigitalPassesCache(Context context, SipDatabaseHelper dbHelper) {
        super(context, dbHelper);
    }

    @Override
    public void saveDigitalPasses(final DigitalPasses pDigitalPasses) {
        Observable.OnSubscribe<Object> function = new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {

                try {
                    // The timestamp is set on a new DigitalPasses built from the argument, not on
                    // the argument itself.
                    DigitalPasses digitalPassesCopy = new DigitalPasses(pDigitalPasses);
                    digitalPassesCopy.setTimestamp(DateUtils.getNow().getTime());
                    persistPasses(digitalPassesCopy);
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        };
        execute(function);
    }

    /**
     * Converts the model to a DTO and writes it with createOrUpdate. The roster is then read from
     * that DTO, so it holds whatever loadFromModelClass put there, and every roster row is written
     * inside one callBatchTasks call on the roster DAO. An exception from either step propagates
     * to the caller.
     */
    public void persistPasses(DigitalPasses pDigitalPasses) throws Exception {
        DbDigitalPassesDTO digitalPasses = new DbDigitalPassesDTO();
        digitalPasses.loadFromModelClass(pDigitalPasses);

        getDbHelper().getDigitalPassesDao().createOrUpdate(digitalPasses);

        final Collection<DbDigitalPassesRosterPlayerDTO> roster = digitalPasses.getRoster();

        getDbHelper().getDigitalPassesRosterPlayerDao().callBatchTasks(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                for (DbDigitalPassesRosterPlayerDTO member : roster) {
                    getDbHelper().getDigitalPassesRosterPlayerDao().createOrUpdate(member);
                }
                return true;
            }
        });

    }


    @Override
    public Observable<ModelResult<DigitalPasses>> loadDigitalPasses(final String teamId) {
        Observable.OnSubscribe<DigitalPasses> function = new Observable.OnSubscribe<DigitalPasses>() {
            @Override
            public void call(Subscriber<? super DigitalPasses> subscriber) {
                try {
                    DigitalPasses result = queryPasses(teamId);
                    subscriber.onNext(result);

                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        };
        // Nothing runs until the returned Observable is subscribed, and buildObservable's status
        // switch can replace the query with an empty or failing stream.
        return buildObservable(function);
    }

    private DigitalPasses queryPasses(String teamId) throws SQLException {
        QueryBuilder<DbDigitalPassesDTO, Integer> query = getDbHelper().getDigitalPassesDao().queryBuilder();
        // When several rows share the team id, queryForFirst takes whichever the database returns
        // first, since no order is set. With no match it returns null and the buildModelClass call
        // throws, which loadDigitalPasses turns into onError.
        query.where().eq("mTeamId", teamId);

        final DbDigitalPassesDTO dbDigitalPasses = query.queryForFirst();
        DigitalPasses model = dbDigitalPasses.buildModelClass();

        return model;
    }

}
