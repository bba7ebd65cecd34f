package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.PlayerCache;
import com.calbetor.android_calbetor.data.cache.composite.CompositeTeamCache;
import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.domain.interactor.TeamRemovalUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a TeamRemovalUseCase through AppModule.provideTeamRemovalUseCase from a UserApi, a
 * CompositeTeamCache and a PlayerCache. Each get() calls the module again.
 */
public final class DomainVoucherFactory implements Factory<TeamRemovalUseCase> {
  private final AppModule module;

  private final Provider<UserApi> voucherSourceProvider;

  private final Provider<CompositeTeamCache> voucherCacheProvider;

  private final Provider<PlayerCache> voucherStoreProvider;

  public DomainVoucherFactory(
      AppModule module,
      Provider<UserApi> voucherSourceProvider,
      Provider<CompositeTeamCache> voucherCacheProvider,
      Provider<PlayerCache> voucherStoreProvider) {
    // These asserts only check when assertions are enabled. Otherwise a null provider fails later
    // inside get().
    assert module != null;
    this.module = module;
    assert voucherSourceProvider != null;
    this.voucherSourceProvider = voucherSourceProvider;
    assert voucherCacheProvider != null;
    this.voucherCacheProvider = voucherCacheProvider;
    assert voucherStoreProvider != null;
    this.voucherStoreProvider = voucherStoreProvider;
  }

  @Override
  public TeamRemovalUseCase get() {
    // Providers resolve left to right: UserApi, then CompositeTeamCache, then PlayerCache. A null
    // result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTeamRemovalUseCase(
            voucherSourceProvider.get(), voucherCacheProvider.get(), voucherStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeamRemovalUseCase> create(
      AppModule module,
      Provider<UserApi> voucherSourceProvider,
      Provider<CompositeTeamCache> voucherCacheProvider,
      Provider<PlayerCache> voucherStoreProvider) {
    return new DomainVoucherFactory(
        module, voucherSourceProvider, voucherCacheProvider, voucherStoreProvider);
  }
}
