/*
 * Supplies TeamAlbumListPresenter by resolving a Context, an ItemsLoader, a TeamInteractor and an
 * AppEventSender and passing them to PresenterFactory.createTeamAlbumsView. The constructor or
 * create() stores the module and providers. Every get() runs provide(), which resolves each
 * provider again and calls the module, with no caching in between.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.assets.ItemsLoader;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.team.TeamInteractor;
import com.calbetor.android_calbetor.ui.main.teamalbums.albumlist.TeamAlbumListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamAlbumsFactory
  implements Factory<TeamAlbumListPresenter>
{
  private final PresenterFactory module;
  private final Provider<Context> context;
  private final Provider<ItemsLoader> itemsLoader;
  
  @Override
  public TeamAlbumListPresenter get()
  {
    return provide();
  }
  
  /**
   * Shares its TeamInteractor and AppEventSender provider types with the other two album
   * factories. The ItemsLoader provider and the module method are what set this one apart.
   */
  private final Provider<TeamInteractor> teamDetailsUseCase;
  private final Provider<AppEventSender> appEventSender;
  
  public TeamAlbumsFactory(PresenterFactory module, Provider<Context> context, Provider<ItemsLoader> itemsLoader, Provider<TeamInteractor> teamDetailsUseCase, Provider<AppEventSender> appEventSender)
  {
    // These asserts apply only with assertions enabled. A null argument otherwise fails on the
    // first provide() call.
    assert (module != null);
    this.module = module;
    assert (context != null);
    this.context = context;
    assert (itemsLoader != null);
    this.itemsLoader = itemsLoader;
    assert (teamDetailsUseCase != null);
    this.teamDetailsUseCase = teamDetailsUseCase;
    assert (appEventSender != null);
    this.appEventSender = appEventSender;
  }
  
  public TeamAlbumListPresenter provide()
  {
    // Providers are read left to right on each call. A null from createTeamAlbumsView throws
    // NullPointerException with this message instead of being handed to the caller.
    return Preconditions.checkNotNull(module.createTeamAlbumsView(context.get(), itemsLoader.get(), teamDetailsUseCase.get(), appEventSender.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Static entry point that forwards its five arguments unchanged to the constructor.
   */
  public static Factory<TeamAlbumListPresenter> create(PresenterFactory module, Provider<Context> context, Provider<ItemsLoader> itemsLoader, Provider<TeamInteractor> teamDetailsUseCase, Provider<AppEventSender> appEventSender)
  {
    return new TeamAlbumsFactory(module, context, itemsLoader, teamDetailsUseCase, appEventSender);
  }
}
