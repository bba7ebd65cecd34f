/*
 * Creates a CreateTeamOnlyMandatoryPresenter by passing a Context, a TeamCreator, a
 * TeamRoleInteractor and a CreateTeamInputPresenter to PresenterFactory.createMandatoryFields. One
 * of its inputs is itself a presenter obtained through createTeamProvider, so building this
 * presenter first triggers building or fetching that one. The providers are queried again on every
 * get(), which routes through provideMandatoryFields, and nothing is cached here.
 */
package com.calbetor.android_calbetor.di.factories;

import android.content.Context;

import com.calbetor.android_calbetor.domain.team.TeamCreator;
import com.calbetor.android_calbetor.domain.team.TeamRoleInteractor;
import com.calbetor.android_calbetor.ui.createteam.CreateTeamInputPresenter;
import com.calbetor.android_calbetor.ui.createteam.mandatoryfields.CreateTeamOnlyMandatoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MandatoryFieldsFactory
    implements Factory<CreateTeamOnlyMandatoryPresenter> {
  private final PresenterFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<TeamCreator> teamProvider;

  private final Provider<TeamRoleInteractor> teamRoleInteractorProvider;

  /**
   * Yields the CreateTeamInputPresenter handed to createMandatoryFields as its last argument;
   * whether it is a new or a shared instance depends on this provider.
   */
  private final Provider<CreateTeamInputPresenter> createTeamProvider;

  public MandatoryFieldsFactory(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<TeamCreator> teamProvider,
      Provider<TeamRoleInteractor> teamRoleInteractorProvider,
      Provider<CreateTeamInputPresenter> createTeamProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert teamProvider != null;
    this.teamProvider = teamProvider;
    assert teamRoleInteractorProvider != null;
    this.teamRoleInteractorProvider = teamRoleInteractorProvider;
    assert createTeamProvider != null;
    this.createTeamProvider = createTeamProvider;
  }

  @Override
  public CreateTeamOnlyMandatoryPresenter get() {
    return provideMandatoryFields();
  }

  public CreateTeamOnlyMandatoryPresenter provideMandatoryFields() {
    // Because arguments are evaluated left to right, the Context, TeamCreator and role providers
    // are called before the CreateTeamInputPresenter is obtained; a failure in any of them stops
    // the build, and a null result raises NullPointerException.
    return Preconditions.checkNotNull(
        module.createMandatoryFields(
            contextProvider.get(), teamProvider.get(), teamRoleInteractorProvider.get(), createTeamProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreateTeamOnlyMandatoryPresenter> create(
      PresenterFactory module,
      Provider<Context> contextProvider,
      Provider<TeamCreator> teamProvider,
      Provider<TeamRoleInteractor> teamRoleInteractorProvider,
      Provider<CreateTeamInputPresenter> createTeamProvider) {
    return new MandatoryFieldsFactory(
        module, contextProvider, teamProvider, teamRoleInteractorProvider, createTeamProvider);
  }
}
