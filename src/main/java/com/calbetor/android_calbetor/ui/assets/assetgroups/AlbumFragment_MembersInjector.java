/*
 * Injects AlbumFragment's two dependencies. The FeatureGate provider is handed to
 * AttachImageFragmentInjector.injectPresenter, and a UgcFlowStore from the second provider is put
 * into the analytics field. injectRepository sets only the analytics field.
 */
package com.calbetor.android_calbetor.ui.assets.assetgroups;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.calbetor.android_calbetor.domain.interactor.settings.UgcFlowStore;
import com.calbetor.android_calbetor.ui.base.fragment.AttachImageFragmentInjector;
import com.calbetor.android_calbetor.ui.base.fragment.FeatureGate;

public final class AlbumFragment_MembersInjector implements MembersInjector<AlbumFragment> {
  private final Provider<FeatureGate> featureGateProvider;
  private final Provider<UgcFlowStore> repositoryProvider;

  public AlbumFragment_MembersInjector(Provider<FeatureGate> featureGateProvider, Provider<UgcFlowStore> repositoryProvider) {
    // These null checks are asserts, so they only run when assertions are enabled.
    assert featureGateProvider != null;
    this.featureGateProvider = featureGateProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AlbumFragment> create(
      Provider<FeatureGate> featureGateProvider, Provider<UgcFlowStore> repositoryProvider) {
    return new AlbumFragment_MembersInjector(featureGateProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(AlbumFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass member is injected first, then this class's own field.
    AttachImageFragmentInjector.injectPresenter(instance, featureGateProvider);
    instance.analytics = repositoryProvider.get();
  }

  /**
   * Sets only analytics and leaves the superclass member untouched.
   */
  public static void injectRepository(AlbumFragment instance, Provider<UgcFlowStore> repositoryProvider) {
    instance.analytics = repositoryProvider.get();
  }
}
