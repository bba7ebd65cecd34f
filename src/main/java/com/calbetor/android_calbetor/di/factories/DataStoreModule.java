/*
 * Builds the app's storage objects. One ORMLite database helper is obtained from the Context, and
 * most methods wrap that helper and the Context in a concrete cache returned under an interface
 * type. Some results feed others: the helper comes first, PlayerCache before TeamCache, and
 * TeamCache before MemoryTeamsCache. The event and team caches come before the composites that
 * join them. Every method is marked @Singleton, and two static fields hold a status shared outside
 * any instance.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.calbetor.android_calbetor.data.cache.DigitalPassesCache;
import com.calbetor.android_calbetor.data.cache.FeedCache;
import com.calbetor.android_calbetor.data.cache.MediaCache;
import com.calbetor.android_calbetor.data.cache.PendingPostCache;
import com.calbetor.android_calbetor.data.cache.PopupCache;
import com.calbetor.android_calbetor.data.cache.PlayerCache;
import com.calbetor.android_calbetor.data.cache.SimpleTeamCache;
import com.calbetor.android_calbetor.data.cache.TaskCache;
import com.calbetor.android_calbetor.data.cache.TaskStore2;
import com.calbetor.android_calbetor.data.cache.TeamCache;
import com.calbetor.android_calbetor.data.cache.TeamRoleCache;
import com.calbetor.android_calbetor.data.cache.composite.CompositeEventCache;
import com.calbetor.android_calbetor.data.cache.composite.CompositeEventCacheImpl;
import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCacheImpl;
import com.calbetor.android_calbetor.data.cache2.DbNewsPopupsCache;
import com.calbetor.android_calbetor.data.cache2.DbPlayerCache;
import com.calbetor.android_calbetor.data.cache2.DbSimpleTeamCache;
import com.calbetor.android_calbetor.data.cache2.DbTaskCache;
import com.calbetor.android_calbetor.data.cache2.DbTeamCache;
import com.calbetor.android_calbetor.data.cache2.DbTeamRoleCache;
import com.calbetor.android_calbetor.data.cache2.DbUserActionsCache;
import com.calbetor.android_calbetor.data.cache2.MediaRepositoryImpl;
import com.calbetor.android_calbetor.data.cache2.PendingPostRepositoryImpl;
import com.calbetor.android_calbetor.data.cache2.ScheduleCache;
import com.calbetor.android_calbetor.data.cache2.SipDatabaseHelper;
import com.calbetor.android_calbetor.data.cache3.EventCache;
import com.calbetor.android_calbetor.data.cache3.MemoryTeamsCache;

import javax.inject.Singleton;

public class DataStoreModule {

  /**
   * Static, so one value is shared across the whole process rather than per module instance;
   * starts at OK.
   */
  public static StoreStatus status = StoreStatus.OK;
  /**
   * A second status of the same enum type, also static and starting at OK, kept separate from
   * status.
   */
  public static StoreStatus fallbackStatus = StoreStatus.OK;

  /**
   * The three values the two status fields above can take.
   */
  public enum StoreStatus{
    OK, CRASHING, EMPTY
  }

  /**
   * Every method below that takes a SipDatabaseHelper depends on this one.
   */
  @Singleton
  public SipDatabaseHelper provideDatabaseHelper(Context context) {
    // OrmLite's OpenHelperManager returns a shared helper and counts each getHelper call against a
    // later releaseHelper.
    return OpenHelperManager.getHelper(context, SipDatabaseHelper.class);

  }

  @Singleton public MediaCache provideCacheStore(Context context, SipDatabaseHelper databaseHelper) {
    // Context plus database helper is the constructor pair taken by these database caches;
    // DbTeamCache further down also takes a PlayerCache.
    return new MediaRepositoryImpl(context,databaseHelper);
  }

  @Singleton public TeamRoleCache provideSettingsStore(Context context, SipDatabaseHelper databaseHelper) {
    return new DbTeamRoleCache(context, databaseHelper);
  }

  @Singleton public DigitalPassesCache provideAccountStore(Context context, SipDatabaseHelper databaseHelper) {
    // Written fully qualified because the cache2 DigitalPassesCache has the same simple name as the
    // imported return type.
    return new com.calbetor.android_calbetor.data.cache2.DigitalPassesCache(context, databaseHelper);
  }

  @Singleton public PendingPostCache provideCartStore(Context context, SipDatabaseHelper databaseHelper) {
    return new PendingPostRepositoryImpl(context,databaseHelper);
  }

  @Singleton public PopupCache provideFavoriteStore(Context context, SipDatabaseHelper databaseHelper) {
    return new DbNewsPopupsCache(context, databaseHelper);
  }

  @Singleton public PlayerCache provideHistoryStore(Context context, SipDatabaseHelper databaseHelper) {
    return new DbPlayerCache(context, databaseHelper);
  }

  /**
   * Needs a PlayerCache as well, so the player cache must be resolvable before this one;
   * DbTeamCache receives it as its third argument.
   */
  @Singleton public TeamCache provideSyncStore(Context context, SipDatabaseHelper databaseHelper, PlayerCache playerCache) {
    return new DbTeamCache(context, databaseHelper, playerCache);
  }

  @Singleton public SimpleTeamCache provideNotificationStore(Context context, SipDatabaseHelper databaseHelper) {
    return new DbSimpleTeamCache(context, databaseHelper);
  }

  @Singleton public FeedCache provideSessionStore(Context context, SipDatabaseHelper databaseHelper) {
    // Written fully qualified because the cache2 FeedCache has the same simple name as the
    // imported return type.
    return new com.calbetor.android_calbetor.data.cache2.FeedCache(context, databaseHelper);
  }

  /**
   * The return type is spelled out in full because the imported EventCache is the cache3 class;
   * this method hands back a ScheduleCache as the cache-package EventCache.
   */
  @Singleton public com.calbetor.android_calbetor.data.cache.EventCache provideTokenStore(Context context, SipDatabaseHelper databaseHelper) {
    return new ScheduleCache(context, databaseHelper);
  }

  /**
   * Unlike the database caches, this cache3 EventCache takes no Context or helper.
   */
  @Singleton public EventCache provideCacheBuilder() {
    return new EventCache();
  }

  /**
   * Takes a TeamCache as its only input, the type provideSyncStore returns.
   */
  @Singleton public MemoryTeamsCache provideCacheKeyStore(TeamCache teamCache) {
    return new MemoryTeamsCache(teamCache);
  }

  /**
   * Joins the two EventCache types, passing the cache3 one first and the cache-package one built
   * by provideTokenStore second.
   */
  @Singleton public CompositeEventCache provideCacheWriter(EventCache memoryEventCache,
      com.calbetor.android_calbetor.data.cache.EventCache dbEventCache) {
    return new CompositeEventCacheImpl(memoryEventCache, dbEventCache);
  }

  /**
   * Combines three team sources in the order memory, TeamCache, SimpleTeamCache, so all three must
   * be resolvable before this runs.
   */
  @Singleton public CompositeTeamCache provideCacheReader(MemoryTeamsCache memoryTeamsCache,
      TeamCache teamCache, SimpleTeamCache simpleTeamCache) {
    return new CompositeTeamCacheImpl(memoryTeamsCache, teamCache, simpleTeamCache);
  }

  /**
   * TaskCache and TaskStore2 are separate interfaces, backed here by DbTaskCache and, below,
   * DbUserActionsCache, both built from a Context and the database helper.
   */
  @Singleton public TaskCache provideLogStore(Context context, SipDatabaseHelper databaseHelper) {
    return new DbTaskCache(context, databaseHelper);
  }
  @Singleton public TaskStore2 provideUserStore(Context context, SipDatabaseHelper databaseHelper) {
    return new DbUserActionsCache(context, databaseHelper);
  }
}
