/*
 * Sets a MediaPickerFragment's swrveManager field from a provider, asking the provider for a value
 * on every injectMembers call.
 */
package com.calbetor.android_calbetor.ui.mediapicker;

import com.calbetor.common.swrve.storage.FlagReader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaPickerFragment_MembersInjector implements MembersInjector<MediaPickerFragment> {
  private final Provider<FlagReader> swrveManagerProvider;

  public MediaPickerFragment_MembersInjector(Provider<FlagReader> swrveManagerProvider) {
    // The assert runs only with assertions enabled; otherwise a null provider fails later, at
    // injection.
    assert swrveManagerProvider != null;
    this.swrveManagerProvider = swrveManagerProvider;
  }

  public static MembersInjector<MediaPickerFragment> create(Provider<FlagReader> swrveManagerProvider) {
      return new MediaPickerFragment_MembersInjector(swrveManagerProvider);
  }

  @Override
  public void injectMembers(MediaPickerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.swrveManager = swrveManagerProvider.get();
  }
}
