/*
 * Fills a TeamAlbumListFragment's injected members: first the feature gate through
 * AttachImageFragmentInjector, then the presenter field from its provider.
 */
package com.calbetor.android_calbetor.ui.main.teamalbums.albumlist;

import javax.inject.Provider;

import com.calbetor.android_calbetor.ui.base.fragment.AttachImageFragmentInjector;
import com.calbetor.android_calbetor.ui.base.fragment.FeatureGate;

import dagger.MembersInjector;

public final class TeamAlbumListFragment_MembersInjector implements MembersInjector<TeamAlbumListFragment> {
    private final Provider<FeatureGate> baseComponentProvider;
    private final Provider<TeamAlbumListPresenter> presenterProvider;

    public TeamAlbumListFragment_MembersInjector(Provider<FeatureGate> baseComponentProvider, Provider<TeamAlbumListPresenter> presenterProvider) {

        // These asserts run only when assertions are enabled; otherwise the constructor accepts
        // null providers.
        assert baseComponentProvider != null;
        this.baseComponentProvider = baseComponentProvider;

        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TeamAlbumListFragment> create(
            Provider<FeatureGate> baseComponentProvider, Provider<TeamAlbumListPresenter> presenterProvider) {
        return new TeamAlbumListFragment_MembersInjector(baseComponentProvider, presenterProvider);
    }

    @Override
    public void injectMembers(TeamAlbumListFragment instance) {
        // Rejects a null fragment before either provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        AttachImageFragmentInjector.injectPresenter(instance, baseComponentProvider);
        // Direct assignment works because presenter is package-private in this package. The
        // provider decides whether each fragment gets a new or a shared instance.
        instance.presenter = presenterProvider.get();
    }
}
