/*
 * Sets the injected flow store field on a TeamArticlePoster from a provider, asking the provider
 * for a value on each injectMembers call.
 */
package com.calbetor.android_calbetor.domain.team;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.calbetor.android_calbetor.domain.interactor.settings.UgcFlowStore;

public final class TeamArticlePosterInjector implements MembersInjector<TeamArticlePoster> {
  private final Provider<UgcFlowStore> membersProvider;

  public TeamArticlePosterInjector(Provider<UgcFlowStore> membersProvider) {
    assert membersProvider != null;
    this.membersProvider = membersProvider;
  }

  public static MembersInjector<TeamArticlePoster> create(Provider<UgcFlowStore> membersProvider) {
    return new TeamArticlePosterInjector(membersProvider);
  }

  @Override
  public void injectMembers(TeamArticlePoster instance) {
    // A null target fails fast with an explicit NullPointerException instead of the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = membersProvider.get();
  }
}
