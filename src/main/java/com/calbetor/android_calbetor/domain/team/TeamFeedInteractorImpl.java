/*
 * Serves a team's feed, either from the feed cache or built from the server. On the server path,
 * the first page of the user feed is filtered to the team, cached, merged with the user's pending
 * posts for the team and stamped with the team. fetchFeed tries the cache first, refreshFeed goes
 * straight to the server, and both report through deliver. The server path zips three streams, so
 * it emits only after the feed, the pending posts and the team have each produced an item.
 */
package com.calbetor.android_calbetor.domain.team;

import com.calbetor.android_calbetor.data.cache.FeedCache;
import com.calbetor.android_calbetor.data.cache.PendingPostCache;
import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.FeedApi;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.interactor.CurrentUserProvider;
import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.domain.model.GenericPost;
import com.calbetor.android_calbetor.domain.model.PendingPost;
import com.calbetor.android_calbetor.domain.model.SimpleTeam;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * A team's feed: the items of the user feed that belong to the team, with the user's posts still
 * waiting to be sent to it on top, each item carrying the team.
 */
public class TeamFeedInteractorImpl implements FeedInteractor {

    // One page of the user feed, the size the main feed asks for.
    private static final int PAGE_SIZE = 50;

    private final TeamApi teamApi;
    private final FeedApi feedApi;
    private final CompositeTeamCache teamCache;
    private final FeedCache feedCache;
    private final PendingPostCache pendingPostCache;
    private final CurrentUserProvider currentUserProvider;

    public TeamFeedInteractorImpl(TeamApi teamApi, FeedApi feedApi, CompositeTeamCache teamCache,
                                  FeedCache feedCache, PendingPostCache pendingPostCache,
                                  CurrentUserProvider currentUserProvider) {
        this.teamApi = teamApi;
        this.feedApi = feedApi;
        this.teamCache = teamCache;
        this.feedCache = feedCache;
        this.pendingPostCache = pendingPostCache;
        this.currentUserProvider = currentUserProvider;
    }

    /**
     * A cached feed reaches the callback exactly as loadFeed returns it; pending posts are merged
     * and the team attached only on the server path.
     */
    @Override
    public void fetchFeed(String teamId, FeedCallback callback) {
        // The cached feed when there is one, else the server's.
        deliver(feedCache.loadFeed(teamId)
                .onErrorResumeNext(remoteFeed(teamId))
                .switchIfEmpty(remoteFeed(teamId)), callback);
    }

    /**
     * Skips the cache; a 200 reply also overwrites the team's cached feed.
     */
    @Override
    public void refreshFeed(String teamId, final FeedCallback callback) {
        deliver(remoteFeed(teamId), callback);
    }

    private void deliver(Observable<ModelResult<List<BaseFeedItem>>> feed, final FeedCallback callback) {
        feed.subscribe(new ResultSubscriber<List<BaseFeedItem>>() {
            @Override
            protected void onAnyResult(List<BaseFeedItem> items) {
                callback.onFeed(items);
            }

            @Override
            protected void onAnyError(Throwable throwable) {
                callback.onFeedError(throwable.getLocalizedMessage());
            }
        });
    }

    private Observable<ModelResult<List<BaseFeedItem>>> remoteFeed(final String teamId) {
        // Page 0 of the user feed is fetched and then filtered, so a team shows at most PAGE_SIZE
        // items, and fewer when other teams' items share the page.
        Observable<ModelResult<List<BaseFeedItem>>> teamItems = feedApi.listFeedPage(0, PAGE_SIZE)
                .map(keepTeam(teamId))
                .doOnNext(new Action1<ModelResult<List<BaseFeedItem>>>() {
                    @Override
                    public void call(ModelResult<List<BaseFeedItem>> result) {
                        // Only a 200 reply is cached, and what is saved is the filtered server
                        // list before pending posts are merged in.
                        if (result.getStatusCode() == 200) {
                            feedCache.saveFeed(teamId, result.getModel(), true);
                        }
                    }
                });
        // A failing or empty pending-post read becomes an empty list with status 200, so it cannot
        // hold back or fail the feed.
        Observable<ModelResult<List<PendingPost>>> pending = pendingPostCache.loadPendingPosts()
                .onErrorReturn(new Func1<Throwable, ModelResult<List<PendingPost>>>() {
                    @Override
                    public ModelResult<List<PendingPost>> call(Throwable throwable) {
                        return new ModelResult<List<PendingPost>>(new ArrayList<PendingPost>(), 200);
                    }
                })
                .switchIfEmpty(Observable.just(new ModelResult<List<PendingPost>>(new ArrayList<PendingPost>(), 200)));
        Observable<ModelResult<Team>> team = teamCache.loadTeam(teamId, true)
                .onErrorResumeNext(teamApi.getTeam(teamId))
                .switchIfEmpty(teamApi.getTeam(teamId));

        // The merged list keeps the feed's status code, and attachTeam ignores the team's; if the
        // team stream ends empty, zipWith emits nothing and no feed is delivered.
        return Observable.zip(teamItems, pending, mergePending(teamId))
                .zipWith(team, attachTeam());
    }

