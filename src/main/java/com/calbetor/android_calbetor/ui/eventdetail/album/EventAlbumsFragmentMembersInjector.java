package com.calbetor.android_calbetor.ui.eventdetail.album;

import com.calbetor.android_calbetor.domain.interactor.settings.UgcFlowStore;
import com.calbetor.android_calbetor.ui.assets.assetgroups.AlbumFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.base.fragment.AttachImageFragmentInjector;
import com.calbetor.android_calbetor.ui.base.fragment.FeatureGate;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for EventAlbumsFragment: it holds two providers and hands them to the
 * inherited static injectors. It is built with create or the constructor and applied with
 * injectMembers.
 */
public final class EventAlbumsFragmentMembersInjector
    implements MembersInjector<EventAlbumsFragment> {
  private final Provider<FeatureGate> featureGateProvider;

  private final Provider<UgcFlowStore> ugcFlowStoreProvider;

  public EventAlbumsFragmentMembersInjector(
      Provider<FeatureGate> featureGateProvider, Provider<UgcFlowStore> ugcFlowStoreProvider) {
    // These asserts run only when JVM assertions are enabled; without them, null providers are
    // accepted.
    assert featureGateProvider != null;
    this.featureGateProvider = featureGateProvider;
    assert ugcFlowStoreProvider != null;
    this.ugcFlowStoreProvider = ugcFlowStoreProvider;
  }

  public static MembersInjector<EventAlbumsFragment> create(
      Provider<FeatureGate> featureGateProvider, Provider<UgcFlowStore> ugcFlowStoreProvider) {
    return new EventAlbumsFragmentMembersInjector(featureGateProvider, ugcFlowStoreProvider);
  }

  @Override
  public void injectMembers(EventAlbumsFragment instance) {
    // A null instance fails fast with a descriptive NullPointerException rather than failing
    // inside a static injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injection goes in superclass order, first the attach-image presenter from the feature gate
    // provider, then the album repository from the UGC flow store provider.
    AttachImageFragmentInjector.injectPresenter(instance, featureGateProvider);
    AlbumFragment_MembersInjector.injectRepository(instance, ugcFlowStoreProvider);
  }
}
