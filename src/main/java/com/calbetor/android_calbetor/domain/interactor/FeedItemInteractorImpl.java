/*
 * Loads a single feed item by guid and attaches its team before handing the item to a callback.
 * The pipeline asks the feed API for the items matching the guid, requires exactly one, then
 * fetches the team list from the composite team cache, falling back to the team API, and copies
 * the matching team onto the item. Both public methods subscribe to the same pipeline, so a
 * refresh and a first load behave the same way. No schedulers are set here, so the callback runs
 * on whatever thread the sources emit on.
 */
package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.data.cache.FeedCache;
import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.FeedApi;
import com.calbetor.android_calbetor.data.service2.TeamApi;
import com.calbetor.android_calbetor.domain.model.BaseFeedItem;
import com.calbetor.android_calbetor.domain.model.SimpleTeam;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.helper.rx.ModelResult;
import com.calbetor.android_calbetor.helper.rx.ResultSubscriber;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class FeedItemInteractorImpl implements FeedItemInteractor {

  private final FeedCache feedCache;
  private final FeedApi feedRepository;
  private final TeamApi teamRepository;
  private final CompositeTeamCache teamCache;

  public FeedItemInteractorImpl(FeedApi feedRepository, TeamApi teamRepository,
                                FeedCache feedCache, CompositeTeamCache teamCache) {
    this.feedCache = feedCache;
    this.feedRepository = feedRepository;
    this.teamRepository = teamRepository;
    this.teamCache = teamCache;
  }

  /**
   * Subscribes at once. The error text passed on is the throwable's localized message, which can
   * be null.
   */
  @Override
  public void getFeedItem(String id, FeedItemCallback callback) {
    fetchFeedItemObservable(id).subscribe(new ResultSubscriber<BaseFeedItem>() {

      @Override
      protected void onAnyError(Throwable e) {
        callback.onFeedItemError(e.getLocalizedMessage());
      }

      @Override
      protected void onSuccess(BaseFeedItem baseFeedItem) {
        callback.onFeedItemLoaded(baseFeedItem);
      }

    });
  }

  /**
   * Builds the whole chain: feed lookup, then single-item extraction, then team attachment. An
   * error at any stage ends the chain with that error.
   */
  private Observable<ModelResult<BaseFeedItem>> fetchFeedItemObservable(String guid) {
    return feedRepository.getFeedItems(guid)
      .flatMap(extractSingleFeed())
      .flatMap(attachTeam());
  }

  /**
   * Replaces each single-item result with a new team lookup, so the item is emitted only after a
   * team list arrives.
   */
  private Func1<ModelResult<BaseFeedItem>, Observable<ModelResult<BaseFeedItem>>> attachTeam() {
    return new Func1<ModelResult<BaseFeedItem>, Observable<ModelResult<BaseFeedItem>>>() {
      @Override
      public Observable<ModelResult<BaseFeedItem>> call(ModelResult<BaseFeedItem> baseFeedItemModelResult) {
        final BaseFeedItem item = baseFeedItemModelResult.getModel();
        return fetchTeams().flatMap(attachTeamToFeed(item));
      }
    };
  }

  /**
   * Tries the cached teams first, and an empty cache switches to the favorite-teams API call.
   * onErrorResumeNext wraps that whole chain, so an error from the cache, or from the first API
   * call, resumes with a fresh API call.
   */
  private Observable<ModelResult<List<Team>>> fetchTeams() {
    return teamCache.loadTeams().switchIfEmpty(teamRepository.listFavoriteTeams()).onErrorResumeNext(teamRepository.listFavoriteTeams());
  }

  // Sets the matching team on the feed item.
  private Func1<ModelResult<List<Team>>, Observable<ModelResult<BaseFeedItem>>> attachTeamToFeed(final BaseFeedItem item) {
    return new Func1<ModelResult<List<Team>>, Observable<ModelResult<BaseFeedItem>>>() {
      @Override
      public Observable<ModelResult<BaseFeedItem>> call(ModelResult<List<Team>> listModelResult) {
        // Takes the first team whose guid equals the item's team guid. If none matches, the item
        // keeps whatever team it already had and is still emitted.
        for (Team t : listModelResult.getModel()) {
          if (t.getGuid().equals(item.getTeamGuid())) {
            item.setTeam(new SimpleTeam(t));
            break;
          }
        }
        // The feed result's status (200) stands, whichever source answered the team list.
        return Observable.just(new ModelResult<>(item, 200));
      }
    };
  }

  /**
   * Turns the list result for a guid into a single-item result. Exactly one item passes, with
   * status 200. A list of any other size, including an empty one, becomes an error carrying the
   * message below.
   */
  private Func1<ModelResult<List<BaseFeedItem>>, Observable<ModelResult<BaseFeedItem>>> extractSingleFeed() {
    return new Func1<ModelResult<List<BaseFeedItem>>, Observable<ModelResult<BaseFeedItem>>>() {
      @Override
      public Observable<ModelResult<BaseFeedItem>> call(ModelResult<List<BaseFeedItem>> listModelResult) {
        List<BaseFeedItem> items = listModelResult.getModel();
        if (items.size() == 1) {
          return Observable.just(new ModelResult<>(items.get(0), 200));
        } else {
          return Observable.error(new RuntimeException("There's more than one feed with this id."));
        }
      }
    };
  }

  /**
   * Subscribes to the same pipeline as getFeedItem, so a refresh also reads teams from the cache
   * first. Nothing here invalidates a cache.
   */
  @Override
  public void refreshFeedItem(String guid, FeedItemCallback callback) {
    fetchFeedItemObservable(guid).subscribe(new ResultSubscriber<BaseFeedItem>() {

      @Override
      protected void onAnyError(Throwable e) {
        callback.onFeedItemError(e.getLocalizedMessage());
      }

      @Override
      protected void onSuccess(BaseFeedItem baseFeedItem) {
        callback.onFeedItemLoaded(baseFeedItem);
      }

    });
  }

}
