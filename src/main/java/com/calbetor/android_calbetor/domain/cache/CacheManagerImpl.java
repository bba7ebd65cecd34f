/*
 * Clears, migrates and refreshes cached data held in the ORMLite database, the OkHttp cache and
 * the static event and team caches. migrateLegacyCache compares the stored database version with
 * 64 and, when it is lower, empties the HTTP cache and sets the refresh flag in RefreshCacheStore.
 * refreshCache reads that flag: when it is set it loads teams, then players, and clears the flag
 * once players arrive; when it is unset it just emits true. The flag is the only link between the
 * two, so a refresh picks up a migration's request only if it runs after it.
 */
package com.calbetor.android_calbetor.domain.cache;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.cache2.SipDatabaseHelper;
import com.calbetor.android_calbetor.data.cache3.EventCache;
import com.calbetor.android_calbetor.data.cache3.MemoryTeamsCache;
import com.calbetor.android_calbetor.domain.interactor.player.PlayerListSource;
import com.calbetor.android_calbetor.domain.interactor.settings.RefreshCacheStore;
import com.calbetor.android_calbetor.domain.team.GetAllTeams;
import com.calbetor.android_calbetor.domain.model.Player;
import com.calbetor.android_calbetor.domain.model.Team;

import java.io.IOException;
import java.util.List;

import okhttp3.Cache;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CacheManagerImpl implements CacheManager {
    private final GetAllTeams teamStore;
    private final PlayerListSource playerStore;
    private final Context context;
    private final Cache httpCache;
    /**
     * Holds the refresh flag that migrateLegacyCache sets and refreshCache clears.
     */
    private RefreshCacheStore cacheSettings;
    /**
     * Used only for the version check in migrateLegacyCache; clearCache fetches its own helper
     * through OpenHelperManager.
     */
    private SipDatabaseHelper database;

    public CacheManagerImpl(PlayerListSource playerStore, GetAllTeams teamStore,
                        Context context, Cache httpCache,
                        RefreshCacheStore cacheSettings, SipDatabaseHelper databaseHelper) {
        this.teamStore = teamStore;
        this.playerStore = playerStore;
        this.context = context;
        this.cacheSettings = cacheSettings;
        this.httpCache = httpCache;
        this.database = databaseHelper;
    }

    @Override
    public void clearCache() {
        Log.d("DBCache", "Executing CacheManagerInteractor#clearCache");


        Log.d("DBCache", "Executing CacheManagerInteractor#clearCache Erasing database cache");
        OpenHelperManager.getHelper(context, SipDatabaseHelper.class).destroy(context);

        Log.d("DBCache", "Executing CacheManagerInteractor#clearCache Erasing OkHttp cache");
        try {
            httpCache.evictAll();
        } catch (IOException exc) {
            SipApplication.getErrorReporter().logException(exc);
        }

        Log.d("DBCache", "Executing CacheManagerInteractor#clearCache Erasing memory cache");
        // The static collections may still be null before their first load, hence the checks;
        // clearing empties the existing instances instead of replacing them.
        if (EventCache.events != null)
            EventCache.events.clear();

        if (MemoryTeamsCache.teams != null)
            MemoryTeamsCache.teams.clear();
    }

    @Override
    public Observable migrateLegacyCache() {
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                subscribe((Subscriber) o);
            }

            public void subscribe(Subscriber<? super Object> subscriber) {
                database.getReadableDatabase();
                Log.i("DBCache", "Database legacy version: " + database.getVersion());
                Log.i("DBCache", "Database current version: " + 64);

                // A stored version of 63 empties the HTTP cache and sets the flag; 64 or above
                // changes nothing.
                if (database.getVersion() >= 64) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                } else {
                    try {
                        httpCache.evictAll();
                        cacheSettings.setRefreshCache(true);
                    } catch (IOException exc) {
                        SipApplication.getErrorReporter().logException(exc);
                    } finally {
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Boolean> refreshCache() {
        // The flag is read when refreshCache is called, not when the Observable is subscribed.
        if (cacheSettings.isRefreshCache()) {
            // The team list is dropped and only serves as a prerequisite; if teams fail, players
            // are never loaded, the flag stays set and the error reaches the subscriber.
            return fetchTeams().flatMap(new Func1() {
                @Override
                public Object call(Object t) {
                    return fetchPlayersAfterTeams((List<Team>) t);
                }

                public Observable<List<Player>> fetchPlayersAfterTeams(List<Team> teams) {
                    return fetchPlayers();
                }
            }).map(new Func1() {
                @Override
                public Object call(Object t) {
                    return clearRefreshFlag(t);
                }

                public Boolean clearRefreshFlag(Object t) {
                    cacheSettings.setRefreshCache(false);

                    return true;
                }
            });
        } else {
            // Emits true at once on the subscribing thread, with no loading and no scheduler
            // switch.
            return Observable.create(new Observable.OnSubscribe() {
                @Override
                public void call(Object o) {
                    subscribe((Subscriber) o);
                }

                public void subscribe(Subscriber<? super Boolean> subscriber) {
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                }
            });
        }
    }

    /**
     * Turns the callback-based team load into an Observable of one list; subscribeOn(io) only
     * moves the execute call, and delivery happens on whatever thread teamStore calls back on.
     */
    public Observable<List<Team>> fetchTeams() {
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                subscribe((Subscriber) o);
            }

            public void subscribe(final Subscriber<? super List<Team>> subscriber) {
                teamStore.execute(new GetAllTeams.GetAllTeamsCallback() {
                    @Override
                    public void onTeamsLoaded(List<Team> teams) {
                        subscriber.onNext(teams);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(String error) {
                        // A failed load is passed on as an error carrying the error text.
                        subscriber.onError(new RuntimeException(error));
                    }
                });
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<List<Player>> fetchPlayers() {
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                subscribe((Subscriber) o);
            }

            public void subscribe(final Subscriber<? super List<Player>> subscriber) {
                playerStore.loadPlayers(new PlayerListSource.PlayerListCallback() {
                    @Override
                    public void onLoaded(List<Player> players) {
                        subscriber.onNext(players);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(String error) {
                        // As in fetchTeams, a failure is passed on as an error.
                        subscriber.onError(new RuntimeException(error));
                    }
                });
            }
        }).subscribeOn(Schedulers.io());
    }
}
