/*
 * Declares loading the DigitalPasses for a pass key, with results or an error message delivered
 * through DigitalPassesCallback.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.domain.model.DigitalPasses;

public interface DigitalPassesInteractor {

    void loadDigitalPasses(String passKey, DigitalPassesCallback callback);

    interface DigitalPassesCallback {
        void onPassesLoaded(DigitalPasses digitalPasses);
        void onPassesError(String message);
    }
}
