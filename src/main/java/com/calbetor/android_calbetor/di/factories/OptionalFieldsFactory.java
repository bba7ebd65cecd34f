/*
 * Builds a CreateTeamOptionalPresenter by handing a Context, a TeamCreator, a TeamRoleInteractor
 * and OnBoardingPreferences to PresenterFactory.createOptionalFields. It takes the same first
 * three dependency types as MandatoryFieldsFactory but ends with onboarding preferences instead of
 * a create-team presenter. Each get() runs provideOptionalFields, which fetches all four values
 * from their providers again, and no presenter is kept between calls.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.team.TeamCreator;
import com.calbetor.android_calbetor.domain.team.TeamRoleInteractor;
import com.calbetor.android_calbetor.domain.interactor.OnBoardingPreferences;
import com.calbetor.android_calbetor.ui.createteam.optionalfields.CreateTeamOptionalPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OptionalFieldsFactory
    implements Factory<CreateTeamOptionalPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<TeamCreator> teamProvider;

  private final Provider<TeamRoleInteractor> teamRoleInteractorProvider;

  /**
   * Supplies the OnBoardingPreferences passed as the last argument to createOptionalFields.
   */
  private final Provider<OnBoardingPreferences> onBoardingPreferencesProvider;

  public OptionalFieldsFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<TeamCreator> teamProvider,
      Provider<TeamRoleInteractor> teamRoleInteractorProvider,
      Provider<OnBoardingPreferences> onBoardingPreferencesProvider) {
    // The asserts in this constructor take effect only when assertions are enabled; otherwise a
    // null is stored and surfaces as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert teamProvider != null;
    this.teamProvider = teamProvider;
    assert teamRoleInteractorProvider != null;
    this.teamRoleInteractorProvider = teamRoleInteractorProvider;
    assert onBoardingPreferencesProvider != null;
    this.onBoardingPreferencesProvider = onBoardingPreferencesProvider;
  }

  @Override
  public CreateTeamOptionalPresenter get() {
    return provideOptionalFields();
  }

  public CreateTeamOptionalPresenter provideOptionalFields() {
    // Providers are asked in argument order before the module runs; a null presenter is rejected
    // with a NullPointerException.
    return Preconditions.checkNotNull(
        module.createOptionalFields(
            contextProvider.get(), teamProvider.get(), teamRoleInteractorProvider.get(), onBoardingPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreateTeamOptionalPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<TeamCreator> teamProvider,
      Provider<TeamRoleInteractor> teamRoleInteractorProvider,
      Provider<OnBoardingPreferences> onBoardingPreferencesProvider) {
    return new OptionalFieldsFactory(
        module, contextProvider, teamProvider, teamRoleInteractorProvider, onBoardingPreferencesProvider);
  }
}
