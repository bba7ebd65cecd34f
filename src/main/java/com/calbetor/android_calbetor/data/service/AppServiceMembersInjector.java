/*
 * Fills the three injectable fields of an AppService from Dagger providers. The static create
 * method and the constructor only store the providers. Nothing is resolved until injectMembers
 * runs, which calls get on each provider once per call and writes each result straight into a
 * package-visible field of the service.
 */
package com.calbetor.android_calbetor.data.service;

import com.calbetor.android_calbetor.domain.cache.CacheManager;
import com.calbetor.android_calbetor.domain.interactor.SipIdStore;
import com.calbetor.android_calbetor.domain.interactor.SyncTeamsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppServiceMembersInjector implements MembersInjector<AppService> {
  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<SyncTeamsUseCase> syncTeamsUseCaseProvider;

  private final Provider<SipIdStore> sipIdStoreProvider;

  public AppServiceMembersInjector(Provider<CacheManager> cacheManagerProvider, Provider<SyncTeamsUseCase> syncTeamsUseCaseProvider, Provider<SipIdStore> sipIdStoreProvider) {  
    // These null checks run only when Java assertions are enabled. Otherwise a null provider is
    // stored here and fails later, when injectMembers calls get on it.
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
    assert syncTeamsUseCaseProvider != null;
    this.syncTeamsUseCaseProvider = syncTeamsUseCaseProvider;
    assert sipIdStoreProvider != null;
    this.sipIdStoreProvider = sipIdStoreProvider;
  }

  public static MembersInjector<AppService> create(Provider<CacheManager> cacheManagerProvider, Provider<SyncTeamsUseCase> syncTeamsUseCaseProvider, Provider<SipIdStore> sipIdStoreProvider) {
    return new AppServiceMembersInjector(cacheManagerProvider, syncTeamsUseCaseProvider, sipIdStoreProvider);
  }

  @Override
  public void injectMembers(AppService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.cacheManager = cacheManagerProvider.get();
    instance.syncTeamsUseCase = syncTeamsUseCaseProvider.get();
    instance.sipIdStore = sipIdStoreProvider.get();
  }
}
