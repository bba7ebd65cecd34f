/*
 * Fills the injected fields of a ProfileFragment from three providers. The base-class part goes to
 * AttachImageFragmentInjector.injectPresenter with the FeatureGate provider. The presenter and the
 * EmailStore are then each taken from their own provider with get(). create is a static factory
 * for the same object.
 */
package com.calbetor.android_calbetor.ui.settings.userprofile;

import com.calbetor.android_calbetor.domain.interactor.EmailStore;
import com.calbetor.android_calbetor.ui.base.fragment.AttachImageFragmentInjector;
import com.calbetor.android_calbetor.ui.base.fragment.FeatureGate;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<FeatureGate> mBaseMembersInjector;
  private final Provider<ProfilePresenter> mPresenterProvider;
  private final Provider<EmailStore> mUserManagerProvider;

  public ProfileFragment_MembersInjector(Provider<FeatureGate> mBaseMembersInjector, Provider<ProfilePresenter> mPresenterProvider, Provider<EmailStore> mUserManagerProvider) {
    // These checks run only when Java assertions are enabled, so without them a null provider is
    // accepted here.
    assert mBaseMembersInjector != null;
    this.mBaseMembersInjector = mBaseMembersInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mUserManagerProvider != null;
    this.mUserManagerProvider = mUserManagerProvider;
  }

  public static MembersInjector<ProfileFragment> create(Provider<FeatureGate> mBaseMembersInjector, Provider<ProfilePresenter> mPresenterProvider, Provider<EmailStore> mUserManagerProvider) {
    return new ProfileFragment_MembersInjector(mBaseMembersInjector, mPresenterProvider, mUserManagerProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // A null fragment is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AttachImageFragmentInjector.injectPresenter(instance, mBaseMembersInjector);
    instance.mPresenter = mPresenterProvider.get();
    instance.mUserManager = mUserManagerProvider.get();
  }
}
