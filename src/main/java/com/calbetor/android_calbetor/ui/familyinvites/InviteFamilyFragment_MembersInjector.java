/*
 * Fills an InviteFamilyFragment's presenter field from the provider given at construction; create
 * is a static factory for the same constructor, which asserts a non-null provider when assertions
 * are enabled.
 */
package com.calbetor.android_calbetor.ui.familyinvites;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteFamilyFragment_MembersInjector implements MembersInjector<InviteFamilyFragment> {  private final Provider<InviteFamilyPresenter> presenterProvider;

  public InviteFamilyFragment_MembersInjector(Provider<InviteFamilyPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InviteFamilyFragment> create(Provider<InviteFamilyPresenter> presenterProvider) {  
      return new InviteFamilyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InviteFamilyFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on every injection, so whether presenters are shared is up to the provider.
    instance.presenter = presenterProvider.get();
  }

}
