/*
 * Fills the injected fields of a TeamInviteActivity. The session validator goes through
 * AuthenticatedActivityInjector.injectSession, and the presenter field receives a
 * TeamInvitePresenter from its provider on each injectMembers call.
 */
package com.calbetor.android_calbetor.ui.manageroster.teaminvites;

import com.calbetor.android_calbetor.domain.interactor.SessionValidator;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamInviteActivity_MembersInjector
        implements MembersInjector<TeamInviteActivity> {
    private final Provider<SessionValidator> sessionValidatorProvider;

    private final Provider<TeamInvitePresenter> presenterProvider;

    public TeamInviteActivity_MembersInjector(
            Provider<SessionValidator> sessionValidatorProvider,
            Provider<TeamInvitePresenter> presenterProvider) {
        // Active only with Java assertions enabled; otherwise a null provider is stored unchecked.
        assert sessionValidatorProvider != null;
        this.sessionValidatorProvider = sessionValidatorProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TeamInviteActivity> create(
            Provider<SessionValidator> sessionValidatorProvider,
            Provider<TeamInvitePresenter> presenterProvider) {
        return new TeamInviteActivity_MembersInjector(sessionValidatorProvider, presenterProvider);
    }


    @Override
    public void injectMembers(TeamInviteActivity instance) {
        // A null target is rejected before either provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        AuthenticatedActivityInjector.injectSession(instance, sessionValidatorProvider);
        // TeamInviteActivity.onCreate runs this injection before any presenter call.
        instance.presenter = presenterProvider.get();
    }
}
