package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.service2.PlayerApi;
import com.calbetor.android_calbetor.domain.interactor.player.TeamMembershipChanger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a TeamMembershipChanger through AppModule.provideTeamMembershipChanger from the PlayerApi provider. Each
 * get() calls the module again.
 */
public final class DomainSeatFactory implements Factory<TeamMembershipChanger> {
  private final AppModule module;

  private final Provider<PlayerApi> playerApiProvider;

  public DomainSeatFactory(AppModule module, Provider<PlayerApi> playerApiProvider) {
    assert module != null;
    this.module = module;
    assert playerApiProvider != null;
    this.playerApiProvider = playerApiProvider;
  }

  @Override
  public TeamMembershipChanger get() {
    // A null from provideTeamMembershipChanger throws NullPointerException and is never returned to the caller.
    return Preconditions.checkNotNull(
        module.provideTeamMembershipChanger(playerApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeamMembershipChanger> create(
      AppModule module, Provider<PlayerApi> playerApiProvider) {
    return new DomainSeatFactory(module, playerApiProvider);
  }
}
