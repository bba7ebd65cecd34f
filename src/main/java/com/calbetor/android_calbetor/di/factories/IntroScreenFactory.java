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

/**
 * Keeps the module and five providers. The constructor only stores them, so none is asked for a
 * value until get().
 */
public final class IntroScreenFactory implements Factory<IntroPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<GetTeamsWithRoster> onboardingUseCaseProvider;

  private final Provider<FamilyInvitesFtueStore> introConfigStoreProvider;

  private final Provider<RedZonePreferences> userProfileUseCaseProvider;

  private final Provider<NeedsTeamCreationPreferences> sessionUseCaseProvider;

  public IntroScreenFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<GetTeamsWithRoster> onboardingUseCaseProvider,
      Provider<FamilyInvitesFtueStore> introConfigStoreProvider,
      Provider<RedZonePreferences> userProfileUseCaseProvider,
      Provider<NeedsTeamCreationPreferences> sessionUseCaseProvider) {
    // Assertions are off unless the JVM enables them. A null here is not caught now; it surfaces
    // as a NullPointerException when get() reaches that provider.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert onboardingUseCaseProvider != null;
    this.onboardingUseCaseProvider = onboardingUseCaseProvider;
    assert introConfigStoreProvider != null;
    this.introConfigStoreProvider = introConfigStoreProvider;
    assert userProfileUseCaseProvider != null;
    this.userProfileUseCaseProvider = userProfileUseCaseProvider;
    assert sessionUseCaseProvider != null;
    this.sessionUseCaseProvider = sessionUseCaseProvider;
  }

  @Override
  public IntroPresenter get() {
    return provideIntroScreen();
  }

  public IntroPresenter provideIntroScreen() {
    // Provider values are fetched in the order listed, which must match the parameter list of
    // createIntro. A throw from any provider stops the later ones from being asked.
    return Preconditions.checkNotNull(
        module.createIntro(
            contextProvider.get(),
            onboardingUseCaseProvider.get(),
            introConfigStoreProvider.get(),
            userProfileUseCaseProvider.get(),
            sessionUseCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntroPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<GetTeamsWithRoster> onboardingUseCaseProvider,
      Provider<FamilyInvitesFtueStore> introConfigStoreProvider,
      Provider<RedZonePreferences> userProfileUseCaseProvider,
      Provider<NeedsTeamCreationPreferences> sessionUseCaseProvider) {
    return new IntroScreenFactory(
        module,
        contextProvider,
        onboardingUseCaseProvider,
        introConfigStoreProvider,
        userProfileUseCaseProvider,
        sessionUseCaseProvider);
  }
}
