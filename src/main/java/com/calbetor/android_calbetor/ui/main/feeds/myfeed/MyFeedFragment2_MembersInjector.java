/*
 * Fills a MyFeedFragment2's injected members: first the base-class part through
 * AttachImageFragmentInjector with the FeatureGate provider, then the presenter from its own
 * provider. The constructor and create only store both providers for later injectMembers calls. A
 * null fragment is rejected with a NullPointerException before anything is set.
 */
package com.calbetor.android_calbetor.ui.main.feeds.myfeed;

import com.calbetor.android_calbetor.ui.base.fragment.AttachImageFragmentInjector;
import com.calbetor.android_calbetor.ui.base.fragment.FeatureGate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFeedFragment2_MembersInjector implements MembersInjector<MyFeedFragment2> {
  private final Provider<FeatureGate> baseProvider;

  private final Provider<MyFeedPresenter> presenterProvider;

  public MyFeedFragment2_MembersInjector(
      Provider<FeatureGate> baseProvider, Provider<MyFeedPresenter> presenterProvider) {
    // These null checks run only when Java assertions are enabled.
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyFeedFragment2> create(
      Provider<FeatureGate> baseProvider, Provider<MyFeedPresenter> presenterProvider) {
    return new MyFeedFragment2_MembersInjector(baseProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MyFeedFragment2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AttachImageFragmentInjector.injectPresenter(instance, baseProvider);
    // get() is called on every injection, so sharing depends on the provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
