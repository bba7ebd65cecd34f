/*
 * Dagger members injector for FeedSocketMessage that assigns its six package-private fields from
 * providers in the order teamInteractor, feedCache, gson, sipIdStore, feedItemInteractor,
 * compositeEventCache. Every injectMembers call queries each provider again, so instance sharing
 * comes from the providers themselves and not from this class.
 */
package com.calbetor.android_calbetor.domain.socket;

import com.google.gson.Gson;
import com.calbetor.android_calbetor.data.cache.FeedCache;
import com.calbetor.android_calbetor.data.cache.composite.CompositeEventCache;
import com.calbetor.android_calbetor.domain.team.TeamInteractor;
import com.calbetor.android_calbetor.domain.interactor.FeedItemInteractor;
import com.calbetor.android_calbetor.domain.interactor.SipIdStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedSocketMessageMembersInjector implements MembersInjector<FeedSocketMessage> {
  private final Provider<TeamInteractor> teamInteractorProvider;
  
  private final Provider<FeedCache> feedCacheProvider;
  
  private final Provider<Gson> gsonProvider;
  
  private final Provider<SipIdStore> sipIdStoreProvider;
  
  private final Provider<FeedItemInteractor> feedItemInteractorProvider;
  
  private final Provider<CompositeEventCache> compositeEventCacheProvider;
  
  /**
   * The providers are stored as given; the null checks are assert statements, active only with
   * assertions enabled, so otherwise a null provider surfaces as a NullPointerException on the
   * first injectMembers call.
   */
  public FeedSocketMessageMembersInjector(Provider<TeamInteractor> teamInteractorProvider, Provider<FeedCache> feedCacheProvider, Provider<Gson> gsonProvider, Provider<SipIdStore> sipIdStoreProvider, Provider<FeedItemInteractor> feedItemInteractorProvider, Provider<CompositeEventCache> compositeEventCacheProvider) {  
    assert teamInteractorProvider != null;
    this.teamInteractorProvider = teamInteractorProvider;
    assert feedCacheProvider != null;
    this.feedCacheProvider = feedCacheProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert sipIdStoreProvider != null;
    this.sipIdStoreProvider = sipIdStoreProvider;
    assert feedItemInteractorProvider != null;
    this.feedItemInteractorProvider = feedItemInteractorProvider;
    assert compositeEventCacheProvider != null;
    this.compositeEventCacheProvider = compositeEventCacheProvider;
  }

  /**
   * Static factory forwarding the six providers to the constructor in the same order.
   */
  public static MembersInjector<FeedSocketMessage> create(Provider<TeamInteractor> teamInteractorProvider, Provider<FeedCache> feedCacheProvider, Provider<Gson> gsonProvider, Provider<SipIdStore> sipIdStoreProvider, Provider<FeedItemInteractor> feedItemInteractorProvider, Provider<CompositeEventCache> compositeEventCacheProvider) {  
      return new FeedSocketMessageMembersInjector(teamInteractorProvider, feedCacheProvider, gsonProvider, sipIdStoreProvider, feedItemInteractorProvider, compositeEventCacheProvider); 
  }

  @Override
  public void injectMembers(FeedSocketMessage instance) {  
    // A null target fails fast, and no provider is queried in that case.
    if (instance == null) {    
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    // Fields are filled in declaration order; if a provider throws, the fields after it stay
    // unset.
    instance.teamInteractor = teamInteractorProvider.get();
    instance.feedCache = feedCacheProvider.get();
    instance.gson = gsonProvider.get();
    instance.sipIdStore = sipIdStoreProvider.get();
    instance.feedItemInteractor = feedItemInteractorProvider.get();
    instance.compositeEventCache = compositeEventCacheProvider.get();
  }
}
