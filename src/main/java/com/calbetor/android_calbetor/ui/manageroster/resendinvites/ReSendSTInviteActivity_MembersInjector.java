/*
 * Sets the presenter field of a ReSendSTInviteActivity from a provider each time injectMembers
 * runs. Unlike the authenticated-activity injectors, it does no session injection.
 */
package com.calbetor.android_calbetor.ui.manageroster.resendinvites;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReSendSTInviteActivity_MembersInjector
        implements MembersInjector<ReSendSTInviteActivity> {
    private final Provider<ReSendSTInvitePresenter> presenterProvider;

    public ReSendSTInviteActivity_MembersInjector(Provider<ReSendSTInvitePresenter> presenterProvider) {
        // Checked only when Java assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ReSendSTInviteActivity> create(
            Provider<ReSendSTInvitePresenter> presenterProvider) {
        return new ReSendSTInviteActivity_MembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(ReSendSTInviteActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get() on each injection, so the provider decides whether instances are shared.
        instance.presenter = presenterProvider.get();
    }
}
