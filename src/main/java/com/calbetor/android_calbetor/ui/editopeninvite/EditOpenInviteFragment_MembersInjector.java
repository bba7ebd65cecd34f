/*
 * Writes the presenter field of an EditOpenInviteFragment with a value taken from the provider. It
 * lives in the fragment's package because that field has default access.
 */
package com.calbetor.android_calbetor.ui.editopeninvite;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter of an EditOpenInviteFragment from its provider.
 */
public final class EditOpenInviteFragment_MembersInjector implements MembersInjector<EditOpenInviteFragment> {
    private final Provider<EditOpenInvitePresenter> presenterProvider;

    public EditOpenInviteFragment_MembersInjector(Provider<EditOpenInvitePresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EditOpenInviteFragment> create(
            Provider<EditOpenInvitePresenter> presenterProvider) {
        return new EditOpenInviteFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EditOpenInviteFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on every injection, so whether two fragments share a
        // presenter depends on the provider's scope.
        instance.presenter = presenterProvider.get();
    }
}
