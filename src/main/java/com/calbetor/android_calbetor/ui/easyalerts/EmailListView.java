/*
 * Contract for a screen that lists email messages: a presenter switches loading on and off,
 * reports errors as text and hands over the loaded message list.
 */
package com.calbetor.android_calbetor.ui.easyalerts;

import com.calbetor.android_calbetor.domain.model.EmailMessage;
import com.calbetor.android_calbetor.ui.base.view.BaseView;

import java.util.List;

public interface EmailListView extends BaseView {

    void showLoading();

    void onError(String error);

    void onEmailMessages(List<EmailMessage> emailMessages);

    void hideLoading();
}
