/*
 * Fills the feedActions field of DeleteFeedItemDialog from a provider, as a Dagger members
 * injector. create and the constructor only wrap the provider, and injectMembers asks it for a
 * value on each call.
 */
package com.calbetor.android_calbetor.ui.dialogs;

import com.calbetor.android_calbetor.domain.interactor.FeedItemWarningPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteFeedItemDialogMembersInjector implements
                                                       MembersInjector<DeleteFeedItemDialog> {

  private final Provider<FeedItemWarningPreferences> feedActionsProvider;

  public DeleteFeedItemDialogMembersInjector(Provider<FeedItemWarningPreferences> feedActionsProvider) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null provider fails
    // later, inside injectMembers.
    assert feedActionsProvider != null;
    this.feedActionsProvider = feedActionsProvider;
  }

  @Override
  public void injectMembers(DeleteFeedItemDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.feedActions = feedActionsProvider.get();
  }

  public static MembersInjector<DeleteFeedItemDialog> create(Provider<FeedItemWarningPreferences>
                                                                     feedActionsProvider) {
    return new DeleteFeedItemDialogMembersInjector(feedActionsProvider);
  }
}
