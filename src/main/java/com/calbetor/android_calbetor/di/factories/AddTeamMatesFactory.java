/*
 * Builds an AddTeammatesPresenter for dependency injection by passing onboarding preferences, a
 * team-with-roles loader, a Context and a roster inviter to PresenterFactory.createAddTeammates,
 * each value drawn from its own Provider. The constructor, or the static create method that wraps
 * it, stores the module and the four providers once. Each get() call then runs
 * provideAddTeamMates, which asks every provider for a value again and refuses a null presenter.
 * Nothing is cached, so whether two calls share a presenter depends on the providers and on any
 * scoping around this factory.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.team.GetTeamWithRoles;
import com.calbetor.android_calbetor.domain.team.RosterInviter;
import com.calbetor.android_calbetor.domain.interactor.OnBoardingPreferences;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.addteammates.AddTeammatesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddTeamMatesFactory implements Factory<AddTeammatesPresenter> {
  private final PresenterFactory module;

  private final Provider<OnBoardingPreferences> onBoardingPreferencesProvider;

  private final Provider<GetTeamWithRoles> getTeamWithRolesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RosterInviter> rosterInviterProvider;

  public AddTeamMatesFactory(
      PresenterFactory module,
      Provider<OnBoardingPreferences> onBoardingPreferencesProvider,
      Provider<GetTeamWithRoles> getTeamWithRolesProvider,
      Provider<Context> contextProvider,
      Provider<RosterInviter> rosterInviterProvider) {
    // These asserts only fire when assertions are enabled; otherwise a null argument is kept and
    // fails later as a NullPointerException inside provideAddTeamMates.
    assert module != null;
    this.module = module;
    assert onBoardingPreferencesProvider != null;
    this.onBoardingPreferencesProvider = onBoardingPreferencesProvider;
    assert getTeamWithRolesProvider != null;
    this.getTeamWithRolesProvider = getTeamWithRolesProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert rosterInviterProvider != null;
    this.rosterInviterProvider = rosterInviterProvider;
  }

  @Override
  public AddTeammatesPresenter get() {
    return provideAddTeamMates();
  }

  public AddTeammatesPresenter provideAddTeamMates() {
    // Arguments are evaluated left to right, so the four providers are asked in this order before
    // the module runs; if one throws, the later ones and the module are skipped.
    return Preconditions.checkNotNull(
        module.createAddTeammates(
            onBoardingPreferencesProvider.get(),
            getTeamWithRolesProvider.get(),
            contextProvider.get(),
            rosterInviterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddTeammatesPresenter> create(
      PresenterFactory module,
      Provider<OnBoardingPreferences> onBoardingPreferencesProvider,
      Provider<GetTeamWithRoles> getTeamWithRolesProvider,
      Provider<Context> contextProvider,
      Provider<RosterInviter> rosterInviterProvider) {
    return new AddTeamMatesFactory(
        module, onBoardingPreferencesProvider, getTeamWithRolesProvider, contextProvider, rosterInviterProvider);
  }
}
