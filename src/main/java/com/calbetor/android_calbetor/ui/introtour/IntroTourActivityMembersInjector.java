/*
 * Fills the tourStore field of an IntroTourActivity with IntroTourPreferences from a Provider, and
 * rejects a null activity with a NullPointerException.
 */
package com.calbetor.android_calbetor.ui.introtour;

import com.calbetor.android_calbetor.domain.interactor.IntroTourPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroTourActivityMembersInjector implements MembersInjector<IntroTourActivity> {
  private final Provider<IntroTourPreferences> provider;

  public IntroTourActivityMembersInjector(Provider<IntroTourPreferences> provider) {
    // This check runs only when Java assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<IntroTourActivity> create(
      Provider<IntroTourPreferences> provider) {
    return new IntroTourActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(IntroTourActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once for each activity injected; whether the result is shared depends on the
    // provider.
    instance.tourStore = provider.get();
  }
}
