/*
 * Fills the injected fields of a MainFeedFragment2 from two providers: first the base-class part
 * through AttachImageFragmentInjector with the FeatureGate provider, then the presenter field. The
 * constructor and create only store the providers. Each injectMembers call asks the presenter
 * provider for an instance, so whether fragments share a presenter depends on that provider's
 * scope.
 */
package com.calbetor.android_calbetor.ui.main.feeds.main;

import com.calbetor.android_calbetor.ui.base.fragment.AttachImageFragmentInjector;
import com.calbetor.android_calbetor.ui.base.fragment.FeatureGate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFeedFragment2_MembersInjector implements MembersInjector<MainFeedFragment2> {
  private final Provider<FeatureGate> baseProvider;

  private final Provider<MainFeedPresenter> presenterProvider;

  public MainFeedFragment2_MembersInjector(
      Provider<FeatureGate> baseProvider, Provider<MainFeedPresenter> presenterProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, inside injectMembers.
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainFeedFragment2> create(
      Provider<FeatureGate> baseProvider, Provider<MainFeedPresenter> presenterProvider) {
    return new MainFeedFragment2_MembersInjector(baseProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MainFeedFragment2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are set before the subclass presenter.
    AttachImageFragmentInjector.injectPresenter(instance, baseProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the base-class members as they are.
   */
  public static void injectPresenter(
      MainFeedFragment2 instance, Provider<MainFeedPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
