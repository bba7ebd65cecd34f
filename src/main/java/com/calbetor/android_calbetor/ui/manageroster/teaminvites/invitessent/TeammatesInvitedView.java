package com.calbetor.android_calbetor.ui.manageroster.teaminvites.invitessent;

import com.calbetor.android_calbetor.ui.base.view.BaseView;

/**
 * showSuccessfulInvites selects all rows; showFailedInvites deselects them.
 */
public interface TeammatesInvitedView extends BaseView {
    void showSuccessfulInvites();

    void showFailedInvites();

    void showMessage(String message);

    void refreshInvites();
}
