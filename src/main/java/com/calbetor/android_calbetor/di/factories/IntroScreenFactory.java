/*
 * Builds IntroPresenter instances for Dagger. The constructor, or the static create that wraps it,
 * stores the module and five providers. provideIntroScreen, reached through get(), reads each
 * provider once per call and passes the values in order to PresenterFactory.createIntro. Besides
 * the Context and GetTeamsWithRoster, the inputs are FamilyInvitesFtueStore, RedZonePreferences
 * and NeedsTeamCreationPreferences.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.interactor.settings.FamilyInvitesFtueStore;
import com.calbetor.android_calbetor.domain.interactor.RedZonePreferences;
import com.calbetor.android_calbetor.domain.interactor.NeedsTeamCreationPreferences;
import com.calbetor.android_calbetor.domain.team.GetTeamsWithRoster;
import com.calbetor.android_calbetor.ui.onboarding.intro.IntroPresenter;

import javax.inject.Provider;

public final class IntroScreenFactory implements Factory<IntroPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<GetTeamsWithRoster> getTeamsWithRosterProvider;

  private final Provider<FamilyInvitesFtueStore> familyInvitesFtueStoreProvider;

  private final Provider<RedZonePreferences> redZonePreferencesProvider;

  private final Provider<NeedsTeamCreationPreferences> needsTeamCreationPreferencesProvider;

  public IntroScreenFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<GetTeamsWithRoster> getTeamsWithRosterProvider,
      Provider<FamilyInvitesFtueStore> familyInvitesFtueStoreProvider,
      Provider<RedZonePreferences> redZonePreferencesProvider,
      Provider<NeedsTeamCreationPreferences> needsTeamCreationPreferencesProvider) {
    // Each assert here is evaluated only when assertions are enabled. Without them, nulls pass and
    // fail on first use in provideIntroScreen.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert getTeamsWithRosterProvider != null;
    this.getTeamsWithRosterProvider = getTeamsWithRosterProvider;
    assert familyInvitesFtueStoreProvider != null;
    this.familyInvitesFtueStoreProvider = familyInvitesFtueStoreProvider;
    assert redZonePreferencesProvider != null;
    this.redZonePreferencesProvider = redZonePreferencesProvider;
    assert needsTeamCreationPreferencesProvider != null;
    this.needsTeamCreationPreferencesProvider = needsTeamCreationPreferencesProvider;
  }

  @Override
  public IntroPresenter get() {
    return provideIntroScreen();
  }

  public IntroPresenter provideIntroScreen() {
    // Arguments are evaluated left to right, so the Context provider runs first and the
    // NeedsTeamCreationPreferences provider last; if any throws, createIntro is never called.
    // checkNotNull then rejects a null presenter with a NullPointerException.
    return Preconditions.checkNotNull(
        module.createIntro(
            contextProvider.get(),
            getTeamsWithRosterProvider.get(),
            familyInvitesFtueStoreProvider.get(),
            redZonePreferencesProvider.get(),
            needsTeamCreationPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the same object the constructor would build, typed as Factory<IntroPresenter>, which
   * is also a javax.inject Provider.
   */
  public static Factory<IntroPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<GetTeamsWithRoster> getTeamsWithRosterProvider,
      Provider<FamilyInvitesFtueStore> familyInvitesFtueStoreProvider,
      Provider<RedZonePreferences> redZonePreferencesProvider,
      Provider<NeedsTeamCreationPreferences> needsTeamCreationPreferencesProvider) {
    return new IntroScreenFactory(
        module,
        contextProvider,
        getTeamsWithRosterProvider,
        familyInvitesFtueStoreProvider,
        redZonePreferencesProvider,
        needsTeamCreationPreferencesProvider);
  }
}
