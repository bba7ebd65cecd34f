/*
 * Declares setting and reading one boolean refresh cache flag.
 */
package com.calbetor.android_calbetor.domain.interactor.settings;

public interface RefreshCacheStore {

    void setRefreshCache(boolean shouldRefresh);
    boolean isRefreshCache();
}
