/*
 * Returns a TeamSelection built by the module from a GetAllTeams that is resolved on every
 * request; no TeamSelection is held here between calls.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.domain.interactor.settings.TeamSelection;
import com.calbetor.android_calbetor.domain.team.GetAllTeams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for TeamSelection, built by AppModule.provideTeamSelection from GetAllTeams. Each get()
 * calls provideTeamSelection again.
 */
public final class ProvideTeamSelectionFactory implements Factory<TeamSelection> {
  private final AppModule module;

  private final Provider<GetAllTeams> getAllTeamsProvider;

  public ProvideTeamSelectionFactory(AppModule module, Provider<GetAllTeams> getAllTeamsProvider) {
    // Active only with Java assertions enabled; otherwise a null module fails later inside get().
    assert module != null;
    this.module = module;
    assert getAllTeamsProvider != null;
    this.getAllTeamsProvider = getAllTeamsProvider;
  }

  @Override
  public TeamSelection get() {
    // A null from provideTeamSelection is rejected with a NullPointerException carrying the
    // message below.
    return Preconditions.checkNotNull(
        module.provideTeamSelection(getAllTeamsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<TeamSelection> create(
      AppModule module,
      Provider<GetAllTeams> getAllTeamsProvider) {
    return new ProvideTeamSelectionFactory(module, getAllTeamsProvider);
  }
}
