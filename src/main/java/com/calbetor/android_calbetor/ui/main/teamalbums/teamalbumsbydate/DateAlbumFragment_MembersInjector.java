/*
 * Fills the injected fields of a DateAlbumFragment in a fixed order: the members handled by
 * AttachImageFragmentInjector come first, taken from the FeatureGate provider, and then the
 * presenter field is set from its provider. The provider is asked again on every injectMembers
 * call, so its scope decides whether instances are shared.
 */
package com.calbetor.android_calbetor.ui.main.teamalbums.teamalbumsbydate;

import com.calbetor.android_calbetor.ui.base.fragment.AttachImageFragmentInjector;
import com.calbetor.android_calbetor.ui.base.fragment.FeatureGate;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DateAlbumFragment_MembersInjector
    implements MembersInjector<DateAlbumFragment> {
  private final Provider<FeatureGate> baseInjector;
  private final Provider<DateAlbumPresenter> presenterProvider;

  public DateAlbumFragment_MembersInjector(
      Provider<FeatureGate> baseInjector,
      Provider<DateAlbumPresenter> presenterProvider) {
    // These checks run only when JVM assertions are enabled; with them off, a null provider passes
    // here and fails later, during injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DateAlbumFragment> create(
      Provider<FeatureGate> baseInjector,
      Provider<DateAlbumPresenter> presenterProvider) {
    return new DateAlbumFragment_MembersInjector(baseInjector, presenterProvider);
  }

  @Override
  public void injectMembers(DateAlbumFragment instance) {
    // A null fragment is rejected at once with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AttachImageFragmentInjector.injectPresenter(instance, baseInjector);
    instance.presenter = presenterProvider.get();
  }
}
