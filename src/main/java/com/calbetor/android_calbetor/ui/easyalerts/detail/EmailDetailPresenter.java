/*
 * Presenter for the email detail screen, with an added load call keyed by team guid.
 */
package com.calbetor.android_calbetor.ui.easyalerts.detail;

import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

public interface EmailDetailPresenter extends Presenter<EmailDetailView>{

    void loadEmail(String teamGuid);
}
