/*
 * Keeps the launched flag in the application data store under the literal key "launched", going to
 * the store on each call with no local copy.
 */
package com.calbetor.android_calbetor.domain.interactor.settings;

import com.calbetor.android_calbetor.SipApplication;

public class LaunchedStoreImpl implements LaunchedStore {
    @Override
    public boolean isLaunched() {
        // Read and write must use the same "launched" literal; changing only one separates them.
        return SipApplication.getInstance().getDataStore().getBoolean(SipApplication.getAppContext(), "launched");
    }

    @Override
    public void setLaunched(boolean isLaunched) {
        SipApplication.getInstance().getDataStore().putBoolean(SipApplication.getAppContext(), "launched", isLaunched);
    }
}
