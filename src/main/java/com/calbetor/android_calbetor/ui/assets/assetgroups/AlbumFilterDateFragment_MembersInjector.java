/*
 * Sets AlbumFilterDateFragment's presenter field from a Provider. Each injectMembers call takes a
 * value from the provider with get(), and a null fragment is rejected with a NullPointerException.
 */
package com.calbetor.android_calbetor.ui.assets.assetgroups;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumFilterDateFragment_MembersInjector implements MembersInjector<AlbumFilterDateFragment> {
  private final Provider<AlbumFilterPresenter> presenterProvider;

  public AlbumFilterDateFragment_MembersInjector(Provider<AlbumFilterPresenter> presenterProvider) {
    // This null check is an assert, so it only runs when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AlbumFilterDateFragment> create(
      Provider<AlbumFilterPresenter> presenterProvider) {
    return new AlbumFilterDateFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AlbumFilterDateFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
