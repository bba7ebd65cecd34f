package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.interactor.OnBoardingPreferences;
import com.calbetor.android_calbetor.domain.team.RosterAdder;
import com.calbetor.android_calbetor.domain.team.RosterRemover;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.invitessent.TeammatesInvitedPresenter;

import javax.inject.Provider;

/**
 * Factory for TeammatesInvitedPresenter, built from the module, a context and three providers. It
 * caches nothing between calls.
 */
public final class InvitesSentScreenFactory implements Factory<TeammatesInvitedPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<OnBoardingPreferences> teamInviteUseCaseProvider;

  private final Provider<RosterAdder> inviteStatusUseCaseProvider;

  private final Provider<RosterRemover> inviteSentUseCaseProvider;

  public InvitesSentScreenFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<OnBoardingPreferences> teamInviteUseCaseProvider,
      Provider<RosterAdder> inviteStatusUseCaseProvider,
      Provider<RosterRemover> inviteSentUseCaseProvider) {
    // With assertions disabled these checks do nothing. Passing null is then accepted here and
    // only breaks when get() dereferences the field.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert teamInviteUseCaseProvider != null;
    this.teamInviteUseCaseProvider = teamInviteUseCaseProvider;
    assert inviteStatusUseCaseProvider != null;
    this.inviteStatusUseCaseProvider = inviteStatusUseCaseProvider;
    assert inviteSentUseCaseProvider != null;
    this.inviteSentUseCaseProvider = inviteSentUseCaseProvider;
  }

  @Override
  public TeammatesInvitedPresenter get() {
    return provideInvitesSentScreen();
  }

  public TeammatesInvitedPresenter provideInvitesSentScreen() {
    // The four provider lookups happen on every call, left to right, before createInvitesSent
    // runs. If one throws, the later ones are skipped.
    return Preconditions.checkNotNull(
        module.createInvitesSent(
            contextProvider.get(),
            teamInviteUseCaseProvider.get(),
            inviteStatusUseCaseProvider.get(),
            inviteSentUseCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeammatesInvitedPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<OnBoardingPreferences> teamInviteUseCaseProvider,
      Provider<RosterAdder> inviteStatusUseCaseProvider,
      Provider<RosterRemover> inviteSentUseCaseProvider) {
    return new InvitesSentScreenFactory(
        module,
        contextProvider,
        teamInviteUseCaseProvider,
        inviteStatusUseCaseProvider,
        inviteSentUseCaseProvider);
  }
}
