/*
 * Supplies PhotoUploader objects by passing a StringHolder, resolved from its provider on each
 * get(), to providePhotoUploader. No uploader or StringHolder is kept between calls.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.domain.interactor.StringHolder;
import com.calbetor.android_calbetor.domain.interactor.player.PhotoUploader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for PhotoUploader, built by AppModule.providePhotoUploader from StringHolder. Each get()
 * calls providePhotoUploader again.
 */
public final class ProvidePhotoUploaderFactory implements Factory<PhotoUploader> {
  private final AppModule module;

  /**
   * Queried on every get(), so if the StringHolder binding is unscoped each PhotoUploader may
   * receive a different holder.
   */
  private final Provider<StringHolder> stringHolderProvider;

  public ProvidePhotoUploaderFactory(
      AppModule module,
      Provider<StringHolder> stringHolderProvider) {
    // These asserts apply only with assertions enabled.
    assert module != null;
    this.module = module;
    assert stringHolderProvider != null;
    this.stringHolderProvider = stringHolderProvider;
  }

  @Override
  public PhotoUploader get() {
    // A null uploader from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providePhotoUploader(stringHolderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotoUploader> create(
      AppModule module,
      Provider<StringHolder> stringHolderProvider) {
    return new ProvidePhotoUploaderFactory(module, stringHolderProvider);
  }
}
