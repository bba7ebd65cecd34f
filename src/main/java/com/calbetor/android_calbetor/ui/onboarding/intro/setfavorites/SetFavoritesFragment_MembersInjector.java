/*
 * Dagger members injector for OnBoardingSetFavoritesFragment. create wraps a presenter provider,
 * and each injectMembers call sets the fragment's presenter field from one provider.get() result.
 * Whether that result is a new presenter depends on how the provider is bound.
 */
package com.calbetor.android_calbetor.ui.onboarding.intro.setfavorites;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetFavoritesFragment_MembersInjector implements MembersInjector<OnBoardingSetFavoritesFragment> {
    private final Provider<OnBoardingSetFavoritesPresenter> presenterProvider;

    public SetFavoritesFragment_MembersInjector(Provider<OnBoardingSetFavoritesPresenter> presenterProvider) {
        // The assert runs only when Java assertions are enabled. Otherwise a null provider shows
        // up later, as a NullPointerException in injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OnBoardingSetFavoritesFragment> create(Provider<OnBoardingSetFavoritesPresenter>presenterProvider) {
        return new SetFavoritesFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OnBoardingSetFavoritesFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
