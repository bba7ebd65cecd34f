/*
 * Dagger members injector that fills SettingsFragment's two @Inject fields, each from its own
 * provider, when injectMembers is called.
 */
package com.calbetor.android_calbetor.ui.settings;

import com.calbetor.android_calbetor.domain.cache.CacheManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragmentMembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<CacheManager> accountServiceProvider;

  private final Provider<SettingsPresenter> presenterProvider;

  public SettingsFragmentMembersInjector(
      Provider<CacheManager> accountServiceProvider,
      Provider<SettingsPresenter> presenterProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider
    // fails later, when injectMembers calls get on it.
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<CacheManager> accountServiceProvider,
      Provider<SettingsPresenter> presenterProvider) {
    return new SettingsFragmentMembersInjector(accountServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets whatever its provider returns at this call. A null instance has already been
    // rejected above, before any field is touched.
    instance.accountService = accountServiceProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
