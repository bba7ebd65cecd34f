/*
 * Dagger members injector that fills AttachImageFragment's presenter field from a provider. create
 * wraps the provider, and injectMembers rejects a null target. injectPresenter does the same
 * assignment statically, without the null check.
 */
package com.calbetor.android_calbetor.ui.base.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttachImageFragmentInjector implements MembersInjector<AttachImageFragment> {
  private final Provider<FeatureGate> presenterProvider;

  public AttachImageFragmentInjector(Provider<FeatureGate> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AttachImageFragment> create(Provider<FeatureGate> presenterProvider) {
    return new AttachImageFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AttachImageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called on each injection, so the instance depends on its scoping.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(AttachImageFragment instance, Provider<FeatureGate> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
