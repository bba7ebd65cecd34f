/*
 * Supplies DateAlbumPresenter by resolving a Context, a PagedAssetLoader, a TeamInteractor and an
 * AppEventSender and passing them to PresenterFactory.createTeamAlbumsByDate. The constructor or
 * create() stores the module and the four providers. Each get() goes through provide(), which
 * reads every provider again and asks the module for a fresh result, without caching.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.assets.PagedAssetLoader;
import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.team.TeamInteractor;
import com.calbetor.android_calbetor.ui.main.teamalbums.teamalbumsbydate.DateAlbumPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamAlbumsByDateFactory
  implements Factory<DateAlbumPresenter>
{
  private final PresenterFactory module;
  private final Provider<Context> context;
  private final Provider<PagedAssetLoader> pagedAssetLoader;
  
  @Override
  public DateAlbumPresenter get()
  {
    return provide();
  }
  
  /**
   * Same provider types as TeamAlbumsByTypeFactory and TeamAlbumsFactory use. This factory differs
   * from them only in taking a PagedAssetLoader and in the module method it calls.
   */
  private final Provider<TeamInteractor> teamDetailsUseCase;
  private final Provider<AppEventSender> appEventSender;
  
  public TeamAlbumsByDateFactory(PresenterFactory module, Provider<Context> context, Provider<PagedAssetLoader> pagedAssetLoader, Provider<TeamInteractor> teamDetailsUseCase, Provider<AppEventSender> appEventSender)
  {
    // Assertions guard against null arguments only when enabled. Otherwise a null provider is
    // stored and fails on its first get() in provide().
    assert (module != null);
    this.module = module;
    assert (context != null);
    this.context = context;
    assert (pagedAssetLoader != null);
    this.pagedAssetLoader = pagedAssetLoader;
    assert (teamDetailsUseCase != null);
    this.teamDetailsUseCase = teamDetailsUseCase;
    assert (appEventSender != null);
    this.appEventSender = appEventSender;
  }
  
  public DateAlbumPresenter provide()
  {
    // The four providers are read left to right on every call. A null result from
    // createTeamAlbumsByDate throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.createTeamAlbumsByDate(context.get(), pagedAssetLoader.get(), teamDetailsUseCase.get(), appEventSender.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Static entry point that forwards its five arguments unchanged to the constructor.
   */
  public static Factory<DateAlbumPresenter> create(PresenterFactory module, Provider<Context> context, Provider<PagedAssetLoader> pagedAssetLoader, Provider<TeamInteractor> teamDetailsUseCase, Provider<AppEventSender> appEventSender)
  {
    return new TeamAlbumsByDateFactory(module, context, pagedAssetLoader, teamDetailsUseCase, appEventSender);
  }
}
