/*
 * Fills PlayerSettingsFragment's injected members from two providers. First come the members
 * inherited from AttachImageFragment, through that class's injector with the FeatureGate provider,
 * then the fragment's own presenter field. Both providers are fixed at construction and asked for
 * a value on every injectMembers call.
 */
package com.calbetor.android_calbetor.ui.editplayer;

import com.calbetor.android_calbetor.ui.base.fragment.AttachImageFragmentInjector;
import com.calbetor.android_calbetor.ui.base.fragment.FeatureGate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerSettingsFragmentMembersInjector implements MembersInjector<PlayerSettingsFragment> {
    private final Provider<FeatureGate> baseProvider;

    private final Provider<PlayerSettingsPresenter> presenterProvider;

    public PlayerSettingsFragmentMembersInjector(
            Provider<FeatureGate> baseProvider, Provider<PlayerSettingsPresenter> presenterProvider) {
        // These asserts run only when assertions are enabled at runtime; otherwise a null provider
        // is accepted here and fails only when injectMembers uses it.
        assert baseProvider != null;
        this.baseProvider = baseProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PlayerSettingsFragment> create(
            Provider<FeatureGate> baseProvider, Provider<PlayerSettingsPresenter> presenterProvider) {
        return new PlayerSettingsFragmentMembersInjector(baseProvider, presenterProvider);
    }

    @Override
    public void injectMembers(PlayerSettingsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        AttachImageFragmentInjector.injectPresenter(instance, baseProvider);
        instance.presenter = presenterProvider.get();
    }
}
