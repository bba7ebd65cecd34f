/*
 * Loads the user's created posts and the user's teams at the same time, then sets the matching
 * team on each post. The team list comes from the cache when it emits; if the cache completes
 * without emitting, the list comes from TeamApi. Any failure in the team branch is swallowed. As a
 * result, only a failure of the feed request reaches the error callback, and posts are still
 * returned without teams when team loading fails.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.FeedApi;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.domain.model.SimpleTeam;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * The user's own posts, each carrying the team it was posted to. The teams come from the cache,
 * or from the server when the cache holds none.
 */
public class FeedUseCaseImpl implements FeedUseCase {

    private final TeamApi teamApi;
    private final FeedApi feedApi;
    private final CompositeTeamCache teamCache;

    public FeedUseCaseImpl(TeamApi teamApi, FeedApi feedApi, CompositeTeamCache teamCache) {
        this.teamApi = teamApi;
        this.feedApi = feedApi;
        this.teamCache = teamCache;
    }

    @Override
    public void loadFeed(final FeedCallback callback) {
        // switchIfEmpty moves on to the server only when the cache completes without emitting
        // anything; a cache that emits an empty list is used as is.
        Observable<ModelResult<List<Team>>> teams = teamCache.loadTeams()
                .switchIfEmpty(teamApi.listMyTeams())
                .onErrorReturn(new Func1<Throwable, ModelResult<List<Team>>>() {
                    @Override
                    public ModelResult<List<Team>> call(Throwable throwable) {
                        // Replacing a team failure with an empty list and status 200 keeps the zip
                        // alive, so the posts still arrive, just with no team attached.
                        return new ModelResult<List<Team>>(new ArrayList<Team>(), 200);
                    }
                });

        // zip pairs the first emission of each source. If either source completes without
        // emitting, no feed result is produced.
        Observable.zip(feedApi.listCreatedFeed(), teams, attachTeams())
                .subscribe(new ResultSubscriber<List<BaseFeedItem>>() {
                    @Override
                    protected void onAnyResult(List<BaseFeedItem> items) {
                        callback.onFeedLoaded(items);
                    }

                    @Override
                    protected void onAnyError(Throwable throwable) {
                        // Reached on a failure of the feed request, or a failure inside
                        // attachTeams. The team branch never errors because of onErrorReturn.
                        callback.onLoadError(throwable.getLocalizedMessage());
                    }
                });
    }

    /**
     * Matching is a nested scan, posts times teams. For example, a post with team guid "A" against
     * the teams [B, A] checks B, then A, and stops at A.
     */
    private Func2<ModelResult<List<BaseFeedItem>>, ModelResult<List<Team>>, ModelResult<List<BaseFeedItem>>> attachTeams() {
        return new Func2<ModelResult<List<BaseFeedItem>>, ModelResult<List<Team>>, ModelResult<List<BaseFeedItem>>>() {
            @Override
            public ModelResult<List<BaseFeedItem>> call(ModelResult<List<BaseFeedItem>> feed, ModelResult<List<Team>> teams) {
                // A null model on either side is treated as an empty list, so an empty or
                // modelless feed answer yields an empty list rather than an error.
                List<BaseFeedItem> items = feed.getModel() != null ? feed.getModel() : new ArrayList<BaseFeedItem>();
                List<Team> teamList = teams.getModel() != null ? teams.getModel() : new ArrayList<Team>();
                for (BaseFeedItem item : items) {
                    // Posts with no team guid, and null entries, are skipped and left in the list
                    // unchanged.
                    if (item == null || item.getTeamGuid() == null) {
                        continue;
                    }
                    for (Team team : teamList) {
                        if (item.getTeamGuid().equals(team.getTeamId())) {
                            // The post objects are changed in place, and only the first team whose
                            // id equals the guid is used.
                            item.setTeam(new SimpleTeam(team));
                            break;
                        }
                    }
                }
                // The status code always comes from the feed answer, never from the team answer.
                return new ModelResult<>(items, feed.getStatusCode());
            }
        };
    }
}
