/*
 * Puts a UgcFlowStore, fetched from a Provider each time injection runs, into a
 * FullScreenTaggingMediaFragment's screenNameProvider field. The static create method only wraps
 * the constructor, and injectMembers rejects a null fragment before it touches the provider.
 */
package com.calbetor.android_calbetor.ui.tagging;

import dagger.MembersInjector;
import com.calbetor.android_calbetor.domain.interactor.settings.UgcFlowStore;

import javax.inject.Provider;

public final class FullScreenTaggingMediaFragmentMembersInjector 
    implements MembersInjector<FullScreenTaggingMediaFragment> {
  private final Provider<UgcFlowStore> serviceProvider;

  public FullScreenTaggingMediaFragmentMembersInjector(Provider<UgcFlowStore> serviceProvider) {
    // This check runs only when the JVM has assertions enabled. Otherwise a null provider is kept
    // and fails later, in injectMembers.
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<FullScreenTaggingMediaFragment> create(Provider<UgcFlowStore> serviceProvider) {
      return new FullScreenTaggingMediaFragmentMembersInjector(serviceProvider);
 }

  @Override
  public void injectMembers(FullScreenTaggingMediaFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every call, so whether fragments share one store depends on the
    // provider's scope.
    instance.screenNameProvider = serviceProvider.get();
  }

}
