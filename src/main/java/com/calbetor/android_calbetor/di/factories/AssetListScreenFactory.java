/*
 * Builds MediaListPresenter instances for Dagger by passing a Context, a MediaEditor and a
 * MediaLoader, each read from its Provider, to PresenterFactory.createAssetList. get() forwards to
 * provideAssetListScreen, and create is a static twin of the constructor. No result is kept, so
 * each get() builds through the module again.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.assets.MediaEditor;
import com.calbetor.android_calbetor.domain.assets.MediaLoader;
import com.calbetor.android_calbetor.ui.assets.assetlist.MediaListPresenter;

import javax.inject.Provider;

public final class AssetListScreenFactory implements Factory<MediaListPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<MediaEditor> mediaEditorProvider;

  private final Provider<MediaLoader> mediaLoaderProvider;

  public AssetListScreenFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<MediaEditor> mediaEditorProvider,
      Provider<MediaLoader> mediaLoaderProvider) {
    // These checks are skipped unless assertions are enabled; a null that gets past them fails
    // only when provideAssetListScreen dereferences it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert mediaEditorProvider != null;
    this.mediaEditorProvider = mediaEditorProvider;
    assert mediaLoaderProvider != null;
    this.mediaLoaderProvider = mediaLoaderProvider;
  }

  @Override
  public MediaListPresenter get() {
    return provideAssetListScreen();
  }

  public MediaListPresenter provideAssetListScreen() {
    // A provider that throws stops the call before createAssetList runs. A null from
    // createAssetList becomes a NullPointerException here instead of being returned.
    return Preconditions.checkNotNull(
        module.createAssetList(
            contextProvider.get(),
            mediaEditorProvider.get(),
            mediaLoaderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaListPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<MediaEditor> mediaEditorProvider,
      Provider<MediaLoader> mediaLoaderProvider) {
    return new AssetListScreenFactory(
        module,
        contextProvider,
        mediaEditorProvider,
        mediaLoaderProvider);
  }
}
