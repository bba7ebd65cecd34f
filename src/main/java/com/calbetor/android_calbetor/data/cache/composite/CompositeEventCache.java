/*
 * EventCache subtype with no extra methods, implemented by CompositeEventCacheImpl.
 */
package com.calbetor.android_calbetor.data.cache.composite;

import com.calbetor.android_calbetor.data.cache.EventCache;

public interface CompositeEventCache extends EventCache {

}
