/*
 * Dagger members injector that sets the userSession field of a ListItemCreateRosterInvite from an
 * EmailStore provider.
 */
package com.calbetor.android_calbetor.ui.listitem;

import com.calbetor.android_calbetor.domain.interactor.EmailStore;

import javax.inject.Provider;

public final class RosterInviteMembersInjector
        implements dagger.MembersInjector<ListItemCreateRosterInvite> {
    private final Provider<EmailStore> repositoryProvider;

    public RosterInviteMembersInjector(
            Provider<EmailStore> repositoryProvider) {
        // This assert only runs when Java assertions are enabled. Otherwise a null provider is
        // stored and fails in injectMembers.
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static dagger.MembersInjector<ListItemCreateRosterInvite> create(
            Provider<EmailStore> repositoryProvider) {
        return new RosterInviteMembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(ListItemCreateRosterInvite instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get() on each injection, so whether items share one EmailStore depends on the
        // provider's scope.
        instance.userSession = repositoryProvider.get();
    }
}
