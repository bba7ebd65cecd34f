/*
 * Lets Dagger obtain an AppEventSender on demand by wrapping one AppModule call, fetching both
 * inputs from their providers at every get().
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;
import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for AppEventSender, built by AppModule.provideAppEventSender from Context and
 * CompositeTeamCache. Each get() calls provideAppEventSender again.
 */
public final class ProvideAppEventSenderFactory implements Factory<AppEventSender> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * The factory keeps no instance itself; whether senders share one CompositeTeamCache depends on
   * the provider passed in.
   */
  private final Provider<CompositeTeamCache> teamCacheProvider;

  public ProvideAppEventSenderFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<CompositeTeamCache> teamCacheProvider) {
    // These asserts run only with assertions enabled; otherwise a null input surfaces at get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert teamCacheProvider != null;
    this.teamCacheProvider = teamCacheProvider;
  }

  /**
   * Each call builds a new sender; a null result throws NullPointerException with the message
   * below.
   */
  @Override
  public AppEventSender get() {
    return Preconditions.checkNotNull(
        module.provideAppEventSender(contextProvider.get(), teamCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point, equivalent to the constructor.
   */
  public static Factory<AppEventSender> create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<CompositeTeamCache> teamCacheProvider) {
    return new ProvideAppEventSenderFactory(module, contextProvider, teamCacheProvider);
  }
}
