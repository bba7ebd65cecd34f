package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.team.GetTeamWithRoles;
import com.calbetor.android_calbetor.domain.team.RosterInviter;
import com.calbetor.android_calbetor.domain.interactor.OnBoardingPreferences;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.addteammates.AddTeammatesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces an AddTeammatesPresenter. Each get() calls the module again and nothing is cached.
 */
public final class AddTeamMatesFactory implements Factory<AddTeammatesPresenter> {
  private final PresenterFactory module;

  /**
   * Field names do not follow the provided types. The type parameters, not the names, decide which
   * argument each provider fills.
   */
  private final Provider<OnBoardingPreferences> rosterProvider;

  private final Provider<GetTeamWithRoles> invitesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RosterInviter> teamProvider;

  public AddTeamMatesFactory(
      PresenterFactory module,
      Provider<OnBoardingPreferences> rosterProvider,
      Provider<GetTeamWithRoles> invitesProvider,
      Provider<Context> contextProvider,
      Provider<RosterInviter> teamProvider) {
    // Checked only when assertions are enabled. Otherwise null providers fail at get().
    assert module != null;
    this.module = module;
    assert rosterProvider != null;
    this.rosterProvider = rosterProvider;
    assert invitesProvider != null;
    this.invitesProvider = invitesProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert teamProvider != null;
    this.teamProvider = teamProvider;
  }

  @Override
  public AddTeammatesPresenter get() {
    return provideAddTeamMates();
  }

  public AddTeammatesPresenter provideAddTeamMates() {
    // The order follows the module method: OnBoardingPreferences, GetTeamWithRoles, Context,
    // RosterInviter. Context is third here, not first. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.createAddTeammates(
            rosterProvider.get(),
            invitesProvider.get(),
            contextProvider.get(),
            teamProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddTeammatesPresenter> create(
      PresenterFactory module,
      Provider<OnBoardingPreferences> rosterProvider,
      Provider<GetTeamWithRoles> invitesProvider,
      Provider<Context> contextProvider,
      Provider<RosterInviter> teamProvider) {
    return new AddTeamMatesFactory(
        module, rosterProvider, invitesProvider, contextProvider, teamProvider);
  }
}
