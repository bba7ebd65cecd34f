/*
 * Contract for clearing, migrating and refreshing the app's caches.
 */
package com.calbetor.android_calbetor.domain.cache;

import rx.Observable;

public interface CacheManager {

    void clearCache();

    Observable migrateLegacyCache();

    Observable<Boolean> refreshCache();

}
