/*
 * Builds the user's feed by combining feed pages, pending posts and team details. fetchFeed takes
 * one page from the feed API (falling back to the cache for page zero), merges in pending posts
 * and attaches teams from the remote team list. It then shares that single result between two
 * branches: one drops disabled ads and feeds the callback, the other drops hidden generic posts
 * and caches page zero. fetchMoreFeed works from the cached feed and cached teams only. Each
 * combining step is a Func2 given to Observable.zip, so it runs only once both inputs have
 * emitted.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.SipApplication;
import com.calbetor.android_calbetor.data.cache.FeedCache;
import com.calbetor.android_calbetor.data.cache.PendingPostCache;
import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.FeedApi;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.domain.model.PendingPost;
import com.calbetor.android_calbetor.domain.model.SimpleTeam;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.domain.model.User;
import com.calbetor.android_calbetor.helper.LogUtils;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.observables.ConnectableObservable;
import rx.schedulers.Schedulers;

public class UserFeedInteractorImpl implements FeedInteractor {

    private static final String LOG_TAG = "am";

    /**
     * Supplies the user stamped onto every post built from a pending post in mergePendingPosts.
     */
    private final CurrentUserProvider userSession;
    private final FeedApi feedRemote;
    private final PendingPostCache pendingPostStore;
    private final FeedCache feedCache;
    private final CompositeTeamCache teamCache;
    /**
     * Supplies the sip id that keys every feed cache load and save in this class.
     */
    private final SipIdStore accountIdProvider;
    private final TeamApi teamRemote;

    public UserFeedInteractorImpl(
            CurrentUserProvider userSession,
            FeedApi feedRemote,
            PendingPostCache pendingPostStore,
            FeedCache feedCache,
            CompositeTeamCache teamCache,
            SipIdStore accountIdProvider,
            TeamApi teamRemote
    ) {
        this.userSession = userSession;
        this.feedRemote = feedRemote;
        this.pendingPostStore = pendingPostStore;
        this.feedCache = feedCache;
        this.teamCache = teamCache;
        this.accountIdProvider = accountIdProvider;
        this.teamRemote = teamRemote;
    }

    /**
     * Reads local data only: the cached feed with pending posts merged in, zipped with the cached
     * team list, with attachTeams linking the two. The offset is only echoed back to the callback,
     * and if either cache source emits nothing, zip emits nothing.
     */
    @Override
    public void fetchMoreFeed(final int offset, final int pageSize, final FeedCallback callback) {
        LogUtils.logSeparator();
        LogUtils.logDebug("Calling GetUserFeedInteractor#setFavoriteTeamsInCache(offset, pageSize, callback)...");
        LogUtils.logSeparator();
        Observable.zip(
                fetchCachedFeed(),
                fetchCachedTeams(),
                attachTeams()
        ).subscribe(new ResultSubscriber<List<BaseFeedItem>>() {
            @Override
            protected void onAnyResult(List<BaseFeedItem> items) {
                callback.onFeedLoaded(items, offset);
            }

            @Override
            protected void onAnyError(Throwable e) {
                callback.onFeedError(e.getLocalizedMessage());
            }
        });
    }

    /**
     * Runs one combined request and splits its result. Example with offset 0: the page, with
     * pending posts and teams attached, goes to the UI with ads removed when the ad flag is off,
     * and to the cache with hidden generic posts removed.
     */
    @Override
    public void fetchFeed(final int offset, int pageSize, final FeedCallback callback) {
        LogUtils.logSeparator();
        LogUtils.logDebug("Calling GetUserFeedInteractor#execute(offset, pageSize, callback)...");
        LogUtils.logSeparator();

        // One shared source: one branch goes to the UI, the other to the cache
        final ConnectableObservable<ModelResult<List<BaseFeedItem>>> obs = fetchFeed(offset, pageSize).publish();

        // UI branch. removeAdsIfDisabled edits the emitted list in place, so the cache branch,
        // which receives the same ModelResult, can see that list with ads already removed.
        obs.flatMap(removeAdsIfDisabled()).subscribe(new ResultSubscriber<List<BaseFeedItem>>() {
            @Override
            protected void onAnyResult(List<BaseFeedItem> items) {
                LogUtils.logDebug("GetUserFeedInteractor#get(offset, pageSize, callback) was successful returning BaseFeedItem to the UI");
                LogUtils.logSeparator();
                LogUtils.logDebug("Fetched feeds:");
                LogUtils.logFeedItems(items);

                callback.onFeedLoaded(items, offset);
            }

            @Override
            protected void onAnyError(Throwable e) {
                callback.onFeedError(e.getLocalizedMessage());
            }
        });

        // Cache branch. It overrides onSuccess rather than onAnyResult and filters into a new
        // list, so hidden generic posts still reach the UI but are kept out of the cache.
        obs.flatMap(removeHiddenGenericPosts()).subscribe(
                new ResultSubscriber<List<BaseFeedItem>>() {
                    @Override
                    protected void onSuccess(List<BaseFeedItem> items) {
                        cacheFeed(items);
                    }

                    protected void cacheFeed(List<BaseFeedItem> items) {
                        LogUtils.logDebug("GetUserFeedInteractor#get(offset, pageSize, callback) was successful and returned 200");
                        LogUtils.logSeparator();
                        LogUtils.logDebug("GetUserFeedInteractor#get(offset, pageSize, callback) saving content in the Database Cache");

                        // Only the first page is saved, keyed by the current sip id; later pages
                        // are never written to the cache.
                        if (offset == 0) {
                            feedCache.saveFeed(accountIdProvider.getSipId(), items, true);
                        }
                    }
                }
        );

        // Starts the shared request only after both branches are attached, so they share one run
        // instead of each starting its own; without this call nothing runs.
        obs.connect();
    }

    /**
     * Keeps every item except "generic" items whose GenericPost is hidden; "event" and all other
     * types pass through, into a new list that keeps the status code. Example: [event, hidden
     * generic, visible generic] becomes [event, visible generic]. Every item and its base type
     * must be non-null for the switch.
     */
    private Func1<ModelResult<List<BaseFeedItem>>, Observable<ModelResult<List<BaseFeedItem>>>> removeHiddenGenericPosts() {
        return new Func1<ModelResult<List<BaseFeedItem>>, Observable<ModelResult<List<BaseFeedItem>>>>() {
            @Override
            public Observable<ModelResult<List<BaseFeedItem>>> call(ModelResult<List<BaseFeedItem>> fetched) {
                List<BaseFeedItem> nonHidden = new ArrayList<>();
                for (BaseFeedItem item : fetched.getModel()) {
                    switch (item.getBaseType()) {
                        case "event":
                            nonHidden.add(item);
                            break;
                        case "generic":
                            if (!((GenericPost) item).isHidden()) {
                                nonHidden.add(item);
                            }
                            break;
                        default:
                            nonHidden.add(item);
                    }
                }
                return Observable.just(new ModelResult<>(nonHidden, fetched.getStatusCode()));
            }
        };
    }

    /**
     * Removes ads if ads are disabled.
     */
    private Func1<ModelResult<List<BaseFeedItem>>, Observable<ModelResult<List<BaseFeedItem>>>> removeAdsIfDisabled() {
        return new Func1<ModelResult<List<BaseFeedItem>>, Observable<ModelResult<List<BaseFeedItem>>>>() {
            @Override
            public Observable<ModelResult<List<BaseFeedItem>>> call(ModelResult<List<BaseFeedItem>> fetched) {
                // The flag is read on each emission, so a change applies from the next fetch.
                boolean areAdsEnabled = SipApplication.getInstance().getFeatureFlags().getBoolean("ad_unit.enabled.bool");

                List<BaseFeedItem> feedItems = fetched.getModel();
                Iterator<BaseFeedItem> itemIterator = feedItems.iterator();

                // Null items are always removed, and "advertisement_native" items only when ads
                // are off. Example: [null, ad, event] becomes [event] with ads off and [ad, event]
                // with ads on.
                while (itemIterator.hasNext()) {
                    BaseFeedItem item = itemIterator.next();
                    if (item != null) {
                        if (!item.getBaseType().equals("advertisement_native") || areAdsEnabled) {
                            continue;
                        }
                    }

                    itemIterator.remove();
                }
                return Observable.just(new ModelResult<>(feedItems, fetched.getStatusCode()));
            }
        };
    }

    /**
     * Team list from the composite team cache, used only by fetchMoreFeed.
     */
    private Observable<ModelResult<List<Team>>> fetchCachedTeams() {
        return teamCache.loadTeams();
    }

    /**
     * Remote team list used by fetchFeed to attach teams to a freshly loaded page.
     */
    private Observable<ModelResult<List<Team>>> fetchRemoteTeams() {
        return teamRemote.listTeamsWithInactiveSessions();
    }

    /**
     * Pairs one feed page with the remote team list; zip ends on the first error, so a failure in
     * either source fails the whole result. Work runs on the io scheduler, and results arrive on
     * the Android main thread.
     */
    private Observable<ModelResult<List<BaseFeedItem>>> fetchFeed(int offset, int pageSize) {
        return Observable.zip(
                fetchFeedPage(offset, pageSize),
                fetchRemoteTeams(),
                attachTeams()
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Every page, not just the first, is zipped with the pending posts, so they are merged into
     * each page that loads.
     */
    private Observable<ModelResult<List<BaseFeedItem>>> fetchFeedPage(int offset, int pageSize) {
        return fetchRemoteFeedPage(offset, pageSize).flatMap(new Func1<ModelResult<List<BaseFeedItem>>, Observable<ModelResult<List<BaseFeedItem>>>>() {
            @Override
            public Observable<ModelResult<List<BaseFeedItem>>> call(ModelResult<List<BaseFeedItem>> feed) {
                return mergeWithPending(feed);
            }

            public Observable<ModelResult<List<BaseFeedItem>>> mergeWithPending(final ModelResult<List<BaseFeedItem>> feed) {
                return Observable.zip(
                        Observable.just(feed),
                        fetchPendingPosts(),
                        mergePendingPosts()
                );
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * For offset 0, a remote call that fails or completes without an item falls back to the cached
     * feed for the current sip id; for later offsets errors go straight to the caller. The
     * fallback observables are built on each call, even when the remote call succeeds.
     */
    private Observable<ModelResult<List<BaseFeedItem>>> fetchRemoteFeedPage(int offset, int pageSize) {
        if (offset > 0) {
            return feedRemote.listFeedPage(offset, pageSize);
        }
        return feedRemote.listFeedPage(offset, pageSize).onErrorResumeNext(feedCache.loadFeed(accountIdProvider.getSipId()))
                .switchIfEmpty(feedCache.loadFeed(accountIdProvider.getSipId()));
    }

    /**
     * Cached feed for the current sip id with pending posts merged in, using the same io-then-main
     * threading as the remote path.
     */
    private Observable<ModelResult<List<BaseFeedItem>>> fetchCachedFeed() {
        return Observable.zip(
                feedCache.loadFeed(accountIdProvider.getSipId()),
                fetchPendingPosts(),
                mergePendingPosts()
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * An empty pending store is replaced by an empty list with status 200; without it zip would
     * emit nothing and the feed would never arrive.
     */
    private Observable<ModelResult<List<PendingPost>>> fetchPendingPosts() {
        return pendingPostStore.loadPendingPosts().switchIfEmpty(Observable.just(new ModelResult<List<PendingPost>>(new ArrayList<PendingPost>(), 200)));
    }

    private rx.functions.Func2<ModelResult<List<BaseFeedItem>>, ModelResult<List<PendingPost>>, ModelResult<List<BaseFeedItem>>> mergePendingPosts() {
        return new rx.functions.Func2<ModelResult<List<BaseFeedItem>>, ModelResult<List<PendingPost>>, ModelResult<List<BaseFeedItem>>>() {
            @Override
            public ModelResult<List<BaseFeedItem>> call(ModelResult<List<BaseFeedItem>> feed, ModelResult<List<PendingPost>> pending) {
                // Works on a copy of the feed list, so the incoming list is left unchanged; every
                // post built from a pending post gets the current user.
                User currentUser = userSession.getCurrentUser();

                List<BaseFeedItem> withPending = new ArrayList<>();
                withPending.addAll(feed.getModel());
                for (PendingPost pendingPost : pending.getModel()) {
                    List<GenericPost> genericPosts = pendingPost.toGenericPosts();

                    for (GenericPost genericPost : genericPosts) {
                        genericPost.setUser(currentUser);
                    }

                    // Replace an already listed post, otherwise put it on top
                    for (GenericPost genericPost : genericPosts) {
                        // Matching uses equals through contains and indexOf. Example: with feed
                        // [A, B], a pending post yielding P (equal to B) and new Q, then another
                        // yielding new R, the result is [R, Q, A, P], with later new posts above
                        // earlier ones.
                        if (withPending.contains(genericPost)) {
                            withPending.set(withPending.indexOf(genericPost), genericPost);
                        } else {
                            withPending.add(0, genericPost);
                        }
                    }
                }
                LogUtils.logDebug("Mixing " + pending.getModel().size() + " PendingPosts into the base feed items");
                // The status code comes from the feed result, never from the pending posts.
                return new ModelResult<>(withPending, feed.getStatusCode());
            }
        };
    }

    /**
     * Links each non-null item that has a team guid to the first team whose id equals it, wrapped
     * in a SimpleTeam; items without a match keep their current team. Items are changed in place,
     * and the same list is returned with the feed's status code. Example: an item with guid "t1"
     * and teams [t2, t1] gets the team built from t1.
     */
    private rx.functions.Func2<ModelResult<List<BaseFeedItem>>, ModelResult<List<Team>>, ModelResult<List<BaseFeedItem>>> attachTeams() {
        return new rx.functions.Func2<ModelResult<List<BaseFeedItem>>, ModelResult<List<Team>>, ModelResult<List<BaseFeedItem>>>() {
            @Override
            public ModelResult<List<BaseFeedItem>> call(ModelResult<List<BaseFeedItem>> feed, ModelResult<List<Team>> teams) {
                List<BaseFeedItem> easyFeed = feed.getModel();
                List<Team> easyTeam = teams.getModel();
                for (BaseFeedItem item : easyFeed) {
                    if (item != null) {
                        String itemTeamId = item.getTeamGuid();
                        if (itemTeamId != null) {
                            for (Team team : easyTeam) {
                                if (itemTeamId.equals(team.getTeamId())) {
                                    item.setTeam(new SimpleTeam(team));
                                    break;
                                }
                            }
                        }

                    }
                }
                return new ModelResult<>(easyFeed, feed.getStatusCode());
            }
        };
    }
}
