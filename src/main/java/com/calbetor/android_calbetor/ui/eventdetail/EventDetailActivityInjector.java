/*
 * Fills EventDetailActivity's injected members from two providers given through the constructor or
 * create. injectMembers first sets the session validator through AuthenticatedActivityInjector,
 * then takes a presenter from its provider. It rejects a null activity.
 */
package com.calbetor.android_calbetor.ui.eventdetail;

import dagger.MembersInjector;

import com.calbetor.android_calbetor.domain.interactor.SessionValidator;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivityInjector;

import javax.inject.Provider;

public final class EventDetailActivityInjector implements MembersInjector<EventDetailActivity> {

    private final Provider<SessionValidator> analyticsProvider;
    private final Provider<EventDetailPresenter> presenterProvider;

    public EventDetailActivityInjector(Provider<SessionValidator> analyticsProvider, Provider<EventDetailPresenter> presenterProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider is
        // accepted here.
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EventDetailActivity> create(Provider<SessionValidator> analyticsProvider, Provider<EventDetailPresenter> presenterProvider) {
        return new EventDetailActivityInjector(analyticsProvider, presenterProvider);
    }

    @Override
    public void injectMembers(EventDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base class's member is set first, then presenter gets whatever instance
        // presenterProvider returns.
        AuthenticatedActivityInjector.injectSession(instance, analyticsProvider);
        instance.presenter = presenterProvider.get();
    }
}
