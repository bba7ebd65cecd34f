/*
 * Presenter for the inbox screen; its one added operation loads a team's emails by id.
 */
package com.calbetor.android_calbetor.ui.easyalerts.inbox;

import com.calbetor.android_calbetor.ui.base.presenter.Presenter;
import com.calbetor.android_calbetor.ui.easyalerts.EmailListView;

public interface EmailInboxPresenter extends Presenter<EmailListView> {
    void loadEmails(String teamGuid);
}
