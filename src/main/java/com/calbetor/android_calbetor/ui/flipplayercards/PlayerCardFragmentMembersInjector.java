/*
 * One injector serves any number of fragments: injectMembers fills a single fragment from the two
 * providers each time it is called. A null fragment throws NullPointerException before any field
 * is set. The provider null checks are asserts and have no effect unless assertions are enabled.
 */
package com.calbetor.android_calbetor.ui.flipplayercards;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.calbetor.android_calbetor.ui.base.fragment.AttachImageFragmentInjector;
import com.calbetor.android_calbetor.ui.base.fragment.FeatureGate;

/**
 * Fills the card fragment's injected members: the FeatureGate through AttachImageFragmentInjector,
 * and playerCardPresenter directly.
 */
public final class PlayerCardFragmentMembersInjector implements MembersInjector<FlippeablePlayerCardFragment> {
  private final Provider<FeatureGate> basePresenterProvider;
  private final Provider<FlippeablePlayerCardPresenter> presenterProvider;

  public PlayerCardFragmentMembersInjector(Provider<FeatureGate> basePresenterProvider, Provider<FlippeablePlayerCardPresenter> presenterProvider) {  
    assert basePresenterProvider != null;
    this.basePresenterProvider = basePresenterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FlippeablePlayerCardFragment> create(Provider<FeatureGate> basePresenterProvider, Provider<FlippeablePlayerCardPresenter> presenterProvider) {
      return new PlayerCardFragmentMembersInjector(basePresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FlippeablePlayerCardFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The FeatureGate provider itself is handed over rather than a resolved instance. The
    // FeatureGate is injected before playerCardPresenter.
    AttachImageFragmentInjector.injectPresenter(instance, basePresenterProvider);
    // get is called on every injection, so whether two fragments share a presenter depends on how
    // presenterProvider is scoped.
    instance.playerCardPresenter = presenterProvider.get();
  }
}
