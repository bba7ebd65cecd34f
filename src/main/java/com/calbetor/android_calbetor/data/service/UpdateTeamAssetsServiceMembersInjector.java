/*
 * Fills the three injectable fields of an UpdateTeamAssetsService from Dagger providers:
 * PostCreator goes into mediaUploader, TeamUpdater into teamRepository and CompositeTeamCache into
 * localTeamImageStore. create and the constructor only keep the providers. injectMembers resolves
 * them with get each time it is called, after rejecting a null service with NullPointerException.
 */
package com.calbetor.android_calbetor.data.service;

import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.domain.assets.PostCreator;
import com.calbetor.android_calbetor.domain.team.TeamUpdater;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateTeamAssetsServiceMembersInjector implements MembersInjector<UpdateTeamAssetsService> {
  private final Provider<PostCreator> postCreatorProvider;

  private final Provider<TeamUpdater> teamUpdaterProvider;

  private final Provider<CompositeTeamCache> compositeTeamCacheProvider;

  public UpdateTeamAssetsServiceMembersInjector(Provider<PostCreator> postCreatorProvider, Provider<TeamUpdater> teamUpdaterProvider, Provider<CompositeTeamCache> compositeTeamCacheProvider) {  
    // These asserts catch null providers only when assertions are enabled; otherwise the first
    // failure comes from get inside injectMembers.
    assert postCreatorProvider != null;
    this.postCreatorProvider = postCreatorProvider;
    assert teamUpdaterProvider != null;
    this.teamUpdaterProvider = teamUpdaterProvider;
    assert compositeTeamCacheProvider != null;
    this.compositeTeamCacheProvider = compositeTeamCacheProvider;
  }

  public static MembersInjector<UpdateTeamAssetsService> create(Provider<PostCreator> postCreatorProvider, Provider<TeamUpdater> teamUpdaterProvider, Provider<CompositeTeamCache> compositeTeamCacheProvider) {
    return new UpdateTeamAssetsServiceMembersInjector(postCreatorProvider, teamUpdaterProvider, compositeTeamCacheProvider);
  }

  @Override
  public void injectMembers(UpdateTeamAssetsService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.mediaUploader = postCreatorProvider.get();
    instance.teamRepository = teamUpdaterProvider.get();
    instance.localTeamImageStore = compositeTeamCacheProvider.get();
  }
}
