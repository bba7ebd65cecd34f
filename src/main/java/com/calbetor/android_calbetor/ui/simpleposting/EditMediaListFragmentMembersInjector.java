/*
 * Injects the fragment's flow store from a provider. create wraps the provider, and each
 * injectMembers call asks the provider for a value and writes it into the fragment's field.
 */
package com.calbetor.android_calbetor.ui.simpleposting;

import dagger.MembersInjector;

import com.calbetor.android_calbetor.domain.interactor.settings.UgcFlowStore;

import javax.inject.Provider;

public final class EditMediaListFragmentMembersInjector implements MembersInjector<EditMediaListFragment> {
  private final Provider<UgcFlowStore> screenIdProvider;

  public EditMediaListFragmentMembersInjector(
      Provider<UgcFlowStore> screenIdProvider) {
    // Only checked when assertions are enabled at runtime.
    assert screenIdProvider != null;
    this.screenIdProvider = screenIdProvider;
  }

  public static MembersInjector<EditMediaListFragment> create(
      Provider<UgcFlowStore> screenIdProvider) {
    return new EditMediaListFragmentMembersInjector(screenIdProvider);
  }

  @Override
  public void injectMembers(EditMediaListFragment instance) {
    // A null target fails at once with a NullPointerException instead of at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.screenIdProvider = screenIdProvider.get();
  }

}
