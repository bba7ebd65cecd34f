/*
 * Fills a FullScreenAssetFragment's presenter, tagRepository and userSession fields from three
 * Dagger providers, taking one value from each on every injectMembers call. The code, not the
 * parameter names, decides which field each provider fills: useCaseProvider gives an
 * AppEventSender for tagRepository, and assetProvider gives a SipIdStore for userSession. create
 * is a static factory that does the same as the constructor.
 */
package com.calbetor.android_calbetor.ui.assets.assetdetail;

import dagger.MembersInjector;

import com.calbetor.android_calbetor.domain.interactor.AppEventSender;
import com.calbetor.android_calbetor.domain.interactor.SipIdStore;

import javax.inject.Provider;

public final class FullScreenAssetFragmentMembersInjector implements MembersInjector<FullScreenAssetFragment> {
  private final Provider<FullScreenAssetPresenter> presenterProvider;
  private final Provider<AppEventSender> useCaseProvider;
  private final Provider<SipIdStore> assetProvider;

  public FullScreenAssetFragmentMembersInjector(Provider<FullScreenAssetPresenter> presenterProvider,
      Provider<AppEventSender> useCaseProvider, Provider<SipIdStore> assetProvider) {  
    // As with any assert, these null checks run only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;  
    assert assetProvider != null;
    this.assetProvider = assetProvider;
  }

  public static MembersInjector<FullScreenAssetFragment> create(
      Provider<FullScreenAssetPresenter> presenterProvider,
      Provider<AppEventSender> useCaseProvider, Provider<SipIdStore> assetProvider) {  
      return new FullScreenAssetFragmentMembersInjector(presenterProvider, useCaseProvider, assetProvider);
  }

  @Override
  public void injectMembers(FullScreenAssetFragment instance) {  
    // A null fragment is rejected before any provider is asked for a value, so no field is set on
    // that path.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();  
    instance.tagRepository = useCaseProvider.get();  
    instance.userSession = assetProvider.get();
  }
}
