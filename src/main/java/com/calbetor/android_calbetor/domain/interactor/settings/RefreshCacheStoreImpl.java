/*
 * Stores the refresh cache flag in the application data store under the key "refresh_cache"; the
 * setter and getter share that key, and each call goes to the store with no local copy.
 */
package com.calbetor.android_calbetor.domain.interactor.settings;

import com.calbetor.android_calbetor.SipApplication;

public class RefreshCacheStoreImpl implements RefreshCacheStore {
    @Override
    public void setRefreshCache(boolean shouldRefresh) {
        SipApplication.getInstance().getDataStore().putBoolean(SipApplication.getAppContext(), "refresh_cache", shouldRefresh);
    }

    @Override
    public boolean isRefreshCache() {
        return SipApplication.getInstance().getDataStore().getBoolean(SipApplication.getAppContext(), "refresh_cache");
    }
}
