/*
 * Callbacks the resend presenter uses to report success or an error message.
 */
package com.calbetor.android_calbetor.ui.manageroster.resendinvites;

import com.calbetor.android_calbetor.ui.base.view.BaseView;

public interface ReSendSTInviteView extends BaseView {
    void showInviteSent();

    void showError(String message);
}