    private Func1<ModelResult<List<BaseFeedItem>>, ModelResult<List<BaseFeedItem>>> keepTeam(final String teamId) {
        return new Func1<ModelResult<List<BaseFeedItem>>, ModelResult<List<BaseFeedItem>>>() {
            @Override
            public ModelResult<List<BaseFeedItem>> call(ModelResult<List<BaseFeedItem>> feed) {
                List<BaseFeedItem> teamItems = new ArrayList<>();
                if (feed.getModel() != null) {
                    for (BaseFeedItem item : feed.getModel()) {
                        // Null items are skipped, and calling equals on teamId tolerates items
                        // with a null team guid. Example: items for teams X, Y, X with teamId X
                        // keep the first and third, in order.
                        if (item != null && teamId.equals(item.getTeamGuid())) {
                            teamItems.add(item);
                        }
                    }
                }
                // A null model still yields an empty list with the status passed through, so an
                // error status without a body gives an empty feed carrying that status.
                return new ModelResult<>(teamItems, feed.getStatusCode());
            }
        };
    }

    // A pending post replaces the feed item it equals, else goes on top.
    private Func2<ModelResult<List<BaseFeedItem>>, ModelResult<List<PendingPost>>, ModelResult<List<BaseFeedItem>>> mergePending(final String teamId) {
        return new Func2<ModelResult<List<BaseFeedItem>>, ModelResult<List<PendingPost>>, ModelResult<List<BaseFeedItem>>>() {
            @Override
            public ModelResult<List<BaseFeedItem>> call(ModelResult<List<BaseFeedItem>> feed, ModelResult<List<PendingPost>> pending) {
                // Copied, so the list given to saveFeed is not altered by the inserts below.
                List<BaseFeedItem> items = new ArrayList<>(feed.getModel());
                if (pending.getModel() != null) {
                    for (PendingPost pendingPost : pending.getModel()) {
                        GenericPost post = pendingPost.getPostForTeam(teamId);
                        if (post == null) {
                            continue;
                        }
                        post.setUser(currentUserProvider.getCurrentUser());
                        // Matching uses the post's equals. Example: feed [A, C] with pending P1
                        // equal to C and a new P2 gives [P2, A, P1]; each new post goes to index
                        // 0, so later pending posts sit above earlier ones.
                        if (items.contains(post)) {
                            items.set(items.indexOf(post), post);
                        } else {
                            items.add(0, post);
                        }
                    }
                }
                return new ModelResult<>(items, feed.getStatusCode());
            }
        };
    }

    private Func2<ModelResult<List<BaseFeedItem>>, ModelResult<Team>, ModelResult<List<BaseFeedItem>>> attachTeam() {
        return new Func2<ModelResult<List<BaseFeedItem>>, ModelResult<Team>, ModelResult<List<BaseFeedItem>>>() {
            @Override
            public ModelResult<List<BaseFeedItem>> call(ModelResult<List<BaseFeedItem>> feed, ModelResult<Team> team) {
                // Without a team model the items go out unstamped; one SimpleTeam instance is
                // shared by every item.
                if (team.getModel() != null) {
                    SimpleTeam simpleTeam = new SimpleTeam(team.getModel());
                    for (BaseFeedItem item : feed.getModel()) {
                        item.setTeam(simpleTeam);
                    }
                }
                return feed;
            }
        };
    }
}
