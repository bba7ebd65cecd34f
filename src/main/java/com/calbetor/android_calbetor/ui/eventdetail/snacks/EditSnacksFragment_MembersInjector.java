/*
 * Fills the two @Inject fields of EditSnacksFragment from providers, taking a fresh get() from
 * each provider on every injectMembers call. Null providers are rejected only by assert
 * statements, which run only when Java assertions are enabled. Injecting into a null fragment
 * throws NullPointerException.
 */
package com.calbetor.android_calbetor.ui.eventdetail.snacks;

import com.calbetor.android_calbetor.domain.interactor.player.PlayerLookup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditSnacksFragment_MembersInjector implements MembersInjector<EditSnacksFragment> {
  private final Provider<EditSnacksPresenter> presenterProvider;
  private final Provider<PlayerLookup> eligibilityProvider;

  public EditSnacksFragment_MembersInjector(Provider<EditSnacksPresenter> presenterProvider,
      Provider<PlayerLookup> eligibilityProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert eligibilityProvider != null;
    this.eligibilityProvider = eligibilityProvider;
  }

  public static MembersInjector<EditSnacksFragment> create(
      Provider<EditSnacksPresenter> presenterProvider,
      Provider<PlayerLookup> eligibilityProvider) {
    return new EditSnacksFragment_MembersInjector(presenterProvider, eligibilityProvider);
  }

  @Override
  public void injectMembers(EditSnacksFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the fields directly, so presenter and eligibilityChecker must stay non-private in
    // the fragment.
    instance.presenter = presenterProvider.get();
    instance.eligibilityChecker = eligibilityProvider.get();
  }
}
