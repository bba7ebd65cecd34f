/*
 * Persists news popups in a local ORM table and reads them back as model objects. savePopup hands
 * a subscribe body to the base class's execute, and that body calls saveNewSync, which copies the
 * model into a DbNewPopupDTO and upserts it through the helper's popup DAO. loadPopups wraps a
 * full query of the same DAO in buildObservable and converts each row back with buildModelClass.
 * Both paths reach the database only through the SipDatabaseHelper given to the constructor.
 */
package com.calbetor.android_calbetor.data.cache2;

import android.content.Context;
import android.util.Log;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.cache.PopupCache;
import com.calbetor.android_calbetor.data.db.DbNewPopupDTO;
import com.calbetor.android_calbetor.domain.model.SipPopupNew;
import com.calbetor.android_calbetor.helper.DateUtils;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import rx.Observable;
import rx.Subscriber;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DbNewsPopupsCache extends DbBaseCache implements PopupCache {

    public DbNewsPopupsCache(Context context, SipDatabaseHelper databaseHelper) {
        super(context, databaseHelper);
    }

    @Override
    public void savePopup(final SipPopupNew popup) {
        Log.i(TAG, "DbNewsPopupsCache#saveNew method executed");
        // The write lives in this subscribe body handed to execute; on success the same popup
        // object is emitted and the elapsed milliseconds are logged.
        execute(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    final long start = DateUtils.getNow().getTime();
                    saveNewSync(popup);
                    Log.i(TAG, "DbNewsPopupsCache#saveNew time: " + (DateUtils.getNow().getTime() - start));
                    subscriber.onNext(popup);
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    public void saveNewSync(SipPopupNew spn) {

        try {

            // A missing or empty id is only reported to the error reporter; the upsert below still
            // runs with that DTO.
            if (spn.getId() == null || spn.getId().isEmpty())
                SipApplication.getErrorReporter().log("Trying to insert null SipPopupNew object:" + spn.toString());

            DbNewPopupDTO dbNewPopupDTO = new DbNewPopupDTO();
            dbNewPopupDTO.loadFromModelClass(spn);
            // createOrUpdate inserts a new row or updates the row with the same id; SQL errors are
            // reported here instead of thrown, so savePopup's catch only sees other exceptions.
            getDatabaseHelper().getNewPopupDao().createOrUpdate(dbNewPopupDTO);
        } catch (SQLException e) {
            SipApplication.getErrorReporter().log("Exception raised trying to insert "+ spn.toString() + " " + e.toString());
        }


    }

    @Override
    public Observable<ModelResult<List<SipPopupNew>>> loadPopups() {
        return buildObservable(new Observable.OnSubscribe<List<SipPopupNew>>() {
            @Override
            public void call(Subscriber<? super List<SipPopupNew>> subscriber) {
                try {
                    List<SipPopupNew> result = new ArrayList<>();
                    // Rows are converted one by one into a new list; an empty table still emits an
                    // empty list before completion.
                    for(DbNewPopupDTO dbPopup : getPopupsSync()) {
                        result.add(dbPopup.buildModelClass());
                    }
                    subscriber.onNext(result);
                } catch (SQLException e) {
                    subscriber.onCompleted();
                } finally {
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Unfiltered query that returns every row of the popup table.
     */
    private List<DbNewPopupDTO> getPopupsSync() throws SQLException {
        return getDatabaseHelper().getNewPopupDao().queryBuilder().query();
    }
}
