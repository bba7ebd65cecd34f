/*
 * Supplies FlatAlbumPresenter by resolving a Context, an AssetLoader2, a TeamInteractor and an
 * AppEventSender and passing them to PresenterFactory.createTeamAlbums. Construction only stores
 * the module and the four providers. get() delegates to provide(), which resolves all providers
 * anew and calls the module each time, keeping no presenter between calls.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.assets.AssetLoader2;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.team.TeamInteractor;
import com.calbetor.android_calbetor.ui.main.teamalbums.flat.FlatAlbumPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamAlbumsByTypeFactory
  implements Factory<FlatAlbumPresenter>
{
  private final PresenterFactory module;
  private final Provider<Context> context;
  private final Provider<AssetLoader2> assetLoader2;
  
  @Override
  public FlatAlbumPresenter get()
  {
    return provide();
  }
  
  /**
   * Same TeamInteractor and AppEventSender provider types as the by-date and album-list factories.
   * Only the AssetLoader2 provider and the module method differ.
   */
  private final Provider<TeamInteractor> teamDetailsUseCase;
  private final Provider<AppEventSender> appEventSender;
  
  public TeamAlbumsByTypeFactory(PresenterFactory module, Provider<Context> context, Provider<AssetLoader2> assetLoader2, Provider<TeamInteractor> teamDetailsUseCase, Provider<AppEventSender> appEventSender)
  {
    // Only enforced with assertions enabled. A null otherwise surfaces as a NullPointerException
    // when provide() dereferences it.
    assert (module != null);
    this.module = module;
    assert (context != null);
    this.context = context;
    assert (assetLoader2 != null);
    this.assetLoader2 = assetLoader2;
    assert (teamDetailsUseCase != null);
    this.teamDetailsUseCase = teamDetailsUseCase;
    assert (appEventSender != null);
    this.appEventSender = appEventSender;
  }
  
  public FlatAlbumPresenter provide()
  {
    // Arguments are resolved in written order on each call. A null presenter from createTeamAlbums
    // is rejected with NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.createTeamAlbums(context.get(), assetLoader2.get(), teamDetailsUseCase.get(), appEventSender.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Static factory method that forwards its five arguments unchanged to the constructor.
   */
  public static Factory<FlatAlbumPresenter> create(PresenterFactory module, Provider<Context> context, Provider<AssetLoader2> assetLoader2, Provider<TeamInteractor> teamDetailsUseCase, Provider<AppEventSender> appEventSender)
  {
    return new TeamAlbumsByTypeFactory(module, context, assetLoader2, teamDetailsUseCase, appEventSender);
  }
}
