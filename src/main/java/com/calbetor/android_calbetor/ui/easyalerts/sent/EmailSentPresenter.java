/*
 * Presenter contract for the sent list: attach an EmailListView, then load the messages for a team
 * id.
 */
package com.calbetor.android_calbetor.ui.easyalerts.sent;

import com.calbetor.android_calbetor.ui.base.presenter.Presenter;
import com.calbetor.android_calbetor.ui.easyalerts.EmailListView;

public interface EmailSentPresenter extends Presenter<EmailListView> {
    void loadSentEmails(String teamGuid);
}
