/*
 * Fills the fragment's presenter field from a provider. Each injectMembers call asks the provider
 * for a value, and a null fragment is rejected with a NullPointerException.
 */
package com.calbetor.android_calbetor.ui.eventcreation.createlocation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomLocationCreationFragment_MembersInjector implements MembersInjector<CustomLocationCreationFragment> {
    private final Provider<CustomLocationCreationPresenter> provider;

    public CustomLocationCreationFragment_MembersInjector(Provider<CustomLocationCreationPresenter> provider) {
        // This check runs only when assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public void injectMembers(CustomLocationCreationFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.provider.get();
        }
    }

    /**
     * Static factory, equivalent to calling the constructor.
     */
    public static MembersInjector<CustomLocationCreationFragment> create(Provider<CustomLocationCreationPresenter> provider) {
        return new CustomLocationCreationFragment_MembersInjector(provider);
    }
}
