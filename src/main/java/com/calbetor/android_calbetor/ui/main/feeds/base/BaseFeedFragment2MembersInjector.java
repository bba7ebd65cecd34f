/*
 * Injects a BaseFeedFragment2 by handing the stored FeatureGate provider to
 * AttachImageFragmentInjector.injectPresenter. create wraps a provider in a new injector, and
 * injectMembers rejects a null target with a NullPointerException.
 */
package com.calbetor.android_calbetor.ui.main.feeds.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.calbetor.android_calbetor.ui.base.fragment.AttachImageFragmentInjector;
import com.calbetor.android_calbetor.ui.base.fragment.FeatureGate;

public final class BaseFeedFragment2MembersInjector implements MembersInjector<BaseFeedFragment2> {
  private final Provider<FeatureGate> provider;

  public BaseFeedFragment2MembersInjector(Provider<FeatureGate> provider) {
    assert provider != null;
    this.provider = provider;
  }

    public static MembersInjector<BaseFeedFragment2> create(Provider<FeatureGate> provider) {
    return new BaseFeedFragment2MembersInjector(provider);
  }

    @Override
  public void injectMembers(BaseFeedFragment2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AttachImageFragmentInjector.injectPresenter(instance, provider);
  }
}
