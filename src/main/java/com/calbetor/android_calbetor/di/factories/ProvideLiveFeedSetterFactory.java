/*
 * Hands out LiveFeedSetter objects. create() or the constructor wires the module to a FeedApi
 * provider, and each get() fetches a FeedApi and passes it to provideLiveFeedSetter.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.FeedApi;
import com.calbetor.android_calbetor.domain.event.LiveFeedSetter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for LiveFeedSetter, built by AppModule.provideLiveFeedSetter from FeedApi. Each get()
 * calls provideLiveFeedSetter again.
 */
public final class ProvideLiveFeedSetterFactory implements Factory<LiveFeedSetter> {
  private final AppModule module;

  /**
   * Resolved on every get(), not at construction, so whatever scoping this provider has decides
   * whether FeedApi instances are shared.
   */
  private final Provider<FeedApi> feedApiProvider;

  public ProvideLiveFeedSetterFactory(AppModule module, Provider<FeedApi> feedApiProvider) {
    assert module != null;
    this.module = module;
    assert feedApiProvider != null;
    this.feedApiProvider = feedApiProvider;
  }

  @Override
  public LiveFeedSetter get() {
    // Preconditions.checkNotNull turns a null result into a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLiveFeedSetter(feedApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveFeedSetter> create(
      AppModule module,
      Provider<FeedApi> feedApiProvider) {
    return new ProvideLiveFeedSetterFactory(module, feedApiProvider);
  }
}
