/*
 * Fills the injected fields of a FlatAlbumFragment. The members handled by
 * AttachImageFragmentInjector are set first from the FeatureGate provider, and then the presenter
 * field is set from its own provider. Each injectMembers call asks the provider for a presenter
 * again, so whether fragments share one instance depends on how that provider is scoped.
 */
package com.calbetor.android_calbetor.ui.main.teamalbums.flat;

import com.calbetor.android_calbetor.ui.base.fragment.AttachImageFragmentInjector;
import com.calbetor.android_calbetor.ui.base.fragment.FeatureGate;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FlatAlbumFragment_MembersInjector
    implements MembersInjector<FlatAlbumFragment> {
  private final Provider<FeatureGate> baseInjector;
  private final Provider<FlatAlbumPresenter> presenterProvider;

  public FlatAlbumFragment_MembersInjector(
      Provider<FeatureGate> baseInjector,
      Provider<FlatAlbumPresenter> presenterProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is
    // accepted here and fails only when injection uses it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FlatAlbumFragment> create(
      Provider<FeatureGate> baseInjector,
      Provider<FlatAlbumPresenter> presenterProvider) {
    return new FlatAlbumFragment_MembersInjector(baseInjector, presenterProvider);
  }

  @Override
  public void injectMembers(FlatAlbumFragment instance) {
    if (instance == null) {
      // Injecting into null fails at once, with a message that names the cause.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AttachImageFragmentInjector.injectPresenter(instance, baseInjector);
    instance.presenter = presenterProvider.get();
  }
}
