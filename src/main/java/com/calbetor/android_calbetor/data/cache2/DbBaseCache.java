/*
 * Base for database-backed caches: a subclass wraps one database job in an Observable.OnSubscribe
 * and either fires it with execute or returns the stream from buildObservable. buildObservable
 * picks the stream from the shared static DataStoreModule.status. In the normal case it runs the
 * job on the computation scheduler and delivers each emitted model, wrapped in a ModelResult, on
 * the Android main thread. Failures of fired jobs reach handleException, which logs them and
 * passes them to the application's error reporter.
 */
package com.calbetor.android_calbetor.data.cache2;

import android.content.Context;
import android.util.Log;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.di.factories.DataStoreModule;
import com.calbetor.android_calbetor.helper.LogUtils;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DbBaseCache {

    protected static final String TAG = "a";
    protected static final String logTag = DbBaseCache.class.getCanonicalName();
    private final Context context;
    private SipDatabaseHelper dbHelper;


    public DbBaseCache(Context context, SipDatabaseHelper dbHelper) {
        this.context = context;
        this.dbHelper = dbHelper;
    }

    /**
     * Fire-and-forget form of buildObservable: the stream is subscribed at once and nothing is
     * returned, so callers learn of failures only through handleException, which the subscriber's
     * onAnyError calls.
     */
    protected <MODEL> void execute(Observable.OnSubscribe<MODEL> function) {
        ResultSubscriber resultSubscriber = new ResultSubscriber<MODEL>() {
            @Override
            protected void onAnyError(Throwable throwable) {
                handleException(throwable);
            }
        };
        final Observable<ModelResult<MODEL>> stateActionObservable = buildObservable(function);
        stateActionObservable.subscribe(resultSubscriber);
    }

    protected <MODEL> Observable<ModelResult<MODEL>> buildObservable(Observable.OnSubscribe<MODEL> function) {
        final Observable<ModelResult<MODEL>> stateActionObservable;

        // DataStoreModule.status is static, so one setting changes every cache at once. EMPTY
        // completes with no item and CRASHING fails with a RuntimeException; neither runs the
        // function or switches threads, so both signal on the subscribing thread.
        switch (DataStoreModule.status) {
            case EMPTY:
                stateActionObservable = Observable.empty();
                break;
            case CRASHING:
                stateActionObservable = Observable.error(new RuntimeException("Something went terribly wrong!"));
                break;
            default:
                stateActionObservable = Observable.create(function).flatMap(new Func1<MODEL, Observable<ModelResult<MODEL>>>() {
                    @Override
                    public Observable<ModelResult<MODEL>> call(MODEL model) {
                        return Observable.just(new ModelResult<>(model, 666));
                    }
                })
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread());
        }
        return stateActionObservable;
    }


    protected void handleException(Throwable throwable) {
        Log.e(TAG, "handleException", throwable);
        LogUtils.logDebug("DB error: " + throwable.getLocalizedMessage());
        SipApplication.getErrorReporter().logException(throwable);
    }

    public SipDatabaseHelper getDbHelper() {
        return dbHelper;
    }

    public SipDatabaseHelper getDatabaseHelper() {
        return dbHelper;
    }


}
