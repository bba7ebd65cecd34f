package com.calbetor.android_calbetor.ui.easyalerts.neweasyalert;

import android.os.Bundle;

import com.calbetor.android_calbetor.domain.model.RosterPlayer;
import com.calbetor.android_calbetor.domain.model.Team;
import com.calbetor.android_calbetor.ui.base.presenter.Presenter;

import java.util.List;

public interface SendEasyAlertPresenter extends Presenter<EmailAlertView> {
    void attachView(EmailAlertView emailAlertView);

    /**
     * SendEasyAlertFragment passes the SMS checkbox state as sendSms and the email checkbox state
     * as sendEmail.
     */
    void sendAlert(String subject, String body, boolean sendSms, boolean sendEmail);
    void setRecipients(List<RosterPlayer> recipients);
    Team getTeam();
    List<RosterPlayer> getRecipients();
    /**
     * Receives the fragment's arguments bundle, which carries the team under "team".
     */
    void saveState(Bundle arguments);
}
