/*
 * Dagger members injector for DataSocketMessage that assigns its four package-private fields from
 * the matching providers in the order conversationStore, eventStore, messageStore, gson. Each
 * injectMembers call asks every provider again, so whether instances are shared depends on those
 * providers. The two EventCache types differ only by package, which is why the data.cache3 one is
 * written fully qualified.
 */
package com.calbetor.android_calbetor.domain.socket;

import com.google.gson.Gson;
import com.calbetor.android_calbetor.data.cache.EventCache;
import com.calbetor.android_calbetor.data.cache.FeedCache;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field names do not follow their types: conversationStore holds a FeedCache, eventStore an
 * EventCache, and messageStore the in-memory data.cache3.EventCache.
 */
public final class DataSocketMessageMembersInjector implements MembersInjector<DataSocketMessage> {
  private final Provider<FeedCache> conversationStoreProvider;
  
  private final Provider<EventCache> eventStoreProvider;
  
  private final Provider<com.calbetor.android_calbetor.data.cache3.EventCache> messageStoreProvider;
  
  private final Provider<Gson> gsonProvider;
  
  /**
   * The null checks are assert statements, so they run only with assertions enabled; otherwise a
   * null provider fails at its first get().
   */
  public DataSocketMessageMembersInjector(Provider<FeedCache> conversationStoreProvider, Provider<EventCache> eventStoreProvider, Provider<com.calbetor.android_calbetor.data.cache3.EventCache> messageStoreProvider, Provider<Gson> gsonProvider) {  
    assert conversationStoreProvider != null;
    this.conversationStoreProvider = conversationStoreProvider;
    assert eventStoreProvider != null;
    this.eventStoreProvider = eventStoreProvider;
    assert messageStoreProvider != null;
    this.messageStoreProvider = messageStoreProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Static factory forwarding the four providers to the constructor in the same order.
   */
  public static MembersInjector<DataSocketMessage> create(Provider<FeedCache> conversationStoreProvider, Provider<EventCache> eventStoreProvider, Provider<com.calbetor.android_calbetor.data.cache3.EventCache> messageStoreProvider, Provider<Gson> gsonProvider) {  
      return new DataSocketMessageMembersInjector(conversationStoreProvider, eventStoreProvider, messageStoreProvider, gsonProvider); 
  }

  @Override
  public void injectMembers(DataSocketMessage instance) {  
    // A null target fails before any provider is queried.
    if (instance == null) {    
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    // Assigned in declaration order; if a provider throws, the fields after it stay unset.
    instance.conversationStore = conversationStoreProvider.get();
    instance.eventStore = eventStoreProvider.get();
    instance.messageStore = messageStoreProvider.get();
    instance.gson = gsonProvider.get();
  }
}
