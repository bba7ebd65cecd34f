/*
 * Fills the injected fields of a DeepLinkBulkInvitesActivity from two providers. The session
 * validator provider is handed to AuthenticatedActivityInjector.injectSession, and the presenter
 * field gets a TeamInvitePresenter from its provider. Both providers are kept for the injector's
 * lifetime and queried again on each injectMembers call.
 */
package com.calbetor.android_calbetor.ui.manageroster.bulkinvites;

import com.calbetor.android_calbetor.domain.interactor.SessionValidator;
import com.calbetor.android_calbetor.ui.base.activity.AuthenticatedActivityInjector;
import com.calbetor.android_calbetor.ui.manageroster.teaminvites.TeamInvitePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkBulkInvitesActivity_MembersInjector
        implements MembersInjector<DeepLinkBulkInvitesActivity> {
    private final Provider<SessionValidator> sessionValidatorProvider;

    private final Provider<TeamInvitePresenter> presenterProvider;

    public DeepLinkBulkInvitesActivity_MembersInjector(
            Provider<SessionValidator> sessionValidatorProvider,
            Provider<TeamInvitePresenter> presenterProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null provider is
        // stored as is.
        assert sessionValidatorProvider != null;
        this.sessionValidatorProvider = sessionValidatorProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DeepLinkBulkInvitesActivity> create(
            Provider<SessionValidator> sessionValidatorProvider,
            Provider<TeamInvitePresenter> presenterProvider) {
        return new DeepLinkBulkInvitesActivity_MembersInjector(
                sessionValidatorProvider, presenterProvider);
    }


    @Override
    public void injectMembers(DeepLinkBulkInvitesActivity instance) {
        // A null target is rejected before either provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The session step is delegated, so the same code is shared with other authenticated
        // activities such as TeamInviteActivity, whose injector makes the same call.
        AuthenticatedActivityInjector.injectSession(instance, sessionValidatorProvider);
        instance.presenter = presenterProvider.get();
    }
}
