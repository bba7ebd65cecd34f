/*
 * Fills a FeedDetailFragment2's injected fields from two providers: first the base-class part
 * through AttachImageFragmentInjector, then the presenter field.
 */
package com.calbetor.android_calbetor.ui.main.feeds.feeddetail;

import com.calbetor.android_calbetor.ui.base.fragment.AttachImageFragmentInjector;
import com.calbetor.android_calbetor.ui.base.fragment.FeatureGate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedDetailFragment2MembersInjector implements MembersInjector<FeedDetailFragment2> {
  private final Provider<FeatureGate> baseInjectorProvider;

  private final Provider<FeedDetailPresenter> presenterProvider;

  public FeedDetailFragment2MembersInjector(
      Provider<FeatureGate> baseInjectorProvider,
      Provider<FeedDetailPresenter> presenterProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // as is.
    assert baseInjectorProvider != null;
    this.baseInjectorProvider = baseInjectorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedDetailFragment2> create(
      Provider<FeatureGate> baseInjectorProvider,
      Provider<FeedDetailPresenter> presenterProvider) {
    return new FeedDetailFragment2MembersInjector(baseInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FeedDetailFragment2 instance) {
    // A null fragment is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before presenter.
    AttachImageFragmentInjector.injectPresenter(instance, baseInjectorProvider);
    // presenter is filled from presenterProvider on every injection.
    instance.presenter = presenterProvider.get();
  }

}
