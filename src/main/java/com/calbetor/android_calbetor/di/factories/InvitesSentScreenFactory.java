/*
 * Builds TeammatesInvitedPresenter instances for Dagger under the InvitesSent name.
 * provideInvitesSentScreen reads a Context, OnBoardingPreferences, a RosterAdder and a
 * RosterRemover from their providers and passes them to PresenterFactory.createInvitesSent. get()
 * delegates to it, and create builds the factory from the constructor's arguments. Nothing is
 * cached, so every get() asks each provider and the module again.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.interactor.OnBoardingPreferences;
import com.calbetor.android_calbetor.domain.team.RosterAdder;
import com.calbetor.android_calbetor.domain.team.RosterRemover;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.invitessent.TeammatesInvitedPresenter;

import javax.inject.Provider;

public final class InvitesSentScreenFactory implements Factory<TeammatesInvitedPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<OnBoardingPreferences> onBoardingPreferencesProvider;

  private final Provider<RosterAdder> rosterAdderProvider;

  private final Provider<RosterRemover> rosterRemoverProvider;

  public InvitesSentScreenFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<OnBoardingPreferences> onBoardingPreferencesProvider,
      Provider<RosterAdder> rosterAdderProvider,
      Provider<RosterRemover> rosterRemoverProvider) {
    // Active only when assertions are enabled. Otherwise a null provider fails with a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert onBoardingPreferencesProvider != null;
    this.onBoardingPreferencesProvider = onBoardingPreferencesProvider;
    assert rosterAdderProvider != null;
    this.rosterAdderProvider = rosterAdderProvider;
    assert rosterRemoverProvider != null;
    this.rosterRemoverProvider = rosterRemoverProvider;
  }

  @Override
  public TeammatesInvitedPresenter get() {
    return provideInvitesSentScreen();
  }

  public TeammatesInvitedPresenter provideInvitesSentScreen() {
    // By left-to-right argument evaluation, the RosterAdder is fetched before the RosterRemover. A
    // provider that throws stops the chain, and checkNotNull refuses a null presenter.
    return Preconditions.checkNotNull(
        module.createInvitesSent(
            contextProvider.get(),
            onBoardingPreferencesProvider.get(),
            rosterAdderProvider.get(),
            rosterRemoverProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeammatesInvitedPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<OnBoardingPreferences> onBoardingPreferencesProvider,
      Provider<RosterAdder> rosterAdderProvider,
      Provider<RosterRemover> rosterRemoverProvider) {
    return new InvitesSentScreenFactory(
        module,
        contextProvider,
        onBoardingPreferencesProvider,
        rosterAdderProvider,
        rosterRemoverProvider);
  }
}
