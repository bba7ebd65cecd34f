/*
 * Injects an EditEventPostFragment's dependencies from three providers held since construction.
 * injectMembers first hands the fragment and the FeatureGate provider to
 * AttachImageFragmentInjector.injectPresenter. It then sets the presenter field and two
 * user-related fields directly from provider get calls.
 */
package com.calbetor.android_calbetor.ui.editevent;

import com.calbetor.android_calbetor.domain.interactor.CurrentUserProvider;
import com.calbetor.android_calbetor.ui.base.fragment.AttachImageFragmentInjector;
import com.calbetor.android_calbetor.ui.base.fragment.FeatureGate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditEventPostFragment_MembersInjector
    implements MembersInjector<EditEventPostFragment> {
  private final Provider<FeatureGate> baseDependencyProvider;
  private final Provider<EditEventPostPresenter> presenterProvider;
  private final Provider<CurrentUserProvider> postManagerProvider;

  public EditEventPostFragment_MembersInjector(
      Provider<FeatureGate> baseDependencyProvider,
      Provider<EditEventPostPresenter> presenterProvider,
      Provider<CurrentUserProvider> postManagerProvider) {
    // These asserts run only when the runtime enables assertions. Otherwise a null provider is
    // stored as is and only fails once injectMembers calls get on it.
    assert baseDependencyProvider != null;
    this.baseDependencyProvider = baseDependencyProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert postManagerProvider != null;
    this.postManagerProvider = postManagerProvider;
  }

  public static MembersInjector<EditEventPostFragment> create(
      Provider<FeatureGate> baseDependencyProvider,
      Provider<EditEventPostPresenter> presenterProvider,
      Provider<CurrentUserProvider> postManagerProvider) {
    return new EditEventPostFragment_MembersInjector(
        baseDependencyProvider, presenterProvider, postManagerProvider);
  }

  @Override
  public void injectMembers(EditEventPostFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AttachImageFragmentInjector.injectPresenter(instance, baseDependencyProvider);
    instance.editEventPostPresenter = presenterProvider.get();
    // userProvider and sessionHelper each make their own get call on the same provider, so whether
    // they end up holding one object depends on how that provider is scoped.
    instance.userProvider = postManagerProvider.get();
    instance.sessionHelper = postManagerProvider.get();
  }
}
