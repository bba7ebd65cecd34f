/*
 * Injects a PlayerAlbumsFragment's inherited dependencies by handing them to its base classes'
 * injectors. A FeatureGate goes through AttachImageFragmentInjector and a UgcFlowStore through
 * AlbumFragment_MembersInjector. PlayerAlbumsFragment itself declares no injected fields.
 */
package com.calbetor.android_calbetor.ui.assets.assetgroups.playerassets;

import dagger.MembersInjector;

import com.calbetor.android_calbetor.domain.interactor.settings.UgcFlowStore;
import com.calbetor.android_calbetor.ui.assets.assetgroups.AlbumFragment_MembersInjector;
import com.calbetor.android_calbetor.ui.base.fragment.AttachImageFragmentInjector;
import com.calbetor.android_calbetor.ui.base.fragment.FeatureGate;

import javax.inject.Provider;

public final class PlayerAlbumsFragment_MembersInjector
    implements MembersInjector<PlayerAlbumsFragment> {
  private final Provider<FeatureGate> presenterProvider;

  private final Provider<UgcFlowStore> repositoryProvider;

  public PlayerAlbumsFragment_MembersInjector(
      Provider<FeatureGate> presenterProvider, Provider<UgcFlowStore> repositoryProvider) {
    // These asserts check the providers only when Java assertions are enabled; otherwise a null
    // provider is stored as given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PlayerAlbumsFragment> create(
      Provider<FeatureGate> presenterProvider, Provider<UgcFlowStore> repositoryProvider) {
    return new PlayerAlbumsFragment_MembersInjector(presenterProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(PlayerAlbumsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injection follows the class hierarchy, setting the presenter field before the repository
    // field.
    AttachImageFragmentInjector.injectPresenter(instance, presenterProvider);
    AlbumFragment_MembersInjector.injectRepository(instance, repositoryProvider);
  }
}
