/*
 * Dagger members injector that sets the fragment's presenter field from a provider. Each
 * injectMembers call takes a value from provider.get() and assigns it directly, which needs the
 * field to be non-private.
 */
package com.calbetor.android_calbetor.ui.main.newteam;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateTeamCtaFragmentMembersInjector implements MembersInjector<CreateTeamCtaFragment> {
    private final Provider<CreateTeamCtaPresenter> presenterProvider;

    public CreateTeamCtaFragmentMembersInjector(Provider<CreateTeamCtaPresenter> presenterProvider) {
        // This is checked only when JVM assertions are enabled; otherwise a null provider fails
        // later inside injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CreateTeamCtaFragment> create(Provider<CreateTeamCtaPresenter> presenterProvider) {
        return new CreateTeamCtaFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CreateTeamCtaFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
