/*
 * Hands out a UserListInteractor on demand by pairing a stored AppModule with a FeedApi provider.
 * Each get() first asks the provider for a FeedApi and then hands it to the module, so any sharing
 * of instances is up to the provider and the module.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.FeedApi;
import com.calbetor.android_calbetor.domain.feed.UserListInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for UserListInteractor, built by AppModule.provideUserListInteractor from FeedApi. Each
 * get() calls provideUserListInteractor again.
 */
public final class ProvideUserListInteractorFactory implements Factory<UserListInteractor> {
  private final AppModule module;

  private final Provider<FeedApi> feedApiProvider;

  public ProvideUserListInteractorFactory(AppModule module, Provider<FeedApi> feedApiProvider) {
    // These asserts run only when assertions are enabled; with them off, a null is stored here and
    // fails later at get().
    assert module != null;
    this.module = module;
    assert feedApiProvider != null;
    this.feedApiProvider = feedApiProvider;
  }

  @Override
  public UserListInteractor get() {
    // If the module returns null, this throws a NullPointerException with the message below
    // instead of handing null to whatever is being injected.
    return Preconditions.checkNotNull(
        module.provideUserListInteractor(feedApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserListInteractor> create(
      AppModule module,
      Provider<FeedApi> feedApiProvider) {
    return new ProvideUserListInteractorFactory(module, feedApiProvider);
  }
}
