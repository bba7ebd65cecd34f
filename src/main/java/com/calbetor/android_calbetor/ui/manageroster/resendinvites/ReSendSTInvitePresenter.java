/*
 * Presenter contract for the resend screen, adding one request to resend invites to an email.
 */
package com.calbetor.android_calbetor.ui.manageroster.resendinvites;

import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface ReSendSTInvitePresenter extends Presenter<ReSendSTInviteView> {
    void resendInvite(String email);
}
