/*
 * Fills the presenter field of a SelectTeamsFragment from a Dagger provider. create simply wraps
 * the constructor. injectMembers rejects a null fragment with NullPointerException and asks the
 * provider for a presenter on every call, so whether fragments share one presenter depends on how
 * the provider is scoped.
 */
package com.calbetor.android_calbetor.ui.teamselection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectTeamsFragmentMembersInjector implements MembersInjector<SelectTeamsFragment>
{
    private final Provider<SelectTeamsPresenter> presenterProvider;

    public SelectTeamsFragmentMembersInjector(Provider<SelectTeamsPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SelectTeamsFragment> create(Provider<SelectTeamsPresenter> presenterProvider) {
        return new SelectTeamsFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SelectTeamsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
