/*
 * Dagger members injector for RedZoneActivity. injectMembers first passes the SessionValidator
 * provider to AuthenticatedActivityInjector.injectSession for the inherited session member, then
 * sets presenter from presenterProvider. RedZoneActivity.onCreate uses presenter right after its
 * inject call, so presenter has to be set by then.
 */
package com.calbetor.android_calbetor.ui.onboarding.redzone;

import com.calbetor.android_calbetor.domain.interactor.SessionValidator;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedZoneActivity_MembersInjector implements MembersInjector<RedZoneActivity> {
    private final Provider<SessionValidator> dependenciesProvider;
    private final Provider<RedZonePresenter> presenterProvider;

    public RedZoneActivity_MembersInjector(
            Provider<SessionValidator> dependenciesProvider, Provider<RedZonePresenter> presenterProvider) {
        // These asserts check only when Java assertions are enabled. Otherwise a null provider
        // fails later, inside injectMembers.
        assert dependenciesProvider != null;
        this.dependenciesProvider = dependenciesProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RedZoneActivity> create(
            Provider<SessionValidator> dependenciesProvider, Provider<RedZonePresenter> presenterProvider) {
        return new RedZoneActivity_MembersInjector(dependenciesProvider, presenterProvider);
    }

    @Override
    public void injectMembers(RedZoneActivity instance) {
        // A null instance is rejected before either provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        AuthenticatedActivityInjector.injectSession(instance, dependenciesProvider);
        instance.presenter = presenterProvider.get();
    }
}
