/*
 * Gives cache repositories one way to run work through RxJava. prepareObservable turns an
 * OnSubscribe into a stream whose values are wrapped in ModelResult, with the work done on the
 * computation scheduler and results delivered on the main thread. execute subscribes to that
 * stream itself and only sends errors to the debug log and the error reporter.
 */
package com.calbetor.android_calbetor.data.cache3;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.di.factories.DataStoreModule;
import com.calbetor.android_calbetor.helper.LogUtils;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BaseRepository {

    // Runs the work and only reports its errors
    protected  <MODEL> void execute(Observable.OnSubscribe<MODEL> onSubscribe) {
        prepareObservable(onSubscribe)
                .subscribe(new ResultSubscriber<MODEL>() {
                    @Override
                    protected void onAnyError(Throwable e) {
                        handleError(e);
                    }
                });
    }

    private void handleError(Throwable e) {
        LogUtils.logDebug("Memory error:" + e.getLocalizedMessage());
        SipApplication.getErrorReporter().logException(e);
    }

    protected <MODEL> Observable<ModelResult<MODEL>> prepareObservable(Observable.OnSubscribe<MODEL> onSubscribe) {
        // The static fallbackStatus is read on every call. EMPTY yields a stream that only
        // completes and CRASHING one that fails at once; neither runs onSubscribe.
        switch (DataStoreModule.fallbackStatus) {
            case EMPTY:
                return Observable.empty();
            case CRASHING:
                return Observable.error(new RuntimeException("Something went terribly wrong!"));
            default:
                return Observable.create(onSubscribe)
                        .flatMap(new Func1<MODEL, Observable<ModelResult<MODEL>>>() {
                            @Override
                            public Observable<ModelResult<MODEL>> call(MODEL model) {
                                // Each value the work emits becomes exactly one ModelResult, built
                                // with the fixed value 777.
                                return wrap(model);
                            }

                            public Observable<ModelResult<MODEL>> wrap(MODEL model) {
                                return Observable.just(new ModelResult<>(model, 777));
                            }
                        })
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread());
        }
    }


}
