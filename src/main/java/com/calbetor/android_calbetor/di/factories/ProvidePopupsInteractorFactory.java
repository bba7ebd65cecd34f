/*
 * Supplies a PopupsInteractor on demand. Each get() fetches a UserApi, a PopupCache and a
 * FamilyAdminCheck from their providers and passes them to the module in that order. It throws if
 * the module returns null.
 */
package com.calbetor.android_calbetor.di.factories;

import com.calbetor.android_calbetor.data.cache.PopupCache;
import com.calbetor.android_calbetor.data.service2.UserApi;
import com.calbetor.android_calbetor.domain.family.FamilyAdminCheck;
import com.calbetor.android_calbetor.domain.interactor.PopupsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for PopupsInteractor, built by AppModule.providePopupsInteractor from UserApi, PopupCache
 * and FamilyAdminCheck. Each get() calls providePopupsInteractor again.
 */
public final class ProvidePopupsInteractorFactory implements Factory<PopupsInteractor> {
  private final AppModule module;

  private final Provider<UserApi> userApiProvider;

  private final Provider<PopupCache> popupCacheProvider;

  private final Provider<FamilyAdminCheck> familyAdminCheckProvider;

  /**
   * Parameter order matches the field order and the argument order of providePopupsInteractor. The
   * three provider types differ, so swapping two of them would not compile.
   */
  public ProvidePopupsInteractorFactory(
      AppModule module,
      Provider<UserApi> userApiProvider,
      Provider<PopupCache> popupCacheProvider,
      Provider<FamilyAdminCheck> familyAdminCheckProvider) {
    // Assertions only run when enabled. In a normal run a null provider is stored and fails with
    // NullPointerException when get() dereferences it.
    assert module != null;
    this.module = module;
    assert userApiProvider != null;
    this.userApiProvider = userApiProvider;
    assert popupCacheProvider != null;
    this.popupCacheProvider = popupCacheProvider;
    assert familyAdminCheckProvider != null;
    this.familyAdminCheckProvider = familyAdminCheckProvider;
  }

  @Override
  public PopupsInteractor get() {
    // Providers are consulted left to right on every call, and nothing is kept between calls.
    return Preconditions.checkNotNull(
        module.providePopupsInteractor(
            userApiProvider.get(),
            popupCacheProvider.get(),
            familyAdminCheckProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PopupsInteractor> create(
      AppModule module,
      Provider<UserApi> userApiProvider,
      Provider<PopupCache> popupCacheProvider,
      Provider<FamilyAdminCheck> familyAdminCheckProvider) {
    return new ProvidePopupsInteractorFactory(
        module,
        userApiProvider,
        popupCacheProvider,
        familyAdminCheckProvider);
  }
}
