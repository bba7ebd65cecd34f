package com.calbetor.android_calbetor.data.cache.composite;

import com.calbetor.android_calbetor.data.cache.TeamCache;

public interface CompositeTeamCache extends TeamCache {

}
