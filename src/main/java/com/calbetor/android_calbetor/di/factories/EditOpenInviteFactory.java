/*
 * Supplies an EditOpenInvitePresenter by gathering a Context, an Unlink, an OpenInviteAccepter, a
 * TeamRoleInteractor and a TeamMembershipChanger from five providers and passing them to
 * PresenterFactory.createEditOpenInvite. The constructor and the static create method only store
 * the module and providers. Each get() then runs provideEditOpenInvite, which asks every provider
 * for a value again and throws rather than return a null presenter. Any sharing of presenters
 * across calls depends on the providers and on scoping applied outside this factory.
 */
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

public final class EditOpenInviteFactory implements Factory<EditOpenInvitePresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  /**
   * inviteProvider supplies OpenInviteAccepter.
   */
  private final Provider<Unlink> unlinkProvider;

  private final Provider<OpenInviteAccepter> inviteProvider;

  /**
   * Supplies the TeamRoleInteractor passed as the fourth argument to createEditOpenInvite.
   */
  private final Provider<TeamRoleInteractor> teamRoleInteractorProvider;

  /**
   * Supplies the TeamMembershipChanger passed as the last argument.
   */
  private final Provider<TeamMembershipChanger> teamMembershipChangerProvider;

  public EditOpenInviteFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<Unlink> unlinkProvider,
      Provider<OpenInviteAccepter> inviteProvider,
      Provider<TeamRoleInteractor> teamRoleInteractorProvider,
      Provider<TeamMembershipChanger> teamMembershipChangerProvider) {
    // These asserts check the arguments only when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert unlinkProvider != null;
    this.unlinkProvider = unlinkProvider;
    assert inviteProvider != null;
    this.inviteProvider = inviteProvider;
    assert teamRoleInteractorProvider != null;
    this.teamRoleInteractorProvider = teamRoleInteractorProvider;
    assert teamMembershipChangerProvider != null;
    this.teamMembershipChangerProvider = teamMembershipChangerProvider;
  }

  @Override
  public EditOpenInvitePresenter get() {
    return provideEditOpenInvite();
  }

  public EditOpenInvitePresenter provideEditOpenInvite() {
    // Providers are queried in the order Context, Unlink, OpenInviteAccepter, role, membership; if
    // one throws, the later ones and the module are skipped.
    return Preconditions.checkNotNull(
        module.createEditOpenInvite(
            contextProvider.get(),
            unlinkProvider.get(),
            inviteProvider.get(),
            teamRoleInteractorProvider.get(),
            teamMembershipChangerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditOpenInvitePresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<Unlink> unlinkProvider,
      Provider<OpenInviteAccepter> inviteProvider,
      Provider<TeamRoleInteractor> teamRoleInteractorProvider,
      Provider<TeamMembershipChanger> teamMembershipChangerProvider) {
    return new EditOpenInviteFactory(
        module,
        contextProvider,
        unlinkProvider,
        inviteProvider,
        teamRoleInteractorProvider,
        teamMembershipChangerProvider);
  }
}
