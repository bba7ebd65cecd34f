/*
 * Hands out VideoSettings on demand from a stored AppModule and two providers, one for ConfigApi
 * and one for FlagWriter. Each get() resolves both providers and passes them to the module method.
 * The constructor only checks and stores its references, and create() simply forwards to it.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.ConfigApi;
import com.calbetor.android_calbetor.domain.interactor.settings.VideoSettings;
import com.calbetor.common.swrve.storage.FlagWriter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for VideoSettings, built by AppModule.provideVideoSettings from ConfigApi and FlagWriter.
 * Each get() calls provideVideoSettings again.
 */
public final class ProvideVideoSettingsFactory implements Factory<VideoSettings> {
  private final AppModule module;

  private final Provider<ConfigApi> configApiProvider;

  private final Provider<FlagWriter> flagWriterProvider;

  public ProvideVideoSettingsFactory(
      AppModule module,
      Provider<ConfigApi> configApiProvider,
      Provider<FlagWriter> flagWriterProvider) {
    // These null checks only take effect when assertions are enabled; otherwise nulls pass through
    // and fail on the first get().
    assert module != null;
    this.module = module;
    assert configApiProvider != null;
    this.configApiProvider = configApiProvider;
    assert flagWriterProvider != null;
    this.flagWriterProvider = flagWriterProvider;
  }

  @Override
  public VideoSettings get() {
    // Java evaluates arguments left to right, so ConfigApi is resolved before FlagWriter, and a
    // null result from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideVideoSettings(configApiProvider.get(), flagWriterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoSettings> create(
      AppModule module,
      Provider<ConfigApi> configApiProvider,
      Provider<FlagWriter> flagWriterProvider) {
    return new ProvideVideoSettingsFactory(module, configApiProvider, flagWriterProvider);
  }
}
