/*
 * Dagger members injector for ConversationFragment: it keeps providers for the
 * ConversationPresenter and the RatingPrompt and, on each injectMembers call, takes one value from
 * each and assigns them to the fragment's presenter and preferences fields.
 */
package com.calbetor.android_calbetor.ui.teamchat;

import com.calbetor.android_calbetor.domain.interactor.settings.RatingPrompt;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationFragment_MembersInjector
    implements MembersInjector<ConversationFragment> {
  private final Provider<ConversationPresenter> presenterProvider;
  private final Provider<RatingPrompt> preferencesProvider;

  public ConversationFragment_MembersInjector(Provider<ConversationPresenter> presenterProvider,
      Provider<RatingPrompt> preferencesProvider) {
    // These checks run only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ConversationFragment> create(
      Provider<ConversationPresenter> presenterProvider,
      Provider<RatingPrompt> preferencesProvider) {
    return new ConversationFragment_MembersInjector(presenterProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ConversationFragment instance) {
    // A null fragment throws before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
