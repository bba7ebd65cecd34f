/*
 * Supplies a PostCreator on demand from a Gson, a StringHolder and an Android Context, each pulled
 * from its provider on every get(). It rejects a null result from the module.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;
import com.calbetor.android_calbetor.domain.assets.PostCreator;
import com.calbetor.android_calbetor.domain.interactor.StringHolder;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for PostCreator, built by AppModule.providePostCreator from Gson, StringHolder and
 * Context. Each get() calls providePostCreator again.
 */
public final class ProvidePostCreatorFactory implements Factory<PostCreator> {
  private final AppModule module;

  private final Provider<Gson> gsonProvider;

  /**
   * Typed as StringHolder; the module receives whatever this provider returns as its second
   * argument.
   */
  private final Provider<StringHolder> authTokenStoreProvider;

  /**
   * Each get() asks for the Context again, and which Context that is depends on how the binding is
   * set up.
   */
  private final Provider<Context> contextProvider;

  public ProvidePostCreatorFactory(
      AppModule module,
      Provider<Gson> gsonProvider,
      Provider<StringHolder> authTokenStoreProvider,
      Provider<Context> contextProvider) {
    // Checked only with assertions enabled, so a run without them stores nulls without complaint.
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert authTokenStoreProvider != null;
    this.authTokenStoreProvider = authTokenStoreProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PostCreator get() {
    // Gson is fetched first, then the StringHolder, then the Context. A null PostCreator throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providePostCreator(
            gsonProvider.get(),
            authTokenStoreProvider.get(),
            contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PostCreator> create(
      AppModule module,
      Provider<Gson> gsonProvider,
      Provider<StringHolder> authTokenStoreProvider,
      Provider<Context> contextProvider) {
    return new ProvidePostCreatorFactory(
        module,
        gsonProvider,
        authTokenStoreProvider,
        contextProvider);
  }
}
