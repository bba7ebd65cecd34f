/*
 * Fills the fragment's injected presenter field from a provider. injectMembers asks the provider
 * for a presenter on every call and throws NullPointerException for a null fragment. The
 * constructor's assert runs only when assertions are enabled.
 */
package com.calbetor.android_calbetor.ui.createteam.mandatoryfields;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CreateTeamOnlyMandatoryFieldsFragment_MembersInjector implements MembersInjector<CreateTeamOnlyMandatoryFieldsFragment> {
  private final Provider<CreateTeamOnlyMandatoryPresenter> presenterProvider;

  public CreateTeamOnlyMandatoryFieldsFragment_MembersInjector(
      Provider<CreateTeamOnlyMandatoryPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateTeamOnlyMandatoryFieldsFragment> create(
      Provider<CreateTeamOnlyMandatoryPresenter> presenterProvider) {
    return new CreateTeamOnlyMandatoryFieldsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateTeamOnlyMandatoryFieldsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.presenter = presenterProvider.get();
  }
}
