/*
 * Supplies AlbumFilterPresenter instances to the Dagger graph by handing a Context and an
 * AssetFetcher, each pulled from its Provider at request time, to
 * PresenterFactory.createAssetGroups. The constructor or create() only stores the module and
 * providers, and get() may then be called any number of times. Nothing is cached here, so each
 * get() asks the module again.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.assets.AssetFetcher;
import com.calbetor.android_calbetor.ui.assets.assetgroups.AlbumFilterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssetGroupsFactory2
  implements Factory<AlbumFilterPresenter>
{
  private final PresenterFactory module;
  private final Provider<Context> context;
  private final Provider<AssetFetcher> assetGroupsUseCase;
  
  @Override
  public AlbumFilterPresenter get()
  {
    return provide();
  }
  
  public AssetGroupsFactory2(PresenterFactory module, Provider<Context> context, Provider<AssetFetcher> assetGroupsUseCase)
  {
    // These asserts run only when assertions are enabled. With them off, a null argument is stored
    // anyway and fails as a NullPointerException on the first provide().
    assert (module != null);
    this.module = module;
    assert (context != null);
    this.context = context;
    assert (assetGroupsUseCase != null);
    this.assetGroupsUseCase = assetGroupsUseCase;
  }
  
  public AlbumFilterPresenter provide()
  {
    // Java evaluates the arguments left to right, so context is resolved before
    // assetGroupsUseCase. A null result from createAssetGroups throws NullPointerException with
    // this message instead of being returned.
    return Preconditions.checkNotNull(module.createAssetGroups(context.get(), assetGroupsUseCase.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<AlbumFilterPresenter> create(PresenterFactory module, Provider<Context> context, Provider<AssetFetcher> assetGroupsUseCase)
  {
    return new AssetGroupsFactory2(module, context, assetGroupsUseCase);
  }
}
