/*
 * Callbacks the invites-sent presenter uses to change the selection, show messages and reload the
 * list.
 */
package com.calbetor.android_calbetor.ui.manageroster.teaminvites.invitessent;

import com.calbetor.android_calbetor.ui.base.view.BaseView;

public interface TeammatesInvitedView extends BaseView {
    void selectAllInvites();

    void deselectAllInvites();

    void showMessage(String message);

    void refreshInvites();
}
