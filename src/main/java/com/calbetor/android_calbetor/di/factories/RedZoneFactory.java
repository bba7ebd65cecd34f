/*
 * Assembles a RedZonePresenter through PresenterFactory.createRedZone from five inputs: a context,
 * a GetAllTeams, an EmailStore, a PermissionsInteractor and OnBoardingPreferences. The providers
 * are set once in the constructor and read only when a presenter is requested, so none of the five
 * dependencies is created by constructing this factory. get() and provideRedZone() share the call
 * and the null check.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.interactor.EmailStore;
import com.calbetor.android_calbetor.domain.interactor.OnBoardingPreferences;
import com.calbetor.android_calbetor.domain.interactor.PermissionsInteractor;
import com.calbetor.android_calbetor.domain.team.GetAllTeams;
import com.calbetor.android_calbetor.ui.onboarding.redzone.RedZonePresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RedZoneFactory implements Factory<RedZonePresenter> {
  private final PresenterFactory module;

  private final Provider<Context> context;

  private final Provider<GetAllTeams> allTeamsProvider;

  private final Provider<EmailStore> emailStoreProvider;

  private final Provider<PermissionsInteractor> permissionsProvider;

  private final Provider<OnBoardingPreferences> onBoardingProvider;

  /**
   * All six arguments must be non-null; the asserts only take effect when assertions are enabled,
   * so otherwise a null surfaces as a failure inside get().
   */
  public RedZoneFactory(PresenterFactory module, Provider<Context> context,
      Provider<GetAllTeams> allTeamsProvider, Provider<EmailStore> emailStoreProvider,
      Provider<PermissionsInteractor> permissionsProvider,
      Provider<OnBoardingPreferences> onBoardingProvider) {
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert allTeamsProvider != null;
    this.allTeamsProvider = allTeamsProvider;
    assert emailStoreProvider != null;
    this.emailStoreProvider = emailStoreProvider;
    assert permissionsProvider != null;
    this.permissionsProvider = permissionsProvider;
    assert onBoardingProvider != null;
    this.onBoardingProvider = onBoardingProvider;
  }

  @Override
  public RedZonePresenter get() {
    // Provider calls run left to right: context, all teams, email store, permissions, onboarding;
    // if emailStoreProvider.get() throws, the permissions and onboarding providers are never
    // called.
    return Preconditions.checkNotNull(
        module.createRedZone(context.get(), allTeamsProvider.get(), emailStoreProvider.get(), permissionsProvider.get(), onBoardingProvider.get()
            ),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Passes the providers to the constructor in the same order; each has a distinct type argument,
   * so a swapped pair fails to compile.
   */
  public static Factory<RedZonePresenter> create(PresenterFactory module,
      Provider<Context> context, Provider<GetAllTeams> allTeamsProvider,
      Provider<EmailStore> emailStoreProvider,
      Provider<PermissionsInteractor> permissionsProvider,
      Provider<OnBoardingPreferences> onBoardingProvider) {
    return new RedZoneFactory(module, context, allTeamsProvider, emailStoreProvider, permissionsProvider, onBoardingProvider);
  }

  /**
   * Mirrors get(), resolving all five providers on every call.
   */
  public RedZonePresenter provideRedZone() {
    return Preconditions.checkNotNull(
        module.createRedZone(context.get(), allTeamsProvider.get(), emailStoreProvider.get(), permissionsProvider.get(), onBoardingProvider.get()
            ),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
