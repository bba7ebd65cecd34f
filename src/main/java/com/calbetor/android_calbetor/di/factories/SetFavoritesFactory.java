/*
 * Produces an OnBoardingSetFavoritesPresenter by handing a Context, GetAllTeams,
 * TeamRemovalUseCase, LeagueListInteractor, EmailStore and CacheManager, each fetched from its
 * Provider at request time, to PresenterFactory.createSetFavorites. get() forwards to provide(),
 * which holds no result between calls, so each request resolves all six providers and calls the
 * module again; a null return is rejected.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.cache.CacheManager;
import com.calbetor.android_calbetor.domain.interactor.EmailStore;
import com.calbetor.android_calbetor.domain.interactor.TeamRemovalUseCase;
import com.calbetor.android_calbetor.domain.tasks.LeagueListInteractor;
import com.calbetor.android_calbetor.domain.team.GetAllTeams;
import com.calbetor.android_calbetor.ui.onboarding.intro.setfavorites.OnBoardingSetFavoritesPresenter;

import javax.inject.Provider;

public final class SetFavoritesFactory implements Factory<OnBoardingSetFavoritesPresenter> {
  /**
   * Module whose createSetFavorites method builds the presenter.
   */
  private final PresenterFactory module;

  private final Provider<Context> context;

  private final Provider<GetAllTeams> getAllTeams;

  private final Provider<TeamRemovalUseCase> teamRemovalUseCase;

  private final Provider<LeagueListInteractor> leagueListInteractor;

  private final Provider<EmailStore> emailStore;

  /**
   * CacheManager provider, resolved last among the six on every request.
   */
  private final Provider<CacheManager> cacheManager;

  public SetFavoritesFactory(
      PresenterFactory module,
      Provider<Context> context,
      Provider<GetAllTeams> getAllTeams,
      Provider<TeamRemovalUseCase> teamRemovalUseCase,
      Provider<LeagueListInteractor> leagueListInteractor,
      Provider<EmailStore> emailStore,
      Provider<CacheManager> cacheManager) {
    // Assertions protect these assignments only when enabled; a null that gets past them throws at
    // the first provide().
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert getAllTeams != null;
    this.getAllTeams = getAllTeams;
    assert teamRemovalUseCase != null;
    this.teamRemovalUseCase = teamRemovalUseCase;
    assert leagueListInteractor != null;
    this.leagueListInteractor = leagueListInteractor;
    assert emailStore != null;
    this.emailStore = emailStore;
    assert cacheManager != null;
    this.cacheManager = cacheManager;
  }

  @Override
  public OnBoardingSetFavoritesPresenter get() {
    return provide();
  }

  public OnBoardingSetFavoritesPresenter provide() {
    // If, for example, leagueListInteractor.get(), the fourth provider, throws, context,
    // getAllTeams and teamRemovalUseCase have already been called and emailStore, cacheManager and
    // the module have not.
    return Preconditions.checkNotNull(
        module.createSetFavorites(context.get(), getAllTeams.get(), teamRemovalUseCase.get(), leagueListInteractor.get(), emailStore.get(), cacheManager.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator; each call wraps the given module and providers in a new factory.
   */
  public static Factory<OnBoardingSetFavoritesPresenter> create(
      PresenterFactory module,
      Provider<Context> context,
      Provider<GetAllTeams> getAllTeams,
      Provider<TeamRemovalUseCase> teamRemovalUseCase,
      Provider<LeagueListInteractor> leagueListInteractor,
      Provider<EmailStore> emailStore,
      Provider<CacheManager> cacheManager) {
    return new SetFavoritesFactory(module, context, getAllTeams, teamRemovalUseCase, leagueListInteractor, emailStore, cacheManager);
  }
}
