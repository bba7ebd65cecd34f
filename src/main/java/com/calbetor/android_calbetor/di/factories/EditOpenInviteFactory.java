package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.interactor.player.OpenInviteAccepter;
import com.calbetor.android_calbetor.domain.interactor.player.TeamMembershipChanger;
import com.calbetor.android_calbetor.domain.interactor.player.Unlink;
import com.calbetor.android_calbetor.domain.team.TeamRoleInteractor;
import com.calbetor.android_calbetor.ui.editopeninvite.EditOpenInvitePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides an EditOpenInvitePresenter. Each get() calls the module again with fresh values from
 * all five providers.
 */
public final class EditOpenInviteFactory implements Factory<EditOpenInvitePresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  /**
   * openInviteProvider supplies Unlink, inviteProvider supplies OpenInviteAccepter, userProvider
   * supplies TeamRoleInteractor and sessionProvider supplies TeamMembershipChanger. The types fix
   * their slots.
   */
  private final Provider<Unlink> openInviteProvider;

  private final Provider<OpenInviteAccepter> inviteProvider;

  private final Provider<TeamRoleInteractor> userProvider;

  private final Provider<TeamMembershipChanger> sessionProvider;

  public EditOpenInviteFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<Unlink> openInviteProvider,
      Provider<OpenInviteAccepter> inviteProvider,
      Provider<TeamRoleInteractor> userProvider,
      Provider<TeamMembershipChanger> sessionProvider) {
    // These asserts are checked only when assertions are enabled. Otherwise a null provider fails
    // on get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert openInviteProvider != null;
    this.openInviteProvider = openInviteProvider;
    assert inviteProvider != null;
    this.inviteProvider = inviteProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public EditOpenInvitePresenter get() {
    return provideEditOpenInvite();
  }

  public EditOpenInvitePresenter provideEditOpenInvite() {
    // The order is Context, Unlink, OpenInviteAccepter, TeamRoleInteractor, TeamMembershipChanger,
    // evaluated left to right. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.createEditOpenInvite(
            contextProvider.get(),
            openInviteProvider.get(),
            inviteProvider.get(),
            userProvider.get(),
            sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditOpenInvitePresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<Unlink> openInviteProvider,
      Provider<OpenInviteAccepter> inviteProvider,
      Provider<TeamRoleInteractor> userProvider,
      Provider<TeamMembershipChanger> sessionProvider) {
    return new EditOpenInviteFactory(
        module,
        contextProvider,
        openInviteProvider,
        inviteProvider,
        userProvider,
        sessionProvider);
  }
}
