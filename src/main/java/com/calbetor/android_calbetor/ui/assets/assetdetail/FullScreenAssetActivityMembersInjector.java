/*
 * Fills a FullScreenAssetActivity's injected members from two Dagger providers. The
 * SessionValidator provider goes to AuthenticatedActivityInjector.injectSession, and then the
 * MediaListPresenter provider supplies the activity's presenter field. Both providers are fixed at
 * construction, through create or the constructor, and each injectMembers call asks them for
 * values again.
 */
package com.calbetor.android_calbetor.ui.assets.assetdetail;

import dagger.MembersInjector;

import com.calbetor.android_calbetor.domain.interactor.SessionValidator;
import com.calbetor.android_calbetor.ui.assets.assetlist.MediaListPresenter;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivityInjector;

import javax.inject.Provider;

public final class FullScreenAssetActivityMembersInjector implements MembersInjector<FullScreenAssetActivity> {
  private final Provider<SessionValidator> presenterProvider;
  private final Provider<MediaListPresenter> assetListProvider;

  public FullScreenAssetActivityMembersInjector(Provider<SessionValidator> presenterProvider,
      Provider<MediaListPresenter> assetListProvider) {  
    // These asserts reject a null provider only when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert assetListProvider != null;
    this.assetListProvider = assetListProvider;
  }

  public static MembersInjector<FullScreenAssetActivity> create(
      Provider<SessionValidator> presenterProvider,
      Provider<MediaListPresenter> assetListProvider) {  
      return new FullScreenAssetActivityMembersInjector(presenterProvider, assetListProvider);
  }

  @Override
  public void injectMembers(FullScreenAssetActivity instance) {  
    // A null target fails at once with NullPointerException, before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthenticatedActivityInjector.injectSession(instance, presenterProvider);  
    instance.presenter = assetListProvider.get();
  }
}
