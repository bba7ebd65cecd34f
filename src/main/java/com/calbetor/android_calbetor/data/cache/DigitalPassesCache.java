/*
 * Declares a cache for digital passes: a team's passes are read back as an observable ModelResult,
 * and a whole DigitalPasses value is saved through a void call.
 */
package com.calbetor.android_calbetor.data.cache;

import com.calbetor.android_calbetor.domain.model.DigitalPasses;
import com.calbetor.android_calbetor.helper.rx.ModelResult;

import rx.Observable;

public interface DigitalPassesCache {

    Observable<ModelResult<DigitalPasses>> loadDigitalPasses(String teamId);

    void saveDigitalPasses(DigitalPasses digitalPasses);
}
