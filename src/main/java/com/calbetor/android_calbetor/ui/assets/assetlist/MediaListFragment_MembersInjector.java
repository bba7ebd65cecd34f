/*
 * Holds the two providers used to fill a MediaListFragment and applies them in injectMembers;
 * create is a static shortcut for the constructor.
 */
package com.calbetor.android_calbetor.ui.assets.assetlist;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.calbetor.android_calbetor.ui.base.fragment.AttachImageFragmentInjector;
import com.calbetor.android_calbetor.ui.base.fragment.FeatureGate;

/**
 * Fills MediaListFragment's injected fields: first the AttachImageFragment part through
 * AttachImageFragmentInjector, then mediaListPresenter.
 */
public final class MediaListFragment_MembersInjector implements MembersInjector<MediaListFragment> {
  private final Provider<FeatureGate> baseInjectorProvider;
  private final Provider<MediaListPresenter> presenterProvider;

  public MediaListFragment_MembersInjector(
      Provider<FeatureGate> baseInjectorProvider,
      Provider<MediaListPresenter> presenterProvider) {
    // Java assert statements run only when assertions are enabled, so otherwise null providers are
    // accepted here.
    assert baseInjectorProvider != null;
    this.baseInjectorProvider = baseInjectorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MediaListFragment> create(
      Provider<FeatureGate> baseInjectorProvider,
      Provider<MediaListPresenter> presenterProvider) {
    return new MediaListFragment_MembersInjector(baseInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MediaListFragment instance) {
    // The explicit check gives a clear message instead of failing later inside the field writes.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AttachImageFragmentInjector.injectPresenter(instance, baseInjectorProvider);
    // Takes a presenter from the provider on each injection; whether it is shared depends on the
    // provider's binding.
    instance.mediaListPresenter = presenterProvider.get();
  }
}
