/*
 * Fetches DigitalPasses for a pass key from TeamApi and, when the request fails with an
 * IOException, substitutes the passes stored in DigitalPassesCache. Work is subscribed on the io
 * scheduler and results are delivered on the Android main thread. The passes go to
 * DigitalPassesCallback, and the onSuccess hook stores them in the cache; any error reaching the
 * subscriber is reported as one fixed message.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.R;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.cache.DigitalPassesCache;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.model.DigitalPasses;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;
import com.calbetor.android_calbetor.helper.rx.RxHelper;

import java.io.IOException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * An interactor for loading DigitalPasses from the TeamAPI
 */
public class DigitalPassesLoader implements DigitalPassesInteractor {

    private final TeamApi dataStore;
    private final DigitalPassesCache passCache;

    public DigitalPassesLoader(TeamApi dataStore,
                               DigitalPassesCache passCache) {
        this.dataStore = dataStore;
        this.passCache = passCache;
    }

    /**
     * The cache observable passed to resumeOnError is created as soon as this method runs, whether
     * or not the fallback is ever needed.
     */
    @Override
    public void loadDigitalPasses(String passKey, final DigitalPassesCallback callback) {
        // Fall back to the cached passes on an IOException
        dataStore.getDigitalPasses(passKey)
                .onErrorResumeNext(RxHelper.resumeOnError(IOException.class, passCache.loadDigitalPasses(passKey)))
                .observeOn(AndroidSchedulers.mainThread()) // Run main observer on UI thread
                .subscribeOn(Schedulers.io()) // Run async sub on io thread
                .subscribe(new ResultSubscriber<DigitalPasses>() {
                    @Override
                    protected void onAnyResult(DigitalPasses digitalPasses) {
                        callback.onPassesLoaded(digitalPasses);
                    }

                    @Override
                    protected void onSuccess(DigitalPasses digitalPasses) {
                        passCache.saveDigitalPasses(digitalPasses);
                    }

                    @Override
                    protected void onAnyError(Throwable error) {
                        // Errors other than IOException, and failures of the cached fallback
                        // itself, end up here and are shown with the same fixed message.
                        callback.onPassesError(SipApplication.getAppContext().getString(R.string.error_getting_player_passes));
                    }
                });
    }

}
