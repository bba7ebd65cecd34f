/*
 * Supplies ResetPasswordFragment with its presenter. injectMembers takes one presenter from the
 * held provider and stores it in the fragment's presenter field. It throws NullPointerException
 * when it is given no fragment.
 */
package com.calbetor.android_calbetor.ui.resetpassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordFragment_MembersInjector implements MembersInjector<ResetPasswordFragment> {
    private final Provider<ResetPasswordPresenter> provider;

    public ResetPasswordFragment_MembersInjector(Provider<ResetPasswordPresenter> provider) {
        // This check runs only when the JVM has assertions enabled.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<ResetPasswordFragment> create(Provider<ResetPasswordPresenter> provider) {
        return new ResetPasswordFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(ResetPasswordFragment arg) {
        if (arg == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            arg.presenter = provider.get();
        }
    }
}
