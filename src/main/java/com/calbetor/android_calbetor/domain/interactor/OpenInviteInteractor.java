package com.calbetor.android_calbetor.domain.interactor;

import com.calbetor.android_calbetor.domain.model.UserOpenInvite;

import java.util.List;

public interface OpenInviteInteractor {

    interface OpenInviteCallback {
        void onInvitesLoaded(List<UserOpenInvite> invites);

        void onInvitesError(String error);
    }

    /**
     * Invites are looked up by the given email, and results arrive through the callback.
     */
    void fetchOpenInvites(OpenInviteCallback callback , String email);
}
