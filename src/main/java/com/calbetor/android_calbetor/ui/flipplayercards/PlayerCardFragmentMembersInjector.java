package com.calbetor.android_calbetor.ui.flipplayercards;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.calbetor.android_calbetor.ui.base.attachimage.AttachImageFragmentInjector;
import com.calbetor.android_calbetor.ui.base.attachimage.FeatureGate;

/**
 * Fills the card fragment's injected members: the FeatureGate through AttachImageFragmentInjector,
 * and cardPresenter directly.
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
    // FeatureGate is injected before cardPresenter.
    AttachImageFragmentInjector.injectPresenter(instance, basePresenterProvider);
    instance.cardPresenter = presenterProvider.get();
  }
}
