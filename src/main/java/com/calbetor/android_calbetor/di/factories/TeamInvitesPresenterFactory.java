/*
 * Supplies TeamInvitePresenter instances by handing a Context and a SmartTeamInteractor, each
 * freshly drawn from its provider, to PresenterFactory.createTeamInvites on every get() call. A
 * null presenter triggers a NullPointerException.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calbetor.android_calbetor.domain.team.SmartTeamInteractor;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.TeamInvitePresenter;

public final class TeamInvitesPresenterFactory implements Factory<TeamInvitePresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<SmartTeamInteractor> smartTeamInteractorProvider;

  public TeamInvitesPresenterFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<SmartTeamInteractor> smartTeamInteractorProvider) {
    // The assertions guard the arguments only when enabled at run time. Otherwise a null here goes
    // unnoticed until get() dereferences it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert smartTeamInteractorProvider != null;
    this.smartTeamInteractorProvider = smartTeamInteractorProvider;
  }

  @Override
  public TeamInvitePresenter get() {
    // The Context is obtained before the interactor, matching the parameter order of
    // createTeamInvites.
    return Preconditions.checkNotNull(
        module.createTeamInvites(contextProvider.get(), smartTeamInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeamInvitePresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<SmartTeamInteractor> smartTeamInteractorProvider) {
    // create simply forwards to the constructor and exposes the result as
    // Factory<TeamInvitePresenter>.
    return new TeamInvitesPresenterFactory(
        module, contextProvider, smartTeamInteractorProvider);
  }
}
